/*
 * Fetches a list of draws as a JSON array and shows each one as a card with a single number string
 * and a draw date, under a banner ad. onCreate configures the toolbar, starts callAPI, readies the
 * RecyclerView and requests the ad. callAPI shows a loading dialog and queues a Volley request. On
 * reply it rebuilds OntarionEncoreHistoriques and attaches a fresh RVAdapter over that list; every
 * outcome closes the dialog. RVAdapter inflates one card per entry, and AdapterViewHolder keeps
 * its two text views.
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
import com.telrivia.states.lotto.Models.OntarionEncore;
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

public class EncoreHistoricalActivity extends AppCompatActivity {
    /**
     * Written only by the response listener; the adapter shares this exact list object.
     */
    List<OntarionEncore> OntarionEncoreHistoriques;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Loop temporary; a new OntarionEncore is assigned on every pass, so list entries never alias
     * each other.
     */
    private OntarionEncore ontarionEncore;
    private String API_URL =  "http://lotto-api.example/loto_canada_api_V2/Api/getAllOntario_Encore_Evening";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encore_historical);

        setTitle("Encore - Historical");
        // Set a Toolbar to replace the ActionBar.
         Toolbar toolbar = findViewById(R.id.toolbar);
         setSupportActionBar(toolbar);
         // Works because setSupportActionBar has just made the toolbar the action bar; the up
         // arrow it enables is handled in onOptionsItemSelected.
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before callAPI because the reply listener clears and appends to it.
        OntarionEncoreHistoriques = new ArrayList<>();
        // The reply arrives asynchronously on the main thread after onCreate finishes, by which
        // time recyclerView below has been assigned for the listener's setAdapter.
        callAPI();

        recyclerView = findViewById(R.id.rv);
        // The RecyclerView's own size does not depend on its items, so layout passes can skip
        // re-measuring it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Pour le Adview
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());

        // No work waits on the empty callback; loadAd below runs right away, with the
        // content-rating cap from the preceding configuration.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The home id is the up arrow; finishing the activity returns to the screen that launched
        // it.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        // Other menu items fall through to the default behaviour.
        return super.onOptionsItemSelected(item);
    }




    /**
     * Opens the loading dialog that the success, parse-failure and network-error paths each close.
     */
    private void callAPI(){
        Message.showLoadingDialog("Veuillez patienter...", EncoreHistoricalActivity.this);
        JsonArrayRequest request = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Clearing first keeps a repeated reply from duplicating rows.
                    OntarionEncoreHistoriques.clear();
                    // Only the n1 and tirage_du strings are read from each object; if either key
                    // is missing, JSONException sends control to the catch. For a zero-length
                    // array the loop is skipped and an empty adapter is attached.
                    for(int i=0;i<response.length();i++){
                        ontarionEncore = new OntarionEncore();
                        ontarionEncore.setN1(response.getJSONObject(i).getString("n1"));
                        ontarionEncore.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        OntarionEncoreHistoriques.add(ontarionEncore);
                    }
                    // Each reply gets a brand-new adapter rather than a change notification on the
                    // old one.
                    rva = new RVAdapter(OntarionEncoreHistoriques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                }
                catch (Exception ex){
                    // Rows parsed before the failure remain in the list but are never shown,
                    // because setAdapter was not reached; the dialog reports the exception text.
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), EncoreHistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handles a failed Volley request by replacing the loading dialog with the error
                // text.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), EncoreHistoricalActivity.this);
            }
        });
        // The app's one queue is shared rather than created per call.
        AppRequestQueue.get(EncoreHistoricalActivity.this).add(request);

    }
    /**
     * Maps each OntarionEncore to one card, keeping the caller's list by reference so getItemCount
     * reflects its current size.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {
        List<OntarionEncore> OntarionEncoreHistoriqueList;
        RVAdapter(List<OntarionEncore> ontarionEncore){
            this.OntarionEncoreHistoriqueList = ontarionEncore;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The parent supplies layout parameters, while attachToRoot false leaves adding the
            // view to RecyclerView.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ontario_encore_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder adapterViewHolder, int i) {
            // Positions come from RecyclerView below getItemCount, so the get call stays in range.
            adapterViewHolder.txtTirageDu.setText(OntarionEncoreHistoriqueList.get(i).getTirage_du());
            adapterViewHolder.txtN1.setText(OntarionEncoreHistoriqueList.get(i).getN1());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return OntarionEncoreHistoriqueList.size();
        }

        /**
         * Holds the card's views, found once at creation, so binding a recycled holder only sets
         * text.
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
    }

}
