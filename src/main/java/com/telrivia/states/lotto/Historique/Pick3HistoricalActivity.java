/*
 * Shows the Pick 3 evening draw history as a scrolling list of cards, taken from one JSON array
 * served by a remote endpoint. onCreate configures the toolbar and creates the history list, calls
 * callAPI, then sets up the RecyclerView and loads a banner ad. callAPI shows a loading dialog and
 * queues a Volley request whose listener turns each element into an OntarioPick3 with three
 * numbers and a draw date. The listener then puts a new RVAdapter on that same list. The dialog is
 * closed on success, on a parse exception and on a request error, and the failure paths then show
 * the error message.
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
import com.telrivia.states.lotto.Models.OntarioPick3;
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

public class Pick3HistoricalActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Elements of the returned array need string keys n1, n2, n3 and tirage_du; the first missing
     * key stops the parse for the rest of the array.
     */
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllOntario_Pick_3_Evening";
    /**
     * Loop temporary kept as a field; a new instance per element keeps every list entry distinct.
     */
    private OntarioPick3 ontarioPick3;
    /**
     * One list shared by the response handler, which clears and refills it, and by the adapter,
     * which reads it by reference.
     */
    List<OntarioPick3> OntarioPick3Historiques;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick3_historical);
        setTitle("Pick3 (Evening) - Historical");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        OntarioPick3Historiques =new ArrayList<>();

        // Asynchronous: the listener assigns the adapter to recyclerView, which is looked up only
        // after this call, so a response must not be delivered before onCreate returns.
        callAPI();
        recyclerView  = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        /* AD **/
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build());
        // Runs after the MA rating cap is applied above; nothing waits on this empty callback
        // before the banner request is sent.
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
        // Returning true for Up/Home stops further dispatch; unhandled items reach the superclass.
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
        // Stays visible until exactly one of the three closeDialog calls below runs.
        Message.showLoadingDialog("Veuillez patienter...", Pick3HistoricalActivity.this);
        JsonArrayRequest request = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            // Without this clear, another response would append its rows after the
                            // old ones.
                            OntarioPick3Historiques.clear();
                            for(int i=0;i<response.length();i++){
                                ontarioPick3 =new OntarioPick3();
                                ontarioPick3.setN1(response.getJSONObject(i).getString("n1"));
                                ontarioPick3.setN2(response.getJSONObject(i).getString("n2"));
                                ontarioPick3.setN3(response.getJSONObject(i).getString("n3"));
                                // Four getString calls per element; if, say, element 5 lacks n3,
                                // elements 0 to 4 stay in the list and the catch reports the error
                                // without attaching an adapter.
                                ontarioPick3.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                OntarioPick3Historiques.add(ontarioPick3);
                            }
                            // A new adapter per successful response redraws every card; an empty
                            // array leaves zero rows.
                            rva = new RVAdapter(OntarioPick3Historiques);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        }catch (Exception ex){
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), Pick3HistoricalActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Request failures reach this handler without modifying the list or the adapter.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), Pick3HistoricalActivity.this);
            }
        });
        // Every call uses the app's one request queue.
        AppRequestQueue.get(Pick3HistoricalActivity.this).add(request);
    }
    /**********Adapter**************/
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        /**
         * The activity's own list object, so getItemCount and binding always see its current
         * contents.
         */
        List<OntarioPick3> OntarioPick3HistoriqueList;

        RVAdapter(List<OntarioPick3> OntarioPick3Historique){
            this.OntarioPick3HistoriqueList = OntarioPick3Historique;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ontario_pick3_cardview_item, parent, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder holder, final int position) {
            // All four fields are shown exactly as the strings stored from the JSON.
            holder.txtTirageDu.setText(OntarioPick3HistoriqueList.get(position).getTirage_du());
            holder.txtN1.setText(OntarioPick3HistoriqueList.get(position).getN1());
            holder.txtN2.setText(OntarioPick3HistoriqueList.get(position).getN2());
            holder.txtN3.setText(OntarioPick3HistoriqueList.get(position).getN3());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Row count tracks the shared list, so an empty response gives 0 cards.
            return OntarioPick3HistoriqueList.size();
        }


        /**
         * Holds the card's text views, looked up once when the card is inflated, so that binding
         * only sets text.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1,txtN2,txtN3;
            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2= itemView.findViewById(R.id.txt_n2);
                txtN3= itemView.findViewById(R.id.txt_n3);
            }
        }
    }
}
