/*
 * Fetches a list of draws from a second endpoint as a JSON array and shows each as a card with one
 * number string and a draw date, reusing the same item layout and model type as the evening Encore
 * screen, with a banner ad below. onCreate sets the toolbar, calls callAPI, configures the
 * RecyclerView and loads the ad. callAPI opens a loading dialog, queues a Volley request, and on
 * reply refills OntarionEncoreMiddayHistoriques and attaches a new RVAdapter over that list.
 * RVAdapter inflates a card per entry, and AdapterViewHolder caches its two text views.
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

public class EncoreMiddayHistoricalActivity extends AppCompatActivity {
    /**
     * Filled only in the response listener; RVAdapter receives and keeps this same list instance.
     */
    List<OntarionEncore> OntarionEncoreMiddayHistoriques;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Temporary for the parse loop; every iteration assigns a new object before it is added, so no
     * two rows share one instance.
     */
    private OntarionEncore ontarionEncoreMidday;
    private String API_URL =  "http://lotto-api.example/loto_canada_api_V2/Api/getAllOntario_Encore_Midday";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encore_midday_historical);

        setTitle("Encore (Midday) - Historical");
        // Set a Toolbar to replace the ActionBar.
         Toolbar toolbar = findViewById(R.id.toolbar);
         setSupportActionBar(toolbar);
         // Safe to dereference because the toolbar was just installed as the action bar; the up
         // arrow it shows arrives as android.R.id.home.
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be created before callAPI, since the listener clears and fills it.
        OntarionEncoreMiddayHistoriques = new ArrayList<>();
        // The reply is posted to the main thread later, after onCreate has assigned recyclerView
        // on the lines below, which setAdapter in the listener needs.
        callAPI();

        recyclerView = findViewById(R.id.rv);
        // Item changes are declared not to affect the RecyclerView's own dimensions, so it need
        // not re-measure itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Pour le Adview
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());

        // Initialization is not awaited; the banner request below goes out immediately, after the
        // content-rating cap has been applied.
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
        // Pressing the up arrow ends this activity and returns to the caller.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        // Items other than home fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }




    /**
     * Every outcome of the request, whether success, parse exception or network error, closes the
     * loading dialog opened here.
     */
    private void callAPI(){
        Message.showLoadingDialog("Veuillez patienter...", EncoreMiddayHistoricalActivity.this);
        JsonArrayRequest request = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Emptying the list first means a second reply replaces the rows instead of
                    // doubling them.
                    OntarionEncoreMiddayHistoriques.clear();
                    // Each element needs string values under n1 and tirage_du; a missing key
                    // raises JSONException, which the catch below handles. An empty array yields
                    // an adapter with zero items.
                    for(int i=0;i<response.length();i++){
                        ontarionEncoreMidday = new OntarionEncore();
                        ontarionEncoreMidday.setN1(response.getJSONObject(i).getString("n1"));
                        ontarionEncoreMidday.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        OntarionEncoreMiddayHistoriques.add(ontarionEncoreMidday);
                    }
                    // A fresh adapter per reply replaces the previous one outright instead of
                    // notifying it of changes.
                    rva = new RVAdapter(OntarionEncoreMiddayHistoriques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                }
                catch (Exception ex){
                    // Entries parsed before a failing element stay in the list but are never
                    // displayed, since no adapter is set on this path; the exception text is shown
                    // in the error dialog.
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), EncoreMiddayHistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // For a failed Volley request, the loading dialog is closed and the error text is
                // shown.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), EncoreMiddayHistoricalActivity.this);
            }
        });
        // Each call uses the app's one request queue.
        AppRequestQueue.get(EncoreMiddayHistoricalActivity.this).add(request);

    }
    /**
     * Adapts each OntarionEncore to a card; it holds the caller's list by reference, so its count
     * tracks that list's size.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {
        List<OntarionEncore> OntarionEncoreMiddayHistoriqueList;
        RVAdapter(List<OntarionEncore> ontarionEncoreMidday){
            this.OntarionEncoreMiddayHistoriqueList = ontarionEncoreMidday;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Passing the parent applies the layout's parameters, and attachToRoot false leaves
            // attaching the view to RecyclerView.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ontario_encore_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder adapterViewHolder, int i) {
            // RecyclerView only requests positions below getItemCount, so index i is within the
            // shared list.
            adapterViewHolder.txtTirageDu.setText(OntarionEncoreMiddayHistoriqueList.get(i).getTirage_du());
            adapterViewHolder.txtN1.setText(OntarionEncoreMiddayHistoriqueList.get(i).getN1());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return OntarionEncoreMiddayHistoriqueList.size();
        }

        /**
         * Finds the card's views once per holder, so each rebind only replaces text.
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
