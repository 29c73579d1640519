/*
 * Lists the La Mini draw history: it downloads a JSON array of draws and shows each as a card with
 * one number and its draw label. onCreate prepares the toolbar, an empty list and the list view,
 * sends the request through the shared Volley queue, and loads a banner ad. A loading dialog
 * covers the wait. The success listener refills the list, attaches a new RVAdapter and closes the
 * dialog. Any failure, whether in parsing or on the network, closes the dialog and shows an error
 * dialog with the exception or VolleyError message.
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
import com.telrivia.states.lotto.Models.QuebecLaMini;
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

public class QuebecLaMiniHistoricalActivity extends AppCompatActivity {

    /**
     * Working object for the parsing loop; it is replaced with a new instance for every array
     * element, so entries never share state.
     */
    private QuebecLaMini quebecLaMini;

    /**
     * GET endpoint expected to return a JSON array of objects with string fields "n1" and
     * "tirage_du".
     */
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_la_Mini";

    /**
     * Parsed draws in server order; the adapter reads this same list instance.
     */
    List<QuebecLaMini> QuebecLaMiniHistoriques;

    RecyclerView recyclerView;

    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quebec_la_mini_historical);

        this.setTitle("La Mini - Historical");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        QuebecLaMiniHistoriques = new ArrayList<>();

        // Only queues the request; the response listener later calls recyclerView.setAdapter, so
        // the assignment just below has to happen before a response can arrive.
        this.callAPI();

        recyclerView = findViewById(R.id.rv);
        // Tells RecyclerView that its own size is independent of adapter contents, so item changes
        // need no re-measure of the view.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Google AdMob Banner Ad
        RequestConfiguration requestConfiguration
                = MobileAds.getRequestConfiguration().toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // Nothing runs on completion, and the ad below is requested immediately rather than after
        // initialization ends.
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
        // The up arrow shown by setDisplayHomeAsUpEnabled closes the activity; all other menu
        // items go to the superclass.
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void callAPI() {
        Message.showLoadingDialog("Veuillez patienter...", QuebecLaMiniHistoricalActivity.this);
        JsonArrayRequest request = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try{
                    // Emptying the list first means a second response replaces, not duplicates,
                    // the earlier entries.
                    QuebecLaMiniHistoriques.clear();
                    for (int i = 0; i < response.length(); i++) {

                        quebecLaMini = new QuebecLaMini();
                        // A missing "n1" or "tirage_du" throws and skips straight to the catch
                        // block, so the adapter is never attached. For example, if element 2 of 5
                        // lacks "tirage_du", the list holds one entry and nothing is displayed.
                        quebecLaMini.setN1(response.getJSONObject(i).getString("n1"));
                        quebecLaMini.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        QuebecLaMiniHistoriques.add(quebecLaMini);

                    }

                    // Reached even for an empty array, producing an adapter with zero items.
                    rva = new RVAdapter(QuebecLaMiniHistoriques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                } catch (Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(), QuebecLaMiniHistoricalActivity.this);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called for transport and HTTP errors; the loading dialog is dismissed before the
                // error is shown.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), QuebecLaMiniHistoricalActivity.this);
            }
        });

        AppRequestQueue.get(this).add(request);

    }

    /**
     * Adapter that draws one card per entry of the list it holds, reading that list live on each
     * bind and count.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<QuebecLaMini> QuebecLaMiniHistoriqueList;

        RVAdapter(List<QuebecLaMini> QuebecLaMiniHistoriqueList) {
            this.QuebecLaMiniHistoriqueList = QuebecLaMiniHistoriqueList;
        }

        /**
         * Caches the card's text views at creation so recycled cards are rebound without another
         * view lookup.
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
        public QuebecLaMiniHistoricalActivity.RVAdapter.AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The parent is supplied for layout params, but attachToRoot is false because
            // RecyclerView adds the card to itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quebec_la_mini_cardview_item, viewGroup, false);
            QuebecLaMiniHistoricalActivity.RVAdapter.AdapterViewHolder avh = new QuebecLaMiniHistoricalActivity.RVAdapter.AdapterViewHolder(v);
            return avh;
        }

        @Override
        public void onBindViewHolder(QuebecLaMiniHistoricalActivity.RVAdapter.AdapterViewHolder adapterViewHolder, int i) {
            // Position i maps straight to the list index; the draw label and the single number
            // fill the two text views.
            adapterViewHolder.txtTirageDu.setText(QuebecLaMiniHistoriqueList.get(i).getTirage_du());
            adapterViewHolder.txtN1.setText(QuebecLaMiniHistoriqueList.get(i).getN1());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Follows the list size, so zero draws means zero cards.
            return QuebecLaMiniHistoriqueList.size();
        }
    }
}
