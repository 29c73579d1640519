/*
 * Loads Banco draw history from a JSON endpoint and lists each draw as a card holding its
 * tirage_du string and twenty number strings. It uses the same flow as the other history screens:
 * onCreate prepares an empty list and queues callAPI's request, then wires the RecyclerView and a
 * banner ad. When the response arrives, the listener rebuilds the list and hands it to an
 * RVAdapter, which reads the twenty-one values of each entry into the card's text views. Parse
 * failures and network errors both close the loading dialog and show an error dialog carrying the
 * failure's message.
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
import com.telrivia.states.lotto.Models.QuebecBanco;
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

public class QuebecBancoHistoricalActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Queried once by callAPI; each element of the returned array must be an object holding string
     * keys n1 through n20 and tirage_du.
     */
    private String API_URL = "http://api.example/loto_canada_api_V2/Api/getAllQuebec_Banco";
    /**
     * Scratch reference for the parse loop; it is given a new instance on every pass, so no two
     * list entries share an object.
     */
    private QuebecBanco quebecBanco;
    List<QuebecBanco> quebecBancoHistoriques;
    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quebec_banco_historical);
        this.setTitle("Banco - Historical");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        quebecBancoHistoriques = new ArrayList<>();
        // Runs before recyclerView is assigned; the response listener uses recyclerView only after
        // onCreate has returned, because Volley posts results to the main thread by default.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .build());
        // The completion callback does nothing, and loadAd below is called without waiting for
        // initialization to finish.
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
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void callAPI() {
        Message.showLoadingDialog("Veuillez patienter...",QuebecBancoHistoricalActivity.this);
        JsonArrayRequest request = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Empties the list first so that it holds only this response's draws.
                    quebecBancoHistoriques.clear();
                    for (int i = 0; i < response.length(); i++) {
                        quebecBanco = new QuebecBanco();
                        // Each pass reads twenty numbers plus the date from element i; a missing
                        // key makes getString throw, which skips the rest of the loop, so no
                        // adapter is set.
                        quebecBanco.setN1(response.getJSONObject(i).getString("n1"));
                        quebecBanco.setN2(response.getJSONObject(i).getString("n2"));
                        quebecBanco.setN3(response.getJSONObject(i).getString("n3"));
                        quebecBanco.setN4(response.getJSONObject(i).getString("n4"));
                        quebecBanco.setN5(response.getJSONObject(i).getString("n5"));
                        quebecBanco.setN6(response.getJSONObject(i).getString("n6"));
                        quebecBanco.setN7(response.getJSONObject(i).getString("n7"));
                        quebecBanco.setN8(response.getJSONObject(i).getString("n8"));
                        quebecBanco.setN9(response.getJSONObject(i).getString("n9"));
                        quebecBanco.setN10(response.getJSONObject(i).getString("n10"));
                        quebecBanco.setN11(response.getJSONObject(i).getString("n11"));
                        quebecBanco.setN12(response.getJSONObject(i).getString("n12"));
                        quebecBanco.setN13(response.getJSONObject(i).getString("n13"));
                        quebecBanco.setN14(response.getJSONObject(i).getString("n14"));
                        quebecBanco.setN15(response.getJSONObject(i).getString("n15"));
                        quebecBanco.setN16(response.getJSONObject(i).getString("n16"));
                        quebecBanco.setN17(response.getJSONObject(i).getString("n17"));
                        quebecBanco.setN18(response.getJSONObject(i).getString("n18"));
                        quebecBanco.setN19(response.getJSONObject(i).getString("n19"));
                        quebecBanco.setN20(response.getJSONObject(i).getString("n20"));
                        // Read last, so an entry is added only if all twenty numbers and the date
                        // were found.
                        quebecBanco.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        quebecBancoHistoriques.add(quebecBanco);
                    }
                    // For example, a two-element array gives two entries; getItemCount then
                    // returns 2 and position 1 binds the second element's n1 to n20.
                    rva = new RVAdapter(quebecBancoHistoriques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                } catch (Exception e) {
                    // Reached on any parse exception; the loading dialog is closed, then the
                    // exception message is shown.
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),QuebecBancoHistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),QuebecBancoHistoricalActivity.this);
            }
        });

        // The app's one queue is shared by every screen; callAPI is invoked only once, from onCreate.
        AppRequestQueue.get(this).add(request);
    }

    /**
     * Shows one card per QuebecBanco entry using the quebec_banco_cardview_item layout; the list
     * it reads is the activity's own list, not a copy.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<QuebecBanco> QuebecBancoHistoriqueList;

        /**
         * Stores the caller's list reference, so later edits to that list reach the screen only
         * after the adapter is notified or replaced.
         */
        RVAdapter(List<QuebecBanco> quebecBancos) {
            QuebecBancoHistoriqueList = quebecBancos;
        }

        /**
         * Caches the card's date view and twenty number views, found once when the card is
         * inflated; every id from txt_n1 to txt_n20 must exist in the layout, or the matching
         * field stays null and binding throws.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;
            TextView txtN7;
            TextView txtN8;
            TextView txtN9;
            TextView txtN10;
            TextView txtN11;
            TextView txtN12;
            TextView txtN13;
            TextView txtN14;
            TextView txtN15;
            TextView txtN16;
            TextView txtN17;
            TextView txtN18;
            TextView txtN19;
            TextView txtN20;

            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2 = itemView.findViewById(R.id.txt_n2);
                txtN3 = itemView.findViewById(R.id.txt_n3);
                txtN4 = itemView.findViewById(R.id.txt_n4);
                txtN5 = itemView.findViewById(R.id.txt_n5);
                txtN6 = itemView.findViewById(R.id.txt_n6);
                txtN7 = itemView.findViewById(R.id.txt_n7);
                txtN8 = itemView.findViewById(R.id.txt_n8);
                txtN9 = itemView.findViewById(R.id.txt_n9);
                txtN10 = itemView.findViewById(R.id.txt_n10);
                txtN11 = itemView.findViewById(R.id.txt_n11);
                txtN12 = itemView.findViewById(R.id.txt_n12);
                txtN13 = itemView.findViewById(R.id.txt_n13);
                txtN14 = itemView.findViewById(R.id.txt_n14);
                txtN15 = itemView.findViewById(R.id.txt_n15);
                txtN16 = itemView.findViewById(R.id.txt_n16);
                txtN17 = itemView.findViewById(R.id.txt_n17);
                txtN18 = itemView.findViewById(R.id.txt_n18);
                txtN19 = itemView.findViewById(R.id.txt_n19);
                txtN20 = itemView.findViewById(R.id.txt_n20);
            }
        }

        @Override
        public int getItemCount() {
            // Zero entries means an empty list, and no rows are created.
            return QuebecBancoHistoriqueList.size();
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passes the parent so the layout's own layout params apply, with attachToRoot set to
            // false because RecyclerView adds the view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quebec_banco_cardview_item, parent, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder holder, int position) {
            // Copies the date and the numbers n1 to n20 of the entry at this position into the
            // recycled card; txtN1 receives getN1 and so on through txtN20 and getN20, so each
            // view shows the value whose number matches its own.
            holder.txtTirageDu.setText(QuebecBancoHistoriqueList.get(position).getTirage_du());
            holder.txtN1.setText(QuebecBancoHistoriqueList.get(position).getN1());
            holder.txtN2.setText(QuebecBancoHistoriqueList.get(position).getN2());
            holder.txtN3.setText(QuebecBancoHistoriqueList.get(position).getN3());
            holder.txtN4.setText(QuebecBancoHistoriqueList.get(position).getN4());
            holder.txtN5.setText(QuebecBancoHistoriqueList.get(position).getN5());
            holder.txtN6.setText(QuebecBancoHistoriqueList.get(position).getN6());
            holder.txtN7.setText(QuebecBancoHistoriqueList.get(position).getN7());
            holder.txtN8.setText(QuebecBancoHistoriqueList.get(position).getN8());
            holder.txtN9.setText(QuebecBancoHistoriqueList.get(position).getN9());
            holder.txtN10.setText(QuebecBancoHistoriqueList.get(position).getN10());
            holder.txtN11.setText(QuebecBancoHistoriqueList.get(position).getN11());
            holder.txtN12.setText(QuebecBancoHistoriqueList.get(position).getN12());
            holder.txtN13.setText(QuebecBancoHistoriqueList.get(position).getN13());
            holder.txtN14.setText(QuebecBancoHistoriqueList.get(position).getN14());
            holder.txtN15.setText(QuebecBancoHistoriqueList.get(position).getN15());
            holder.txtN16.setText(QuebecBancoHistoriqueList.get(position).getN16());
            holder.txtN17.setText(QuebecBancoHistoriqueList.get(position).getN17());
            holder.txtN18.setText(QuebecBancoHistoriqueList.get(position).getN18());
            holder.txtN19.setText(QuebecBancoHistoriqueList.get(position).getN19());
            holder.txtN20.setText(QuebecBancoHistoriqueList.get(position).getN20());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }
    }

}
