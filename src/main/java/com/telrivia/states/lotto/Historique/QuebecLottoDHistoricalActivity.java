/*
 * Shows the Lotto:D draw history as a scrolling list of cards and loads an ad into the layout's ad
 * view. onCreate prepares the toolbar and an empty list, calls callAPI to queue a Volley request
 * for a JSON array, then sets up the RecyclerView and the ad. On a response, each array element is
 * read into a model with a draw date and eight number strings, and a new RVAdapter over the shared
 * list is attached. The loading dialog shown by callAPI is closed whether the response parses,
 * parsing throws, or the request fails.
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
import com.telrivia.states.lotto.Models.QuebecLottoD;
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

public class QuebecLottoDHistoricalActivity extends AppCompatActivity {
    // API URL
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_Lotto_D";

    /**
     * Holds the parsed rows; it is made once in onCreate and cleared at the top of each successful
     * response, so rows are replaced rather than appended.
     */
    List<QuebecLottoD> QuebecLottoDHistoriques;
    /**
     * Only used inside the parsing loop, where each pass assigns a new object, so list entries
     * never share an instance; afterwards it still points at the last row.
     */
    private QuebecLottoD quebecLottoD;
    RecyclerView recyclerView;
    /**
     * Stays null until a response parses with no exception, so the list shows no rows before that.
     */
    RVAdapter rva;

    /**
     * callAPI runs before recyclerView is assigned, which depends on the response listener running
     * only after that assignment, because the listener calls setAdapter on that field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quebec_lotto_dhistorical);

        // Set title
        setTitle("Lotto:D - Historical");

        // Set toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the toolbar's up arrow; pressing it reaches onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        /* Create List object */
        QuebecLottoDHistoriques = new ArrayList<>();

        /* Call API */
        callAPI();




        /* Create RecycleView */
        recyclerView = findViewById(R.id.rv);
        // Item changes will not change the RecyclerView's own size, which lets it avoid re-laying
        // out itself.
        recyclerView.setHasFixedSize(true);
        // Lays cards out vertically in the same order as the JSON array.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        /* Create ads */
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration()
                        .toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build());
        // The rating cap above is applied before initialize and loadAd so this ad request uses it;
        // the empty completion callback means the ad load below starts without waiting for
        // initialization.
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

        // The up arrow finishes the activity and returns true as handled; other items are passed
        // to the base class.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a loading dialog, adds a GET request for a JSON array to the shared queue and returns
     * straight away; later either the success listener or the error listener runs, and both close
     * the dialog.
     */
    private void callAPI() {
        // Show loading
        Message.showLoadingDialog("Veuillez patienter...", QuebecLottoDHistoricalActivity.this);

        // Create request
        JsonArrayRequest request =
                new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {

                        // If any element lacks one of the nine keys read below, getString throws
                        // and the catch closes the dialog and shows the message, leaving the
                        // adapter unchanged.
                        try {
                            // Clearing first means a repeated response does not add duplicate rows
                            // after earlier ones.
                            QuebecLottoDHistoriques.clear();
                            // Each element becomes one entry in array order: 10 objects give 10
                            // entries and getItemCount returns 10, and an empty array gives no
                            // rows.
                            for (int i = 0; i < response.length(); i++) {
                                quebecLottoD = new QuebecLottoD();
                                // Each value is read as text, so a number such as 12 in the JSON
                                // becomes the string "12".
                                quebecLottoD.setN1(response.getJSONObject(i).getString("n1"));
                                quebecLottoD.setN2(response.getJSONObject(i).getString("n2"));
                                quebecLottoD.setN3(response.getJSONObject(i).getString("n3"));
                                quebecLottoD.setN4(response.getJSONObject(i).getString("n4"));
                                quebecLottoD.setN5(response.getJSONObject(i).getString("n5"));
                                quebecLottoD.setN6(response.getJSONObject(i).getString("n6"));
                                quebecLottoD.setN7(response.getJSONObject(i).getString("n7"));
                                quebecLottoD.setN8(response.getJSONObject(i).getString("n8"));
                                // An element must carry n1 through n8 and tirage_du; if n8 is
                                // absent the loop stops there and the response is treated as an
                                // error.
                                quebecLottoD.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                QuebecLottoDHistoriques.add(quebecLottoD);
                            }

                            // Create and set the adapter
                            rva =  new RVAdapter(QuebecLottoDHistoriques);
                            // A new adapter is attached only after the loop finishes, so the view
                            // gets the complete list.
                            recyclerView.setAdapter(rva);

                            // Close dialog
                            Message.closeDialog();
                        }
                        catch (Exception ex) {
                            // Close dialog
                            Message.closeDialog();

                            // Show error
                            Message.showErrorDialog(ex.getMessage(), QuebecLottoDHistoricalActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {

                    // Handles network failures and error responses by closing the loading dialog
                    // before showing the error dialog.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Close dialog
                        Message.closeDialog();

                        // Show error
                        Message.showErrorDialog(error.getMessage(), QuebecLottoDHistoricalActivity.this);
                    }
                });

        // Add the request to the RequestQueue.
        AppRequestQueue.get(this).add(request);
    }

    /**
     * Turns each list entry into one card with its draw date and eight numbers.
     */
    public class RVAdapter  extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder>{
        List<QuebecLottoD> QuebecLottoDHistoriqueList;

        /**
         * Stores the caller's list itself, so binding reads the same list the activity filled.
         */
        RVAdapter(List<QuebecLottoD> QuebecLottoDHistoriqueList){
            this.QuebecLottoDHistoriqueList = QuebecLottoDHistoriqueList;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // only for layout parameters.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quebec_lotto_d_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder adapterViewHolder, int i) {
            // Position i indexes the list directly; RecyclerView requests only positions below
            // getItemCount.
            adapterViewHolder.txtTirageDu.setText(QuebecLottoDHistoriqueList.get(i).getTirage_du());
            adapterViewHolder.txtN1.setText(QuebecLottoDHistoriqueList.get(i).getN1());
            adapterViewHolder.txtN2.setText(QuebecLottoDHistoriqueList.get(i).getN2());
            adapterViewHolder.txtN3.setText(QuebecLottoDHistoriqueList.get(i).getN3());
            adapterViewHolder.txtN4.setText(QuebecLottoDHistoriqueList.get(i).getN4());
            adapterViewHolder.txtN5.setText(QuebecLottoDHistoriqueList.get(i).getN5());
            adapterViewHolder.txtN6.setText(QuebecLottoDHistoriqueList.get(i).getN6());
            adapterViewHolder.txtN7.setText(QuebecLottoDHistoriqueList.get(i).getN7());
            adapterViewHolder.txtN8.setText(QuebecLottoDHistoriqueList.get(i).getN8());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return QuebecLottoDHistoriqueList.size();
        }

        /**
         * Finds the card's nine text views once per created row, so binding a recycled row only
         * sets text.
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


            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2 = itemView.findViewById(R.id.txt_n2);
                txtN3 = itemView.findViewById(R.id.txt_n3);
                txtN4 = itemView.findViewById(R.id.txt_n4);
                txtN5 = itemView.findViewById(R.id.txt_n5);
                txtN6 = itemView.findViewById(R.id.txt_n6);
                txtN7 = itemView.findViewById(R.id.txt_n7);
                txtN8 = itemView.findViewById(R.id.txt_n8);
            }
        }
    }


}
