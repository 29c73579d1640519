/*
 * Shows the draw history for la Quotidienne 4 as a scrolling list of cards and loads an ad into
 * the layout's ad view. onCreate sets up the toolbar and an empty list, calls callAPI to queue a
 * Volley request for a JSON array, then prepares the RecyclerView and starts the ad. When the
 * response arrives, each array element becomes one model object holding a draw date and four
 * number strings, and a new RVAdapter over the shared list is attached. The loading dialog opened
 * in callAPI is closed on success, on a parsing error and on a network error.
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
import com.telrivia.states.lotto.Models.QuebecLaQuotidienne4;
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

public class QuebecLaQuotidienne4HistoricalActivity extends AppCompatActivity {
    // API URL
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_le_Quotidienne_4";

    /**
     * Rows from the latest response; created empty in onCreate and cleared at the start of each
     * successful response, so a later response replaces the rows instead of adding to them.
     */
    List<QuebecLaQuotidienne4> QuebecLaQuotidienne4Historiques;
    /**
     * Reused only inside the parsing loop; each pass points it at a fresh object, so every list
     * entry is distinct and the field is left holding the last row.
     */
    private QuebecLaQuotidienne4 quebecLaQuotidienne4;
    RecyclerView recyclerView;
    /**
     * Set only after a response parses without error, so until then the RecyclerView has no
     * adapter and shows no rows.
     */
    RVAdapter rva;

    /**
     * The request is queued before recyclerView is looked up, so this relies on the response
     * listener running only after that assignment, since it calls setAdapter on the field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quebec_la_quotidienne4_historical);

        // Set title
        setTitle("la Quotidienne 4 - Historical");

        // Set toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose press reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        /* Create List object */
        QuebecLaQuotidienne4Historiques = new ArrayList<>();

        /* Call API */
        callAPI();




        /* Create RecycleView */
        recyclerView = findViewById(R.id.rv);
        // Tells RecyclerView that content changes do not change its own size, so it can skip a
        // full re-layout.
        recyclerView.setHasFixedSize(true);
        // Vertical linear layout, so cards appear in the same order as the JSON array.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        /* Create ads */
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration()
                        .toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build());
        // The content rating cap is set just above, before initialization and before loadAd, so it
        // applies to this ad request; the completion callback is empty, so the ad load does not
        // wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Initiate a generic request to load it with an ad
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this screen and returns true to mark the event handled; any other
        // item goes to the default handling.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the loading dialog, then adds a GET request for a JSON array to the shared queue and
     * returns at once; either the success listener or the error listener runs later, and each one
     * closes the dialog.
     */
    private void callAPI() {
        // Show loading
        Message.showLoadingDialog("Veuillez patienter...", QuebecLaQuotidienne4HistoricalActivity.this);

        // Create request
        JsonArrayRequest request =
                new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {

                        // Any exception while reading, such as a missing key that makes getString
                        // throw, goes to the catch below, where no new adapter is set and the
                        // error text is shown.
                        try {
                            QuebecLaQuotidienne4Historiques.clear();
                            // One model per array element, in order: an array of 3 objects gives 3
                            // entries and getItemCount later returns 3, while an empty array gives
                            // an empty list.
                            for (int i = 0; i < response.length(); i++) {
                                quebecLaQuotidienne4 = new QuebecLaQuotidienne4();
                                // Values are read as text, so a numeric JSON value such as 7 is
                                // stored as the string "7".
                                quebecLaQuotidienne4.setN1(response.getJSONObject(i).getString("n1"));
                                quebecLaQuotidienne4.setN2(response.getJSONObject(i).getString("n2"));
                                quebecLaQuotidienne4.setN3(response.getJSONObject(i).getString("n3"));
                                quebecLaQuotidienne4.setN4(response.getJSONObject(i).getString("n4"));
                                quebecLaQuotidienne4.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                QuebecLaQuotidienne4Historiques.add(quebecLaQuotidienne4);
                            }

                            // Create and set the adapter
                            rva =  new RVAdapter(QuebecLaQuotidienne4Historiques);
                            // The adapter is attached after the loop, so the view is given the
                            // fully built list.
                            recyclerView.setAdapter(rva);

                            // Close dialog
                            Message.closeDialog();
                        }
                        catch (Exception ex) {
                            // Close dialog
                            Message.closeDialog();

                            // Show error
                            Message.showErrorDialog(ex.getMessage(), QuebecLaQuotidienne4HistoricalActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {

                    // Runs for network failures and error responses; the loading dialog is closed
                    // before the error dialog opens.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Close dialog
                        Message.closeDialog();

                        // Show error
                        Message.showErrorDialog(error.getMessage(), QuebecLaQuotidienne4HistoricalActivity.this);
                    }
                });

        // Add the request to the RequestQueue.
        AppRequestQueue.get(this).add(request);
    }

    /**
     * Binds each list entry to one inflated card showing its draw date and four numbers.
     */
    public class RVAdapter  extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder>{
        List<QuebecLaQuotidienne4> QuebecLaQuotidienne4HistoriqueList;

        /**
         * Keeps the caller's list itself, not a copy, so rows are bound from whatever that list
         * holds.
         */
        RVAdapter(List<QuebecLaQuotidienne4> QuebecLaQuotidienne4HistoriqueList){
            this.QuebecLaQuotidienne4HistoriqueList = QuebecLaQuotidienne4HistoriqueList;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The parent supplies layout parameters, but attachToRoot is false because
            // RecyclerView attaches the row itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quebec_laquotidienne4_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder adapterViewHolder, int i) {
            // Position i indexes the list directly, and RecyclerView asks only for positions below
            // getItemCount.
            adapterViewHolder.txtTirageDu.setText(QuebecLaQuotidienne4HistoriqueList.get(i).getTirage_du());
            adapterViewHolder.txtN1.setText(QuebecLaQuotidienne4HistoriqueList.get(i).getN1());
            adapterViewHolder.txtN2.setText(QuebecLaQuotidienne4HistoriqueList.get(i).getN2());
            adapterViewHolder.txtN3.setText(QuebecLaQuotidienne4HistoriqueList.get(i).getN3());
            adapterViewHolder.txtN4.setText(QuebecLaQuotidienne4HistoriqueList.get(i).getN4());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return QuebecLaQuotidienne4HistoriqueList.size();
        }

        /**
         * Finds the card's views once when a row is created, so binding a recycled row only sets
         * text.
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
    }


}
