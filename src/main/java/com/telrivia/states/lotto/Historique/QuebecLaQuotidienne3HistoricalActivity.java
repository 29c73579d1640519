/*
 * Shows the history of la Quotidienne 3 draws, each as a card with three numbers and a draw label,
 * loaded from a JSON array endpoint. onCreate wires the toolbar, an empty list and the list view,
 * queues the request on the shared Volley queue, and loads a banner ad. A loading dialog is
 * displayed until the request resolves. On success the listener rebuilds the list, attaches a new
 * RVAdapter over it and closes the dialog. On any parsing or network error it closes the dialog
 * and shows the message in an error dialog.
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
import com.telrivia.states.lotto.Models.QuebecLaQuotidienne3;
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

public class QuebecLaQuotidienne3HistoricalActivity extends AppCompatActivity {

    /**
     * Temporary holder filled per array element; a fresh instance is created each pass, so list
     * entries are independent objects.
     */
    private QuebecLaQuotidienne3 quebecLaQuotidienne3;

    /**
     * GET endpoint; each element of the returned JSON array must carry the string fields "n1",
     * "n2", "n3" and "tirage_du".
     */
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_le_Quotidienne_3";

    /**
     * Parsed draws in the order the server sent them; shared by reference with the adapter.
     */
    List<QuebecLaQuotidienne3> QuebecLaQuotidienne3Historiques;

    RecyclerView recyclerView;

    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quebec_la_quotidienne3_historical);

        this.setTitle("la Quotidienne 3 - Historical");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        QuebecLaQuotidienne3Historiques = new ArrayList<>();

        // The call returns once the request is queued; its listener relies on recyclerView, which
        // is set on the next lines, so that order must hold before any response is delivered.
        this.callAPI();

        recyclerView = findViewById(R.id.rv);
        // Promises that adapter changes never alter the list view's dimensions, so RecyclerView
        // can skip re-measuring itself on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Google AdMob Banner Ad
        RequestConfiguration requestConfiguration
                = MobileAds.getRequestConfiguration().toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // The completion listener does nothing; loadAd below is called without waiting for
        // initialization.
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
        // The up arrow enabled in onCreate finishes the activity; other items get the default
        // handling.
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void callAPI() {
        Message.showLoadingDialog("Veuillez patienter...", QuebecLaQuotidienne3HistoricalActivity.this);
        JsonArrayRequest request = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try{
                    // Clearing before parsing makes a repeated response overwrite the entries
                    // instead of appending.
                    QuebecLaQuotidienne3Historiques.clear();
                    for (int i = 0; i < response.length(); i++) {

                        quebecLaQuotidienne3 = new QuebecLaQuotidienne3();
                        // Each field re-fetches element i with getJSONObject; any missing key
                        // among the four throws and jumps to the catch block. For example, if
                        // element 0 has "n1" and "n2" but no "n3", the loop stops before adding it
                        // and no rows are shown.
                        quebecLaQuotidienne3.setN1(response.getJSONObject(i).getString("n1"));
                        quebecLaQuotidienne3.setN2(response.getJSONObject(i).getString("n2"));
                        quebecLaQuotidienne3.setN3(response.getJSONObject(i).getString("n3"));
                        quebecLaQuotidienne3.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        QuebecLaQuotidienne3Historiques.add(quebecLaQuotidienne3);

                    }

                    // The adapter is attached only after every element parses; an empty array
                    // still produces one, with zero items.
                    rva = new RVAdapter(QuebecLaQuotidienne3Historiques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                } catch (Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(), QuebecLaQuotidienne3HistoricalActivity.this);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handles transport and HTTP failures, closing the loading dialog first and then
                // showing the error.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), QuebecLaQuotidienne3HistoricalActivity.this);
            }
        });

        AppRequestQueue.get(this).add(request);

    }

    /**
     * Binds each draw to a card with three number fields and a label, reading the held list on
     * every bind.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<QuebecLaQuotidienne3> QuebecLaQuotidienne3HistoriqueList;

        RVAdapter(List<QuebecLaQuotidienne3> QuebecLaQuotidienne3HistoriqueList) {
            this.QuebecLaQuotidienne3HistoriqueList = QuebecLaQuotidienne3HistoriqueList;
        }

        /**
         * Resolves the card's four text views once, at creation, so recycled cards reuse them when
         * rebound.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {

            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;

            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2 = itemView.findViewById(R.id.txt_n2);
                txtN3 = itemView.findViewById(R.id.txt_n3);
            }
        }

        @Override
        public QuebecLaQuotidienne3HistoricalActivity.RVAdapter.AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The parent provides layout params, while attachToRoot is false so RecyclerView
            // attaches the card itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quebec_laquotidienne3_cardview_item, viewGroup, false);
            QuebecLaQuotidienne3HistoricalActivity.RVAdapter.AdapterViewHolder avh = new QuebecLaQuotidienne3HistoricalActivity.RVAdapter.AdapterViewHolder(v);
            return avh;
        }

        @Override
        public void onBindViewHolder(QuebecLaQuotidienne3HistoricalActivity.RVAdapter.AdapterViewHolder adapterViewHolder, int i) {
            // Position i indexes the backing list; the label goes in one view and n1, n2 and n3
            // each fill their own text view in order.
            adapterViewHolder.txtTirageDu.setText(QuebecLaQuotidienne3HistoriqueList.get(i).getTirage_du());
            adapterViewHolder.txtN1.setText(QuebecLaQuotidienne3HistoriqueList.get(i).getN1());
            adapterViewHolder.txtN2.setText(QuebecLaQuotidienne3HistoriqueList.get(i).getN2());
            adapterViewHolder.txtN3.setText(QuebecLaQuotidienne3HistoriqueList.get(i).getN3());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Mirrors the list size, so an empty response renders no cards.
            return QuebecLaQuotidienne3HistoriqueList.size();
        }
    }
}
