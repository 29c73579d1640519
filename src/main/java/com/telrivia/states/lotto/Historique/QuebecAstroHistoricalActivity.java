/*
 * Fetches Astro draw history as a JSON array over HTTP and shows each draw as a card in a vertical
 * list. The screen also has a toolbar with an up arrow and a banner ad. onCreate creates the empty
 * list, queues the request through callAPI, then sets up the RecyclerView and the ads. The Volley
 * listener later fills that same list object and attaches an RVAdapter that reads it. A loading
 * dialog opens before the request; the success path, the parse-failure path and the network-error
 * path each close it, and both failure paths then show the message in an error dialog.
 */
package com.telrivia.states.lotto.Historique;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.telrivia.states.lotto.Models.QuebecAstro;
import com.telrivia.states.lotto.R;
import com.telrivia.states.lotto.Utils.AppRequestQueue;
import com.telrivia.states.lotto.Utils.Message;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class QuebecAstroHistoricalActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    private String API_URL = "http://api.example/loto_canada_api_V2/Api/getAllQuebec_Astro";
    private QuebecAstro quebecAstro;
    /**
     * Created in onCreate and passed to RVAdapter by reference, so the adapter shows exactly what
     * the response loop left in it.
     */
    List<QuebecAstro> QuebecAstroHistoriques;
    RVAdapter rva;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quebec_astro_historical);
        this.setTitle("Astro - Historical");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        QuebecAstroHistoriques = new ArrayList<>();
        // The request is queued before recyclerView is looked up. This relies on the response
        // listener running only after onCreate returns, since Volley posts responses to the main
        // thread by default, so recyclerView is already set when onResponse uses it.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Caps ad content at the MA rating, and is set before initialize and loadAd so the first
        // ad request already carries it.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .build());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the loading dialog, then queues one GET for API_URL; only the two listeners below
     * close that dialog.
     */
    private void callAPI() {
        Message.showLoadingDialog("Veuillez patienter...",QuebecAstroHistoricalActivity.this);
        JsonArrayRequest request = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    QuebecAstroHistoriques.clear();
                    for (int i = 0; i < response.length(); i++) {
                        quebecAstro = new QuebecAstro();
                        // getString throws JSONException when a key is absent, which jumps to the
                        // catch below; entries added before the failing one stay in the list, but
                        // no adapter is attached.
                        quebecAstro.setN1(response.getJSONObject(i).getString("n1"));
                        quebecAstro.setN2(response.getJSONObject(i).getString("n2"));
                        quebecAstro.setN3(response.getJSONObject(i).getString("n3"));
                        quebecAstro.setN4(response.getJSONObject(i).getString("n4"));
                        quebecAstro.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        QuebecAstroHistoriques.add(quebecAstro);
                    }
                    // For example, a response of three objects yields three entries in array
                    // order, so getItemCount returns 3 and row 0 shows the first object's
                    // tirage_du and numbers.
                    rva = new RVAdapter(QuebecAstroHistoriques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                } catch (Exception e) {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),QuebecAstroHistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),QuebecAstroHistoricalActivity.this);
            }
        });
        // The app's one queue is shared by every screen; callAPI runs only once, from onCreate.
        AppRequestQueue.get(this).add(request);
    }

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<QuebecAstro> QuebecAstroHistoriqueList;

        RVAdapter(List<QuebecAstro> quebecAstros) {
            QuebecAstroHistoriqueList = quebecAstros;
        }

        /**
         * Looks up the card's views once per inflated card so that binding can reuse them; each id
         * must exist in the item layout, or its field stays null and binding throws.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;

            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2 = itemView.findViewById(R.id.txt_n2);
                txtN3 = itemView.findViewById(R.id.txt_n3);
                txtN4 = itemView.findViewById(R.id.txt_n4);
            }
        }

        @Override
        public int getItemCount() {
            return QuebecAstroHistoriqueList.size();
        }

        @Override
        public QuebecAstroHistoricalActivity.RVAdapter.AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quebec_astro_cradview_item, parent, false);
            QuebecAstroHistoricalActivity.RVAdapter.AdapterViewHolder avh = new QuebecAstroHistoricalActivity.RVAdapter.AdapterViewHolder(v);
            return avh;
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder holder, final int position) {
            // Writes the five strings of the draw at this position into the recycled card,
            // replacing whatever an earlier draw left there.
            holder.txtTirageDu.setText(QuebecAstroHistoriqueList.get(position).getTirage_du());
            holder.txtN1.setText(QuebecAstroHistoriqueList.get(position).getN1());
            holder.txtN2.setText(QuebecAstroHistoriqueList.get(position).getN2());
            holder.txtN3.setText(QuebecAstroHistoriqueList.get(position).getN3());
            holder.txtN4.setText(QuebecAstroHistoriqueList.get(position).getN4());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }
    }

}
