/*
 * Shows the full Pick 2 midday draw history as a list of cards, loaded from a single JSON array
 * endpoint. onCreate prepares the toolbar and the history list, fires callAPI, then wires up the
 * RecyclerView and a banner ad. callAPI puts up a loading dialog and queues a Volley request. On
 * success the listener rebuilds the shared list from the array and attaches a new RVAdapter over
 * it. The dialog is closed on success, on a parse exception and on a request error, and the last
 * two also report the message in an error dialog.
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
import com.telrivia.states.lotto.Models.OntarioPick2;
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

public class Pick2MiddayHistoricalActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Each element of the returned array must have string keys n1, n2 and tirage_du, or the loop
     * throws and the parse stops there.
     */
    RVAdapter rva;private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllOntario_Pick_2_Midday";
    private OntarioPick2 ontarioPick2;
    /**
     * Shared by callAPI and the adapter: the adapter is given this list itself, so it always
     * reflects the latest refill.
     */
    List<OntarioPick2> OntarioPick2Historiques;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick2_midday_historical);
        setTitle("Pick2 (Midday) - Historical");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Created before callAPI because the response handler clears and fills this list.
        OntarioPick2Historiques=new ArrayList<>();

        // recyclerView is still null at this point and is only found below; the listener uses it,
        // so it must not run before onCreate finishes.
        callAPI();
        recyclerView  = findViewById(R.id.rv);
        // Adapter changes never resize the RecyclerView itself, so it can skip re-measuring.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        /* AD **/
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build());
        // Initialisation result is ignored; the ad request below is sent straight away under the
        // MA rating cap configured above.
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
        // Up/Home finishes the activity and consumes the event; any other item goes to the default
        // handling.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**************************************************Call Api**********************************************/
    private void callAPI() {
        // Each of the success, parse-failure and error paths below calls closeDialog exactly once.
        Message.showLoadingDialog("Veuillez patienter...", Pick2MiddayHistoricalActivity.this);
        JsonArrayRequest request = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            // Emptying the list before the loop means a second response replaces
                            // rows rather than doubling them.
                            OntarioPick2Historiques.clear();
                            for(int i=0;i<response.length();i++){
                                ontarioPick2=new OntarioPick2();
                                ontarioPick2.setN1(response.getJSONObject(i).getString("n1"));
                                ontarioPick2.setN2(response.getJSONObject(i).getString("n2"));
                                ontarioPick2.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                OntarioPick2Historiques.add(ontarioPick2);
                            }
                            // Replacing the adapter reloads every row; with an empty array the
                            // screen ends up showing no cards.
                            rva = new RVAdapter(OntarioPick2Historiques);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        }catch (Exception ex){
                            // A JSONException from a missing key ends up here, after the earlier
                            // rows were already added but before any adapter is set.
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), Pick2MiddayHistoricalActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), Pick2MiddayHistoricalActivity.this);
            }
        });
        // Each call uses the app's one request queue.
        AppRequestQueue.get(Pick2MiddayHistoricalActivity.this).add(request);
    }
    /**********Adapter**************/
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<OntarioPick2> OntarioPick2HistoriqueList;

        RVAdapter(List<OntarioPick2> OntarioPick2Historique){
            this.OntarioPick2HistoriqueList = OntarioPick2Historique;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ontario_pick2_cardview_item, parent, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder holder, final int position) {
            // Date and numbers are set straight from the stored strings.
            holder.txtTirageDu.setText(OntarioPick2HistoriqueList.get(position).getTirage_du());
            holder.txtN1.setText(OntarioPick2HistoriqueList.get(position).getN1());
            holder.txtN2.setText(OntarioPick2HistoriqueList.get(position).getN2());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return OntarioPick2HistoriqueList.size();
        }


        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1,txtN2;
            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2= itemView.findViewById(R.id.txt_n2);
            }
        }
    }
}
