/*
 * Loads the Extra draw history as a JSON array and shows each draw as a card with its date and
 * single number, plus a banner ad. onCreate builds the toolbar, an empty list and the
 * RecyclerView, and starts callAPI. The Volley listener in callAPI turns each array element into a
 * WesternExtra and sets an RVAdapter over the shared list. Every completion path, success or
 * failure, closes the loading dialog opened at the start of callAPI.
 */
package com.telrivia.states.lotto.Historique;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.telrivia.states.lotto.Models.WesternExtra;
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

public class WesternExtraHistoricalActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Allocated in onCreate, refilled per response, and read in place by the adapter.
     */
    List<WesternExtra> WesternExtraHistoriques;
    RVAdapter rva;
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllWestern_EXTRA";
    /**
     * Reassigned for each parsed element; it ends up referencing the last entry.
     */
    private WesternExtra westernExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_extra_historical);
        this.setTitle("Extra - Historical");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        WesternExtraHistoriques = new ArrayList<>();
        // Called before recyclerView is found, which works because Volley hands responses to the
        // main thread only after onCreate has returned.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The global MA rating cap is in place before initialization and before the banner's ad
        // request is built.
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build());
        // The empty callback means the banner request below is issued without waiting for
        // initialization.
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
        // The up arrow arrives as android.R.id.home and finishes the activity; true consumes the
        // event.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a loading dialog and queues the request; parsing and adapter setup happen later in the
     * response listener on the main thread.
     */
    private void callAPI() {
        Message.showLoadingDialog("Veuillez patienter...", this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Clearing keeps a repeated delivery from duplicating entries.
                    WesternExtraHistoriques.clear();
                    for (int i = 0; i < response.length(); i++) {
                        westernExtra = new WesternExtra();
                        // Each element needs both n1 and tirage_du; a missing key throws
                        // JSONException and sends control to the catch before any adapter is set.
                        westernExtra.setN1(response.getJSONObject(i).getString("n1"));
                        westernExtra.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        WesternExtraHistoriques.add(westernExtra);
                    }
                    // With an empty array this attaches an adapter over no items, and the dialog
                    // still closes.
                    rva = new RVAdapter(WesternExtraHistoriques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                } catch (Exception ex) {
                    // Closing the dialog before showing the error keeps the two dialogs from
                    // stacking.
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), WesternExtraHistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley network or HTTP errors leave the list as it was.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), WesternExtraHistoricalActivity.this);
            }
        });
        AppRequestQueue.get(this).add(jsonArrayRequest);
    }

    /**
     * Shares the activity's list by reference, so the item count always matches that list.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<WesternExtra> WesternExtraHistoriqueList;


        RVAdapter(List<WesternExtra> WesternExtraHistoriqueList) {
            this.WesternExtraHistoriqueList = WesternExtraHistoriqueList;
        }


        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.western_extra_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder adapterViewHolder, int i) {
            // Position i indexes the list directly; both values are strings copied as parsed.
            adapterViewHolder.txtTirageDu.setText(WesternExtraHistoriqueList.get(i).getTirage_du());
            adapterViewHolder.txtN1.setText(WesternExtraHistoriqueList.get(i).getN1());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return WesternExtraHistoriqueList.size();
        }

        /**
         * Views are found once per holder, so binding a recycled card only sets its text.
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
