/*
 * Fetches the full draw history for the Extra game as a JSON array and lists it as cards, each
 * holding one number and its draw label. onCreate sets up the toolbar, an empty list and the list
 * view, queues the request on the shared Volley queue, and loads a banner ad. A loading dialog
 * stays open while the request runs. On success the listener rebuilds the list, attaches a new
 * RVAdapter over it and closes the dialog. A parsing or network failure closes the dialog and
 * shows the error message instead.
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
import com.telrivia.states.lotto.Models.QuebecExtra;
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

public class QuebecExtraHistoricalActivity extends AppCompatActivity {

    /**
     * Scratch reference reused by the response loop; each pass assigns a new object, so every list
     * entry is a distinct instance.
     */
    private QuebecExtra quebecExtra;

    /**
     * Queried with a GET through JsonArrayRequest; the body must be a JSON array whose elements
     * carry the string fields "n1" and "tirage_du".
     */
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_Extra";

    /**
     * Backing list of parsed draws, created empty in onCreate and handed by reference, not copied,
     * to the adapter.
     */
    List<QuebecExtra> QuebecExtraHistoriques;

    RecyclerView recyclerView;

    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quebec_extra_historical);

        this.setTitle("Extra - Historical");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        QuebecExtraHistoriques = new ArrayList<>();

        // The request is only queued here, not answered; its listener uses recyclerView, which is
        // assigned just below, so that field must be set before any response is delivered.
        this.callAPI();

        recyclerView = findViewById(R.id.rv);
        // Declares that adapter content changes never change the list view's own size, letting
        // RecyclerView skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Google AdMob Banner Ad
        RequestConfiguration requestConfiguration
                = MobileAds.getRequestConfiguration().toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // The completion callback is empty, and the banner request below is issued at once without
        // waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, simply finishes this screen; any other item
        // falls through to the default handling.
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void callAPI() {
        Message.showLoadingDialog("Veuillez patienter...", QuebecExtraHistoricalActivity.this);
        JsonArrayRequest request = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try{
                    // Clearing first makes a repeated response replace the entries rather than
                    // append to them.
                    QuebecExtraHistoriques.clear();
                    for (int i = 0; i < response.length(); i++) {

                        quebecExtra = new QuebecExtra();
                        // getString throws when a key is missing, jumping to the catch block
                        // before the adapter is set. For example, a 3-element array whose second
                        // element lacks "n1" leaves one entry in the list and no rows on screen.
                        quebecExtra.setN1(response.getJSONObject(i).getString("n1"));
                        quebecExtra.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        QuebecExtraHistoriques.add(quebecExtra);

                    }

                    // An empty array still reaches this point and yields an adapter reporting zero
                    // items.
                    rva = new RVAdapter(QuebecExtraHistoriques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                } catch (Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(), QuebecExtraHistoricalActivity.this);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures land here; the loading dialog is closed before the
                // error dialog is opened.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), QuebecExtraHistoricalActivity.this);
            }
        });

        AppRequestQueue.get(this).add(request);

    }

    /**
     * Turns each parsed draw into one card, reading the list it was given on every bind.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<QuebecExtra> QuebecExtraHistoriqueList;

        RVAdapter(List<QuebecExtra> QuebecExtraHistoriqueList) {
            this.QuebecExtraHistoriqueList = QuebecExtraHistoriqueList;
        }

        /**
         * Looks up the card's text views once when the card is created, so each later bind of a
         * recycled card reuses them.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {

            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;

            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
            }
        }

        @Override
        public QuebecExtraHistoricalActivity.RVAdapter.AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Passing the parent with attachToRoot false applies its layout params while leaving
            // RecyclerView to attach the card itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quebec_extra_cardview_item, viewGroup, false);
            QuebecExtraHistoricalActivity.RVAdapter.AdapterViewHolder avh = new QuebecExtraHistoricalActivity.RVAdapter.AdapterViewHolder(v);
            return avh;
        }

        @Override
        public void onBindViewHolder(QuebecExtraHistoricalActivity.RVAdapter.AdapterViewHolder adapterViewHolder, int i) {
            // Position i indexes the backing list directly: the draw label fills one text view and
            // the number the other.
            adapterViewHolder.txtTirageDu.setText(QuebecExtraHistoriqueList.get(i).getTirage_du());
            adapterViewHolder.txtN1.setText(QuebecExtraHistoriqueList.get(i).getN1());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // The row count tracks the backing list, so an empty response shows no cards.
            return QuebecExtraHistoriqueList.size();
        }
    }
}
