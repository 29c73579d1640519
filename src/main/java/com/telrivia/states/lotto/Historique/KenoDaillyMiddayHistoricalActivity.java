/*
 * Lists the midday Keno draw history: one GET request made from onCreate returns a JSON array, and
 * each element becomes an OntarioKeno card in a vertical RecyclerView, with a banner ad on the
 * same screen. callAPI shows a loading dialog, and its Volley listener refills
 * OntarioKenoHistoriques and then installs a fresh RVAdapter built on that list. Every outcome
 * closes the dialog: success, an exception while reading the JSON, or a Volley error. The last two
 * also show the message in an error dialog.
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
import com.telrivia.states.lotto.Models.OntarioKeno;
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

public class KenoDaillyMiddayHistoricalActivity extends AppCompatActivity {

    /**
     * The response callback calls setAdapter on this, so it has to be assigned before Volley
     * delivers the result, even though it is looked up after callAPI is called.
     */
    RecyclerView recyclerView;
    /**
     * Replaced by a new adapter on each successful response rather than notified of changes.
     */
    RVAdapter rva;
    /**
     * The response callback clears and refills this list, and the adapter keeps a reference to the
     * same object, so both always see the same entries.
     */
    List<OntarioKeno> OntarioKenoHistoriques;
    /**
     * Reused as the current row while parsing; a fresh instance per element keeps list entries
     * from aliasing one another.
     */
    private OntarioKeno ontarioKeno;
    /**
     * The endpoint must answer with a JSON array whose objects each have keys n1 to n20 plus
     * tirage_du, or parsing stops with an exception.
     */
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllOntario_KENO_Midday";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keno_dailly_midday);
        setTitle("KENO (Midday) - Historical");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before the request is queued, so the callback always has a non-null list to
        // clear.
        OntarioKenoHistoriques = new ArrayList<>();

        // Returns as soon as the request is queued; the list is still empty here and is filled
        // only when the response arrives.
        callAPI();

        recyclerView = findViewById(R.id.rv);
        // The RecyclerView's own size does not depend on how many draws arrive, so a content
        // change needs no fresh measure of the view itself.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(KenoDaillyMiddayHistoricalActivity.this));

        // Limits served ads to the MA content rating. It is applied to the global configuration
        // before the SDK is initialized and before the banner's request is made.
        RequestConfiguration requestConfiguration
                = MobileAds.getRequestConfiguration().toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize( this, new OnInitializationCompleteListener() {
            // The completion callback is empty, and loadAd below runs without waiting for it.
            @Override
            public void onInitializationComplete( InitializationStatus initializationStatus ) {

            }
        });

        AdView adView = findViewById( R.id.adView );
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads one banner into the adView declared in this screen's layout.
        adView.loadAd( adRequest );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // This id comes from the up arrow enabled on the toolbar above; finish() closes this
            // screen instead of navigating elsewhere.
            case android.R.id.home:
                finish();
                return true;
            default:
                // Unhandled items go to the base class, which returns false for ones it does not
                // know.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Puts up the loading dialog, builds a GET request for a JSON array, and queues it on the
     * application-wide queue. Only one of the two listeners runs for a request, and each closes
     * the dialog.
     */
    private void callAPI() {
        Message.showLoadingDialog("Veuillez patienter...", this);
        // Création de la requête vers l'API
        JsonArrayRequest request = new JsonArrayRequest(API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Any exception while reading the array is caught below and shown by its
                        // message. Rows read before the failure remain in the list, but the
                        // adapter is never set.
                        try {
                            // Boucle des objets JSON
                            OntarioKenoHistoriques.clear();
                            // Worked case: five elements give five OntarioKeno in the same order,
                            // and the card at position 4 shows the fifth element. A zero-length
                            // array still reaches setAdapter, with an empty list.
                            for (int i = 0; i < response.length(); i++) {

                                // Création d'un tirage à partir de l'objet JSON courant
                                ontarioKeno = new OntarioKeno();
                                // getJSONObject(i) is called again for each key on the same
                                // element. getString coerces numbers to text and throws when a key
                                // is missing.
                                ontarioKeno.setN1(response.getJSONObject(i).getString("n1"));
                                ontarioKeno.setN2(response.getJSONObject(i).getString("n2"));
                                ontarioKeno.setN3(response.getJSONObject(i).getString("n3"));
                                ontarioKeno.setN4(response.getJSONObject(i).getString("n4"));
                                ontarioKeno.setN5(response.getJSONObject(i).getString("n5"));
                                ontarioKeno.setN6(response.getJSONObject(i).getString("n6"));
                                ontarioKeno.setN7(response.getJSONObject(i).getString("n7"));
                                ontarioKeno.setN8(response.getJSONObject(i).getString("n8"));
                                ontarioKeno.setN9(response.getJSONObject(i).getString("n9"));
                                ontarioKeno.setN10(response.getJSONObject(i).getString("n10"));
                                ontarioKeno.setN11(response.getJSONObject(i).getString("n11"));
                                ontarioKeno.setN12(response.getJSONObject(i).getString("n12"));
                                ontarioKeno.setN13(response.getJSONObject(i).getString("n13"));
                                ontarioKeno.setN14(response.getJSONObject(i).getString("n14"));
                                ontarioKeno.setN15(response.getJSONObject(i).getString("n15"));
                                ontarioKeno.setN16(response.getJSONObject(i).getString("n16"));
                                ontarioKeno.setN17(response.getJSONObject(i).getString("n17"));
                                ontarioKeno.setN18(response.getJSONObject(i).getString("n18"));
                                ontarioKeno.setN19(response.getJSONObject(i).getString("n19"));
                                ontarioKeno.setN20(response.getJSONObject(i).getString("n20"));
                                ontarioKeno.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                OntarioKenoHistoriques.add(ontarioKeno);
                            }

                            //Récupération des données
                            rva = new RVAdapter(OntarioKenoHistoriques);
                            // Setting the adapter after the loop gives it the finished list, so no
                            // notifyDataSetChanged call is needed.
                            recyclerView.setAdapter(rva);

                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            // Shows the exception's message in a dialog tied to this activity.
                            Message.showErrorDialog(e.getMessage(), KenoDaillyMiddayHistoricalActivity.this);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached for failures reported by Volley, such as no connection, a timeout or an
                // error status. The list and adapter are not touched.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), KenoDaillyMiddayHistoricalActivity.this);
            }

        });
        // Envoi de la requête
        AppRequestQueue.get(KenoDaillyMiddayHistoricalActivity.this).add(request);
    }

    /**
     * Binds each OntarioKeno in the shared list to one card layout. It stores the reference it
     * receives, so item count and content follow that list.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<OntarioKeno> OntarioKenoHistoriqueList;

        RVAdapter(List<OntarioKeno> OntarioKenoHistoriqueList){
            this.OntarioKenoHistoriqueList = OntarioKenoHistoriqueList;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The item is inflated against its parent without attaching it, because RecyclerView
            // attaches it itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ontario_keno_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder adapterViewHolder, int i) {
            // Every field is set on each bind because a recycled holder may still show a previous
            // row's values. i is always below getItemCount.
            adapterViewHolder.txtTirageDu.setText(OntarioKenoHistoriqueList.get(i).getTirage_du());
            adapterViewHolder.txtN1.setText(OntarioKenoHistoriqueList.get(i).getN1());
            adapterViewHolder.txtN2.setText(OntarioKenoHistoriqueList.get(i).getN2());
            adapterViewHolder.txtN3.setText(OntarioKenoHistoriqueList.get(i).getN3());
            adapterViewHolder.txtN4.setText(OntarioKenoHistoriqueList.get(i).getN4());
            adapterViewHolder.txtN5.setText(OntarioKenoHistoriqueList.get(i).getN5());
            adapterViewHolder.txtN6.setText(OntarioKenoHistoriqueList.get(i).getN6());
            adapterViewHolder.txtN7.setText(OntarioKenoHistoriqueList.get(i).getN7());
            adapterViewHolder.txtN8.setText(OntarioKenoHistoriqueList.get(i).getN8());
            adapterViewHolder.txtN9.setText(OntarioKenoHistoriqueList.get(i).getN9());
            adapterViewHolder.txtN10.setText(OntarioKenoHistoriqueList.get(i).getN10());
            adapterViewHolder.txtN11.setText(OntarioKenoHistoriqueList.get(i).getN11());
            adapterViewHolder.txtN12.setText(OntarioKenoHistoriqueList.get(i).getN12());
            adapterViewHolder.txtN13.setText(OntarioKenoHistoriqueList.get(i).getN13());
            adapterViewHolder.txtN14.setText(OntarioKenoHistoriqueList.get(i).getN14());
            adapterViewHolder.txtN15.setText(OntarioKenoHistoriqueList.get(i).getN15());
            adapterViewHolder.txtN16.setText(OntarioKenoHistoriqueList.get(i).getN16());
            adapterViewHolder.txtN17.setText(OntarioKenoHistoriqueList.get(i).getN17());
            adapterViewHolder.txtN18.setText(OntarioKenoHistoriqueList.get(i).getN18());
            adapterViewHolder.txtN19.setText(OntarioKenoHistoriqueList.get(i).getN19());
            adapterViewHolder.txtN20.setText(OntarioKenoHistoriqueList.get(i).getN20());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Reads the size from the shared list, so it reflects the list's contents at the
            // moment RecyclerView asks.
            return OntarioKenoHistoriqueList.size();
        }


        /**
         * Caches the card and its 21 TextViews once per inflated item. The layout must define
         * every id looked up here, since a missing one leaves that field null and binding it
         * throws.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtN1, txtN2, txtN3, txtN4, txtN5, txtN6, txtN7, txtN8, txtN9, txtN10, txtN11, txtN12, txtN13, txtN14, txtN15, txtN16, txtN17, txtN18, txtN19, txtN20, txtTirageDu;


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
    }

}
