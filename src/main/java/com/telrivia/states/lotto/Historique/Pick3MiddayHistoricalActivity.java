/*
 * Fetches the Pick3 (Midday) history as a JSON array over HTTP and shows each entry's tirage_du
 * value and three numbers in a RecyclerView. onCreate sets up the toolbar, creates the empty
 * backing list, queues the request through callAPI, prepares the RecyclerView and loads a banner
 * ad. callAPI's success listener refills the shared list from the response and installs a new
 * RVAdapter over it, so no rows appear until a response arrives. A loading dialog opens before the
 * request and is closed on all three outcomes: parsed success, a parse failure, or a network
 * error, where the last two also show an error dialog.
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

public class Pick3MiddayHistoricalActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Scratch slot reused by the response loop; a new OntarioPick3 is made for each element, so
     * the entries added from one response are distinct objects.
     */
    private OntarioPick3 ontarioPick3;
    /**
     * Backing list shared by reference with the adapter; callAPI clears and refills this same
     * object rather than replacing it.
     */
    List<OntarioPick3> OntarioPick3Historiques;
    /**
     * The listener expects a JSON array of objects with the keys n1, n2, n3 and tirage_du.
     */
    private  String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllOntario_Pick_3_Midday";
    /**
     * Null until the first successful response, then replaced by a new adapter on each one.
     */
    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick3_midday_historical);
        setTitle("Pick3 (Midday) - Historical");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must exist before callAPI, because its listener clears and fills it.
        OntarioPick3Historiques = new ArrayList<>();

        // callAPI returns once the request is queued; recyclerView is only read later, inside the
        // response listener.
        callAPI();

        recyclerView = findViewById(R.id.rv);
        // Tells the RecyclerView that changes to its items will not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Google Adds
        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                .toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .build();
        // The MA ceiling is set before initialize and before the ad request below, so that request
        // is made under it.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // The completion callback is empty; loadAd below does not wait for initialization to
        // finish.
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
            // The up arrow enabled in onCreate arrives as android.R.id.home, and finish() closes
            // this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Shows one card per list entry, with tirage_du and n1 to n3 in its text views. It reads the
     * list it was given at construction, so its count follows that list's current size.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {
        List<OntarioPick3>  OntarioPick3HistoriqueList;


        public class AdapterViewHolder extends RecyclerView.ViewHolder {

            TextView txtTirageDu;

            CardView cv;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;

            /**
             * Views are looked up once per holder, so binding a recycled row only sets text.
             */
            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);

                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);

                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2 = itemView.findViewById(R.id.txt_n2);
                txtN3 = itemView.findViewById(R.id.txt_n3);

            }
        }
        RVAdapter(List<OntarioPick3>  ontarioPick3HistoriqueList){
            this.OntarioPick3HistoriqueList =  ontarioPick3HistoriqueList;
        }

        @Override
        public RVAdapter.AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // still passed so the row's layout params come from it.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ontario_pick3_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final RVAdapter.AdapterViewHolder adapterViewHolder, final int i) {

            // Each getter's result goes straight to setText, with no formatting or checks.
            adapterViewHolder.txtTirageDu.setText(OntarioPick3HistoriqueList.get(i).getTirage_du());

            adapterViewHolder.txtN1.setText(OntarioPick3HistoriqueList.get(i).getN1());
            adapterViewHolder.txtN2.setText(OntarioPick3HistoriqueList.get(i).getN2());
            adapterViewHolder.txtN3.setText(OntarioPick3HistoriqueList.get(i).getN3());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView){
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Example: a response of 12 objects gives 12 rows; an empty array gives an empty list
            // and 0 rows.
            return OntarioPick3HistoriqueList.size();
        }
    }

    /**
     * On success the list and adapter are replaced; on failure whatever adapter was set before
     * stays, which is none on the first call.
     */
    private void callAPI() {

        // Opened before the request is queued; each branch below closes it.
        Message.showLoadingDialog("Veuillez patienter...", this);
        JsonArrayRequest request = new JsonArrayRequest(API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Cleared first so a repeated response replaces the earlier entries
                            // instead of appending to them.
                            OntarioPick3Historiques.clear();
                            for (int i = 0; i < response.length(); i++) {
                                // getString throws JSONException when a key is missing, which
                                // jumps to the catch; the list then holds the entries before the
                                // bad one, but no adapter is set over them.
                                ontarioPick3 = new OntarioPick3();

                                ontarioPick3.setN1(response.getJSONObject(i).getString("n1"));
                                ontarioPick3.setN2(response.getJSONObject(i).getString("n2"));
                                ontarioPick3.setN3(response.getJSONObject(i).getString("n3"));

                                ontarioPick3.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                OntarioPick3Historiques.add(ontarioPick3);

                            }

                            // The new adapter wraps the same list object; setAdapter makes the
                            // RecyclerView lay out its rows from it.
                            rva = new RVAdapter(OntarioPick3Historiques);
                            recyclerView.setAdapter(rva);

                            // Closed only after the adapter is installed, so the dialog covers the
                            // parsing work.
                            Message.closeDialog();

                        } catch (Exception e) {
                            // The exception's message is shown as it is, in an error dialog over
                            // this activity.
                            Message.closeDialog();
                            Message.showErrorDialog(e.getMessage(), Pick3MiddayHistoricalActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failure: the dialog is closed and the VolleyError's message is
                // shown; the list and the adapter are left untouched.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), Pick3MiddayHistoricalActivity.this);

            }
        });
        // Each call uses the app's one request queue.
        AppRequestQueue.get(this).add(request);

    }

}
