/*
 * Fetches the Pick4 (Evening) history as a JSON array over HTTP and shows each entry's tirage_du
 * value and four numbers in a RecyclerView. onCreate sets up the toolbar, creates the empty
 * backing list, queues the request through callAPI, prepares the RecyclerView and loads a banner
 * ad. callAPI's success listener refills the shared list and installs a new RVAdapter over it, so
 * no rows appear until a response arrives. A loading dialog opens before the request and is closed
 * on all three outcomes, success, a parse failure or a network error, where the last two also show
 * an error dialog.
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
import com.telrivia.states.lotto.Models.OntarioPick4;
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

public class Pick4HistoricalActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Scratch slot reused by the response loop; a new OntarioPick4 is made for each element, so
     * the entries added from one response are distinct objects.
     */
    private OntarioPick4 ontarioPick4;
    /**
     * Shared by reference with the adapter; callAPI clears and refills this same object instead of
     * assigning a new list.
     */
    List<OntarioPick4> OntarioPick4Historiques;
    /**
     * The listener expects a JSON array of objects with the keys n1, n2, n3, n4 and tirage_du.
     */
    private  String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllOntario_Pick_4_Evening";
    /**
     * Null until the first successful response, then replaced by a new adapter on each one.
     */
    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick4_historical);
        setTitle("Pick4 (Evening) - Historical");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be created before callAPI, whose listener clears and fills it.
        OntarioPick4Historiques = new ArrayList<>();

        // callAPI returns as soon as the request is queued; recyclerView is only used later, in
        // the response listener.
        callAPI();

        recyclerView = findViewById(R.id.rv);
        // Declares that item changes will not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Google Adds
        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                .toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .build();
        // Applied before initialize and before the ad request below, so that request carries the
        // MA content ceiling.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // The completion callback does nothing, and loadAd below is called without waiting for it.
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
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate is reported as android.R.id.home; finish() closes
            // this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Shows one card per list entry, with tirage_du and n1 to n4 in its text views. It keeps the
     * list passed to its constructor, so getItemCount follows that list's current size.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {
        List<OntarioPick4>  OntarioPick4HistoriqueList;


        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;

            /**
             * Looks up the card and its text views once, so rebinding a recycled row only sets
             * text.
             */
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
        RVAdapter(List<OntarioPick4>  ontarioPick4HistoriqueList){
            this.OntarioPick4HistoriqueList =  ontarioPick4HistoriqueList;
        }

        @Override
        public RVAdapter.AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false since the RecyclerView attaches the row itself; passing the
            // parent still gives the row matching layout params.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ontario_pick4_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final RVAdapter.AdapterViewHolder adapterViewHolder, final int i) {

            // Getter results go to setText unchanged, with no formatting or checks.
            adapterViewHolder.txtTirageDu.setText(OntarioPick4HistoriqueList.get(i).getTirage_du());

            adapterViewHolder.txtN1.setText(OntarioPick4HistoriqueList.get(i).getN1());
            adapterViewHolder.txtN2.setText(OntarioPick4HistoriqueList.get(i).getN2());
            adapterViewHolder.txtN3.setText(OntarioPick4HistoriqueList.get(i).getN3());
            adapterViewHolder.txtN4.setText(OntarioPick4HistoriqueList.get(i).getN4());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView){
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Example: 20 objects in the response give 20 rows; an empty array gives 0 rows.
            return OntarioPick4HistoriqueList.size();
        }
    }

    /**
     * A successful response replaces both the list contents and the adapter; a failure keeps
     * whatever adapter was set before, which is none on the first call.
     */
    private void callAPI() {

        // Shown before the request is queued; every branch below closes it.
        Message.showLoadingDialog("Veuillez patienter...", this);
        JsonArrayRequest request = new JsonArrayRequest(API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Cleared so a repeated response replaces the earlier entries rather
                            // than adding to them.
                            OntarioPick4Historiques.clear();
                            for (int i = 0; i < response.length(); i++) {
                                // A missing key makes getString throw JSONException, jumping to
                                // the catch; the entries parsed before it stay in the list, but no
                                // adapter is set for them.
                                ontarioPick4 = new OntarioPick4();

                                ontarioPick4.setN1(response.getJSONObject(i).getString("n1"));
                                ontarioPick4.setN2(response.getJSONObject(i).getString("n2"));
                                ontarioPick4.setN3(response.getJSONObject(i).getString("n3"));
                                ontarioPick4.setN4(response.getJSONObject(i).getString("n4"));
                                ontarioPick4.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                OntarioPick4Historiques.add(ontarioPick4);

                            }

                            // The adapter wraps the same list object; setAdapter makes the
                            // RecyclerView build its rows from it.
                            rva = new RVAdapter(OntarioPick4Historiques);
                            recyclerView.setAdapter(rva);

                            // Closed only after the adapter is in place, so the dialog stays up
                            // during parsing.
                            Message.closeDialog();

                        } catch (Exception e) {
                            // Parse failure: the dialog is closed, then the exception's message is
                            // shown in an error dialog.
                            Message.closeDialog();
                            Message.showErrorDialog(e.getMessage(), Pick4HistoricalActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failure: the dialog is closed and the VolleyError's message is
                // shown; the list and the adapter keep their previous state.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), Pick4HistoricalActivity.this);

            }
        });
        // Every call uses the app's one request queue.
        AppRequestQueue.get(this).add(request);

    }

}
