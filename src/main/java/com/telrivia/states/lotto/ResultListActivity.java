/*
 * Base for every list screen: a subclass passes its endpoint and title to the constructor and
 * supplies toRows, and onCreate does the rest. onCreate builds the toolbar and RecyclerView, then
 * callAPI fetches the endpoint's JSON array through the shared Volley queue. On success, toRows
 * turns the array into rows that RVAdapter binds into cards of up to three lines. Any failure
 * shows an error dialog instead. The banner ad is set up after the request is queued.
 */
package com.telrivia.states.lotto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.telrivia.states.lotto.Utils.AppRequestQueue;
import com.telrivia.states.lotto.Utils.Message;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * A screen listing what one API endpoint answers, in the style of the history screens: Toolbar
 * with up arrow, a RecyclerView of cards, loading and error dialogs, and a banner. Each kind of
 * screen turns the JSON array into rows, one text per line of a card; each screen names its
 * endpoint and title.
 */
public abstract class ResultListActivity extends AppCompatActivity {
    /**
     * Every endpoint name is appended straight to this base, so the base has to keep its trailing
     * slash. For example, getAllLottoMax is requested as this base followed by getAllLottoMax.
     */
    private static final String API = "http://lotto-api.example/loto_canada_api_V2/Api/";
    private final String endpoint;
    private final String title;
    /**
     * Package-private and set in onCreate before callAPI runs, because the response listener sets
     * its adapter.
     */
    RecyclerView recyclerView;

    protected ResultListActivity(String endpoint, String title) {
        this.endpoint = endpoint;
        this.title = title;
    }

    /**
     * Each String[] becomes one card, with element k on line k+1. The card has three lines, so
     * texts past the third are not shown, and shorter rows hide the unused lines. Throwing fails
     * the whole list.
     */
    protected abstract List<String[]> toRows(JSONArray response) throws JSONException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_list);
        setTitle(title);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before. The up
        // arrow it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.rv);
        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip
        // that relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This only queues the request. The listeners run later on the main thread, after onCreate
        // has finished setting up the ads.
        callAPI();

        // Caps ad content at rating MA. It is set before initialize and loadAd so the cap applies
        // to the banner's request.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
        // The completion callback does nothing, so loading the banner does not wait for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen and returns to the one below it in the task, rather than
            // starting MainActivity anew.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The adapter is set only once every row was made, so a failure partway shows the error
     * dialog and no partial list.
     */
    private void callAPI() {
        // Every path below closes this dialog before anything else is shown.
        Message.showLoadingDialog("Veuillez patienter...", this);
        JsonArrayRequest request = new JsonArrayRequest(API + endpoint, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // toRows runs inside the try, so a JSONException from a missing key lands in
                    // the catch below.
                    recyclerView.setAdapter(new RVAdapter(toRows(response)));
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), ResultListActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and HTTP errors end here, as do responses that are not a JSON
                // array.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), ResultListActivity.this);
            }
        });
        // Volley performs the request off the main thread once it joins this queue.
        AppRequestQueue.get(this).add(request);
    }

    class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {
        /**
         * Holds the list that toRows returned, not a copy; nothing here modifies it afterwards.
         */
        List<String[]> rows;

        RVAdapter(List<String[]> rows) {
            this.rows = rows;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the card view itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.result_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        /** A row fills the card's first lines; the lines it has no text for are hidden. */
        @Override
        public void onBindViewHolder(AdapterViewHolder holder, int i) {
            // A draw row of two texts shows lines one and two and hides line three; a prize row of
            // three texts shows all three.
            String[] row = rows.get(i);
            for (int line = 0; line < holder.lines.length; line++) {
                // Text and visibility are both set on every bind because holders are reused.
                // Otherwise a card last used for a longer row would keep its old lines.
                holder.lines[line].setText(line < row.length ? row[line] : "");
                holder.lines[line].setVisibility(line < row.length ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // An empty JSON array gives zero rows and an empty list, not the error dialog.
            return rows.size();
        }

        class AdapterViewHolder extends RecyclerView.ViewHolder {
            TextView[] lines;

            AdapterViewHolder(View itemView) {
                super(itemView);
                // The order of these ids decides which line holds row[0], row[1] and row[2]. The
                // card layout must contain all three ids.
                lines = new TextView[]{itemView.findViewById(R.id.txt_line1),
                        itemView.findViewById(R.id.txt_line2), itemView.findViewById(R.id.txt_line3)};
            }
        }
    }
}
