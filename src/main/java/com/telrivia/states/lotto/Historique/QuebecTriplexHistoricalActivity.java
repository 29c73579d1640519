/*
 * Downloads the Triplex draw history as a JSON array and shows it as a scrolling list of cards,
 * with a banner ad. onCreate prepares the toolbar, an empty list and the RecyclerView, and then
 * calls callAPI. callAPI's Volley listener parses each element into a QuebecTriplex holding five
 * numbers and a draw date, then attaches an RVAdapter over that shared list. The loading dialog
 * shown at the start of callAPI is closed whether parsing succeeds, parsing throws, or the request
 * fails.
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
import com.telrivia.states.lotto.Models.QuebecTriplex;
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

public class QuebecTriplexHistoricalActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * One list for the activity's lifetime: cleared and refilled per response, and read directly
     * by the adapter.
     */
    List<QuebecTriplex> QuebecTriplexHistoriques;
    RVAdapter rva;
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_triplex";
    /**
     * Reused by the parse loop for each new entry; it ends up referencing the last one added.
     */
    private QuebecTriplex quebecTriplex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quebec_triplex_historical);
        this.setTitle("Trilplex - Historical");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        QuebecTriplexHistoriques = new ArrayList<>();
        // Queued before recyclerView is assigned; the response arrives on the main thread only
        // after onCreate completes, so recyclerView is set by then.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The MA content-rating cap is set globally before initialization and before the banner's
        // AdRequest is built.
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build());
        // Initialization is not awaited; the empty callback means loadAd runs right away.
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
        // The toolbar's up arrow comes in as android.R.id.home and closes the screen; true marks
        // the event handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the loading dialog, then queues the history request; its results come back
     * asynchronously through one of the listeners below.
     */
    private void callAPI() {
        Message.showLoadingDialog("Veuillez patienter...", this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Emptying first keeps a second delivery from stacking duplicate draws.
                    QuebecTriplexHistoriques.clear();
                    for (int i = 0; i < response.length(); i++) {
                        quebecTriplex = new QuebecTriplex();
                        // A missing key makes getString throw JSONException, so one malformed
                        // element aborts the whole load and no adapter is set.
                        quebecTriplex.setN1(response.getJSONObject(i).getString("n1"));
                        quebecTriplex.setN2(response.getJSONObject(i).getString("n2"));
                        quebecTriplex.setN3(response.getJSONObject(i).getString("n3"));
                        quebecTriplex.setN4(response.getJSONObject(i).getString("n4"));
                        quebecTriplex.setN5(response.getJSONObject(i).getString("n5"));
                        quebecTriplex.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        QuebecTriplexHistoriques.add(quebecTriplex);
                    }
                    // An empty response still reaches here: an adapter over zero items is attached
                    // and the dialog closes.
                    rva = new RVAdapter(QuebecTriplexHistoriques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), QuebecTriplexHistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors from Volley land here without touching the list.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), QuebecTriplexHistoricalActivity.this);
            }
        });
        AppRequestQueue.get(this).add(jsonArrayRequest);
    }

    /**
     * Holds the activity's list by reference, not a copy; the item count and bindings read it
     * directly.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<QuebecTriplex> QuebecTriplexHistoriqueList;


        RVAdapter(List<QuebecTriplex> QuebecTriplexHistoriqueList) {
            this.QuebecTriplexHistoriqueList = QuebecTriplexHistoriqueList;
        }


        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quebec_triplex_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder adapterViewHolder, int i) {
            // The date is bound first, then the five numbers in the same n1 to n5 order they were
            // parsed.
            adapterViewHolder.txtTirageDu.setText(QuebecTriplexHistoriqueList.get(i).getTirage_du());
            adapterViewHolder.txtN1.setText(QuebecTriplexHistoriqueList.get(i).getN1());
            adapterViewHolder.txtN2.setText(QuebecTriplexHistoriqueList.get(i).getN2());
            adapterViewHolder.txtN3.setText(QuebecTriplexHistoriqueList.get(i).getN3());
            adapterViewHolder.txtN4.setText(QuebecTriplexHistoriqueList.get(i).getN4());
            adapterViewHolder.txtN5.setText(QuebecTriplexHistoriqueList.get(i).getN5());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return QuebecTriplexHistoriqueList.size();
        }

        /**
         * Caches the card's views once per holder, so binding a recycled card only assigns text.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;


            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2 = itemView.findViewById(R.id.txt_n2);
                txtN3= itemView.findViewById(R.id.txt_n3);
                txtN4 = itemView.findViewById(R.id.txt_n4);
                txtN5 = itemView.findViewById(R.id.txt_n5);

            }
        }

    }
}
