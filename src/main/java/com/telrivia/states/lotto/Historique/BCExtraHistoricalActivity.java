/*
 * Fetches a list of draws as a JSON array and shows each draw as a card with four number strings
 * and a draw date, under a banner ad. onCreate sets up the toolbar, starts callAPI, prepares the
 * RecyclerView and then loads the ad. callAPI shows a loading dialog and queues a Volley request.
 * On reply it rebuilds the shared BCExtraHistoriques list and attaches a new RVAdapter over it.
 * RVAdapter inflates one card per entry, and AdapterViewHolder keeps that card's text views.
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
import com.telrivia.states.lotto.Models.BCExtra;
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

public class BCExtraHistoricalActivity extends AppCompatActivity {
    /**
     * Filled only by callAPI's response listener; the RVAdapter constructor stores this same list
     * object rather than a copy.
     */
    List<BCExtra> BCExtraHistoriques;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Reused as a loop temporary; each pass assigns a fresh BCExtra, so entries already added to
     * the list stay distinct objects.
     */
    private BCExtra bCExtra;
    private String API_URL =  "http://lotto-api.example/loto_canada_api_V2/Api/getAllBC_extra";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bcextra_historical);

        setTitle("Extra - Historical");
        // Set a Toolbar to replace the ActionBar.
         Toolbar toolbar = findViewById(R.id.toolbar);
         setSupportActionBar(toolbar);
         // getSupportActionBar returns the toolbar installed on the line above; enabling the up
         // arrow produces the android.R.id.home item handled in onOptionsItemSelected.
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The list must exist before callAPI, because the response listener clears and fills it.
        BCExtraHistoriques = new ArrayList<>();
        // The request is asynchronous: Volley delivers the reply later on the main thread, after
        // onCreate has assigned recyclerView below, and the listener's setAdapter call depends on
        // that.
        callAPI();

        recyclerView = findViewById(R.id.rv);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Pour le Adview
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());

        // The listener is empty, so nothing waits for initialization; the ad request below is sent
        // straight away, under the content-rating cap set just above.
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
        // The up arrow enabled in onCreate closes this activity, returning to whatever screen
        // started it.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }




    /**
     * The loading dialog opened here is closed on all three outcomes: a parsed reply, a parse
     * failure and a network error.
     */
    private void callAPI(){
        Message.showLoadingDialog("Veuillez patienter...", BCExtraHistoricalActivity.this);
        JsonArrayRequest request = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Clearing first makes a repeated reply replace the rows rather than append to
                    // them.
                    BCExtraHistoriques.clear();
                    // Each element must be an object with string values under n1, n2, n3, n4 and
                    // tirage_du; a missing key throws JSONException and jumps to the catch. An
                    // empty array leaves the list empty and the adapter reports zero items.
                    for(int i=0;i<response.length();i++){
                        bCExtra = new BCExtra();
                        bCExtra.setN1(response.getJSONObject(i).getString("n1"));
                        bCExtra.setN2(response.getJSONObject(i).getString("n2"));
                        bCExtra.setN3(response.getJSONObject(i).getString("n3"));
                        bCExtra.setN4(response.getJSONObject(i).getString("n4"));
                        bCExtra.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        BCExtraHistoriques.add(bCExtra);
                    }
                    // A new adapter is built for every reply instead of notifying the old one;
                    // attaching it makes the RecyclerView rebind all rows.
                    rva = new RVAdapter(BCExtraHistoriques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                }
                catch (Exception ex){
                    // When parsing fails partway, the entries added before the bad element stay in
                    // the list, but no adapter is attached, so none of them are shown; the
                    // exception text goes to the error dialog.
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), BCExtraHistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached when Volley reports a failed request; the dialog is closed before the
                // error dialog replaces it.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), BCExtraHistoricalActivity.this);
            }
        });
        // Adds the request to the app's one request queue.
        AppRequestQueue.get(BCExtraHistoricalActivity.this).add(request);

    }

    /**
     * Binds each BCExtra to one card. Because it keeps the list passed to it by reference, its
     * item count follows that list's current size.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {
        List<BCExtra> BCExtraHistoriqueList;
        RVAdapter(List<BCExtra> bCExtraHistoriques){
            this.BCExtraHistoriqueList = bCExtraHistoriques;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the view itself; passing the parent
            // still applies the item layout's parameters.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bc_extra_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder adapterViewHolder, int i) {
            // RecyclerView passes positions below getItemCount, so i always indexes a valid entry
            // of the same list.
            adapterViewHolder.txtTirageDu.setText(BCExtraHistoriqueList.get(i).getTirage_du());
            adapterViewHolder.txtN1.setText(BCExtraHistoriqueList.get(i).getN1());
            adapterViewHolder.txtN2.setText(BCExtraHistoriqueList.get(i).getN2());
            adapterViewHolder.txtN3.setText(BCExtraHistoriqueList.get(i).getN3());
            adapterViewHolder.txtN4.setText(BCExtraHistoriqueList.get(i).getN4());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return BCExtraHistoriqueList.size();
        }

        /**
         * Looks up the card's views once, when the holder is created, so rebinding a recycled
         * holder only sets text.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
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
    }

}
