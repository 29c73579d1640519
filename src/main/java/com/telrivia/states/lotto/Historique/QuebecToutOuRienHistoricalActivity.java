/*
 * Fetches the full Tout ou Rien draw history as a JSON array and lists it, one card per draw,
 * above a banner ad. onCreate sets up the toolbar, the empty list and the RecyclerView, then
 * starts callAPI. Later, callAPI's Volley listener fills the shared list and attaches an RVAdapter
 * over it. RVAdapter and AdapterViewHolder copy each entry's draw date and twelve number strings
 * onto a card's text views. The loading dialog opened in callAPI is closed on each completion
 * path: success, parse failure and network error.
 */
package com.telrivia.states.lotto.Historique;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.telrivia.states.lotto.Models.QuebecToutOuRien;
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

public class QuebecToutOuRienHistoricalActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Created once in onCreate and refilled by each response; the adapter keeps this same list
     * instance rather than a copy.
     */
    List<QuebecToutOuRien> QuebecToutOuRienHistoriques;
    RVAdapter rva;
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_tout_ou_rien";
    /**
     * Scratch reference reused by the parse loop; after a response it points at the last entry
     * parsed.
     */
    private QuebecToutOuRien quebecToutOuRien;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quebec_tout_ou_rien_historical);
        this.setTitle("Tout ou Rien - Historical");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Shows the up arrow, whose press reaches onOptionsItemSelected as android.R.id.home.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        QuebecToutOuRienHistoriques = new ArrayList<>();
        // This only queues the request while recyclerView is still unassigned; Volley delivers the
        // response on the main thread after onCreate returns, so the listener finds recyclerView
        // set.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        // The list's own size comes from the layout, not from its rows, so it need not re-measure
        // when content changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The MA rating cap goes into the global request configuration before initialize and
        // loadAd, so the banner request below is built under it.
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build());
        // The completion callback is empty, so the banner load below does not wait for
        // initialization to finish.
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
        // Returning true consumes the up-arrow press after finishing this screen; any other item
        // gets the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the loading dialog and queues a GET for the whole history; nothing is returned, and
     * one of the two listeners handles the outcome later on the main thread.
     */
    private void callAPI() {
        Message.showLoadingDialog("Veuillez patienter...", this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Clearing first makes a repeated delivery replace the list instead of
                    // appending duplicates.
                    QuebecToutOuRienHistoriques.clear();
                    for (int i = 0; i < response.length(); i++) {
                        quebecToutOuRien = new QuebecToutOuRien();
                        // getString throws JSONException when a key such as n1 is absent, jumping
                        // to the catch; entries added before that stay in the list, but no adapter
                        // is attached.
                        quebecToutOuRien.setN1(response.getJSONObject(i).getString("n1"));
                        quebecToutOuRien.setN2(response.getJSONObject(i).getString("n2"));
                        quebecToutOuRien.setN3(response.getJSONObject(i).getString("n3"));
                        quebecToutOuRien.setN4(response.getJSONObject(i).getString("n4"));
                        quebecToutOuRien.setN5(response.getJSONObject(i).getString("n5"));
                        quebecToutOuRien.setN6(response.getJSONObject(i).getString("n6"));
                        quebecToutOuRien.setN7(response.getJSONObject(i).getString("n7"));
                        quebecToutOuRien.setN8(response.getJSONObject(i).getString("n8"));
                        quebecToutOuRien.setN9(response.getJSONObject(i).getString("n9"));
                        quebecToutOuRien.setN10(response.getJSONObject(i).getString("n10"));
                        quebecToutOuRien.setN11(response.getJSONObject(i).getString("n11"));
                        quebecToutOuRien.setN12(response.getJSONObject(i).getString("n12"));
                        quebecToutOuRien.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        QuebecToutOuRienHistoriques.add(quebecToutOuRien);
                    }
                    // With an empty array the loop is skipped and this adapter wraps an empty
                    // list, so no cards appear and the dialog still closes.
                    rva = new RVAdapter(QuebecToutOuRienHistoriques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), QuebecToutOuRienHistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley network or HTTP failures end here; the list is left untouched.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), QuebecToutOuRienHistoricalActivity.this);
            }
        });
        // The request is queued on AppRequestQueue's queue; network work runs off the main thread,
        // and the listeners above run back on it.
        AppRequestQueue.get(this).add(jsonArrayRequest);
    }

    /**
     * Holds the activity's list by reference; getItemCount and onBindViewHolder both read it, so
     * the row count is always the list size.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<QuebecToutOuRien> QuebecToutOuRienHistoriqueList;


        RVAdapter(List<QuebecToutOuRien> QuebecToutOuRienHistoriqueList) {
            this.QuebecToutOuRienHistoriqueList = QuebecToutOuRienHistoriqueList;
        }


        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches the card itself; passing the
            // parent still lets the item's layout params resolve.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quebec_toutourien_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder adapterViewHolder, int i) {
            // Position i maps straight to list index i; each string field goes unchanged into its
            // matching text view.
            adapterViewHolder.txtTirageDu.setText(QuebecToutOuRienHistoriqueList.get(i).getTirage_du());
            adapterViewHolder.txtN1.setText(QuebecToutOuRienHistoriqueList.get(i).getN1());
            adapterViewHolder.txtN2.setText(QuebecToutOuRienHistoriqueList.get(i).getN2());
            adapterViewHolder.txtN3.setText(QuebecToutOuRienHistoriqueList.get(i).getN3());
            adapterViewHolder.txtN4.setText(QuebecToutOuRienHistoriqueList.get(i).getN4());
            adapterViewHolder.txtN5.setText(QuebecToutOuRienHistoriqueList.get(i).getN5());
            adapterViewHolder.txtN6.setText(QuebecToutOuRienHistoriqueList.get(i).getN6());
            adapterViewHolder.txtN7.setText(QuebecToutOuRienHistoriqueList.get(i).getN7());
            adapterViewHolder.txtN8.setText(QuebecToutOuRienHistoriqueList.get(i).getN8());
            adapterViewHolder.txtN9.setText(QuebecToutOuRienHistoriqueList.get(i).getN9());
            adapterViewHolder.txtN10.setText(QuebecToutOuRienHistoriqueList.get(i).getN10());
            adapterViewHolder.txtN11.setText(QuebecToutOuRienHistoriqueList.get(i).getN11());
            adapterViewHolder.txtN12.setText(QuebecToutOuRienHistoriqueList.get(i).getN12());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return QuebecToutOuRienHistoriqueList.size();
        }

        /**
         * Each card's views are looked up once when the holder is made, so rebinding a recycled
         * card only sets text.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;
            TextView txtN7;
            TextView txtN8;
            TextView txtN9;
            TextView txtN10;
            TextView txtN11;
            TextView txtN12;

            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2 = itemView.findViewById(R.id.txt_n2);
                txtN3= itemView.findViewById(R.id.txt_n3);
                txtN4 = itemView.findViewById(R.id.txt_n4);
                txtN5 = itemView.findViewById(R.id.txt_n5);
                txtN6 = itemView.findViewById(R.id.txt_n6);
                txtN7 = itemView.findViewById(R.id.txt_n7);
                txtN8 = itemView.findViewById(R.id.txt_n8);
                txtN9 = itemView.findViewById(R.id.txt_n9);
                txtN10 = itemView.findViewById(R.id.txt_n10);
                txtN11 = itemView.findViewById(R.id.txt_n11);
                txtN12= itemView.findViewById(R.id.txt_n12);
            }
        }

    }
}
