/*
 * Shows the latest Atlantic Canada lottery results on one screen and sends taps on twelve buttons
 * to detail, prize, statistics and history screens. When the view is created, the result text
 * fields are bound first. A background task then queues seven Volley requests, and their listeners
 * write draw numbers and dates straight into those fields; a banner ad is also loaded. All button
 * taps go to one click handler, which counts taps in a static counter and, on selected taps, loads
 * an interstitial ad before opening the target screen. The host activity must implement
 * OnFragmentInteractionListener, or attaching throws.
 */
package com.telrivia.states.lotto.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.telrivia.states.lotto.Details.Lotto649DetailsActivity;
import com.telrivia.states.lotto.Details.LottoMaxDetailsActivity;
import com.telrivia.states.lotto.Historique.AtlanticBuckoHistoricalActivity;
import com.telrivia.states.lotto.Historique.AtlanticKenoHistoricalActivity;
import com.telrivia.states.lotto.Historique.AtlanticSalsaHistoricalActivity;
import com.telrivia.states.lotto.Historique.AtlanticTagHistoricalActivity;
import com.telrivia.states.lotto.Prize.Atlantic49PrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.Lotto649PrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.LottoMaxPrizePayoutsActivity;
import com.telrivia.states.lotto.R;
import com.telrivia.states.lotto.Stats.Atlantic49StatisticsActivity;
import com.telrivia.states.lotto.Stats.Lotto649StatisticsActivity;
import com.telrivia.states.lotto.Stats.LottoMaxStatisticsActivity;
import com.telrivia.states.lotto.Utils.AppRequestQueue;
import com.telrivia.states.lotto.Utils.GlobalVariable;
import com.telrivia.states.lotto.Utils.Message;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.json.JSONArray;

/**
 * Fragment that acts as its own click listener. setButtons passes this to every button, so every
 * tap lands in onClick, which picks a branch by view id.
 */
public class AtlanticCanadaFragment extends Fragment implements View.OnClickListener
{
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Copied from the arguments in onCreate. They stay null when the fragment was created without
     * an arguments Bundle.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Lotto Max result views: eight number slots plus the draw date. callLottoMaxAPI writes JSON
     * keys n1 to n8 and tirage_du into them one to one, in the same order as the field names.
     */
    TextView textview_lotto_max_n1,textview_lotto_max_n2,textview_lotto_max_n3,textview_lotto_max_n4,textview_lotto_max_n5,textview_lotto_max_n6,textview_lotto_max_n7,textview_lotto_max_n8,textview_lotto_max_tirage_du;
    /**
     * Lotto 649 views: seven number slots and a date, filled from keys n1 to n7 and tirage_du by
     * callLotto649API.
     */
    TextView textview_lotto_649_n1,textview_lotto_649_n2,textview_lotto_649_n3,textview_lotto_649_n4,textview_lotto_649_n5,textview_lotto_649_n6,textview_lotto_649_n7,textview_lotto_649_tirage_du;
    /**
     * Atlantic 49 views, shaped like the 649 group: keys n1 to n7 and tirage_du, written by
     * callAtlantic49API.
     */
    TextView textview_atlantic49_n1,textview_atlantic49_n2,textview_atlantic49_n3,textview_atlantic49_n4,textview_atlantic49_n5,textview_atlantic49_n6,textview_atlantic49_n7,textview_atlantic49_tirage_du;
    /**
     * Bucko views hold five numbers and a date, written by callBuckoAPI from keys n1 to n5 and
     * tirage_du.
     */
    TextView textview_bucko_n1,textview_bucko_n2,textview_bucko_n3,textview_bucko_n4,textview_bucko_n5,textview_bucko_tirage_du;
    /**
     * Salsa views are the largest group: twenty-eight number slots and a date. callSalsaAPI maps
     * keys n1 to n28 onto them in order, so the layout must define all twenty-nine matching ids.
     */
    TextView textview_salsa_n1,textview_salsa_n2,textview_salsa_n3,textview_salsa_n4,textview_salsa_n5,textview_salsa_n6,textview_salsa_n7,textview_salsa_n8,textview_salsa_n9,textview_salsa_n10,textview_salsa_n11,
    textview_salsa_n12,textview_salsa_n13,textview_salsa_n14,textview_salsa_n15,textview_salsa_n16,textview_salsa_n17,textview_salsa_n18,textview_salsa_n19,textview_salsa_n20,textview_salsa_n21,textview_salsa_n22,textview_salsa_n23,textview_salsa_n24,
            textview_salsa_n25,textview_salsa_n26,textview_salsa_n27,textview_salsa_n28,textview_salsa_tirage_du;
    /**
     * Tag has a single value view plus the date; callTagAPI writes key n1 and tirage_du into them.
     */
    TextView textview_tag_n1,textview_tag_tirage_du;
    /**
     * Keno views: twenty number slots and a date, filled from keys n1 to n20 and tirage_du by
     * callKenoAPI.
     */
    TextView textview_keno_n1,textview_keno_n2,textview_keno_n3,textview_keno_n4,textview_keno_n5,textview_keno_n6,textview_keno_n7,textview_keno_n8,textview_keno_n9,textview_keno_n10,textview_keno_n11,
            textview_keno_n12,textview_keno_n13,textview_keno_n14,textview_keno_n15,textview_keno_n16,textview_keno_n17,textview_keno_n18,textview_keno_n19,textview_keno_n20,textview_keno_tirage_du;


    /**
     * One interstitial slot shared by all twelve buttons. Each ad path in onClick replaces it with
     * a new instance after the 100 ms delay, and onDetach drops its listener.
     * requestNewInterstitial reads this field, so the field must be assigned before that call, as
     * every delayed run() in onClick does.
     */
    InterstitialAd mInterstitialAd;
    /**
     * The twelve navigation buttons. setButtons binds each one and registers this fragment as its
     * click listener. After that they are only held as fields.
     */
    Button btn_lotto_max_details,btn_lotto_max_prize_payouts,btn_lotto_max_statistics,btn_lotto_649_details,btn_lotto_649_prize_payouts,btn_lotto_649_statistics;
    Button btn_atlantic49_prize_payouts,btn_atlantic49_statistics,btn_bucko_historical,btn_salsa_historical,btn_tag_historical,btn_keno_historical;

    /**
     * Host callback, set in onAttach and cleared in onDetach, so it is non-null only while the
     * fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through a public no-argument constructor, so any
     * parameters must travel in the arguments Bundle, not in constructor arguments.
     */
    public AtlanticCanadaFragment() {}

    /**
     * Factory that packs both strings into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2.
     * The fragment manager keeps the arguments, so onCreate can read them back even after the
     * fragment is recreated. Null strings are stored as they are and read back as null.
     */
    public static AtlanticCanadaFragment newInstance(String param1, String param2) {
        AtlanticCanadaFragment fragment = new AtlanticCanadaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Must be called before the fragment is attached; the Bundle is then available to onCreate
        // through getArguments().
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Restores mParam1 and mParam2 from the arguments Bundle. Runs before onCreateView, so both
     * fields are settled before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the bare constructor instead of
        // newInstance. In that case both fields keep their null default.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the screen in a fixed order: inflate, bind text views, bind buttons, start the result
     * download, then set up ads. The views must be bound before the download starts, because the
     * Volley listeners write into the fields directly. A null field there throws inside the
     * listener's try block and ends in the error dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself. The inflated root, not container, is returned below.
        View view =inflater.inflate(R.layout.fragment_atlantic_canada, container, false);

        // Both binders run before LoadDrawsTask, so every response listener finds its views
        // already assigned.
        setTextviews(view);
        setButtons(view);

        // A new task object is created on each call, since an AsyncTask instance can be executed
        // only once. Its onPreExecute shows the loading dialog on this thread before any request
        // is queued.
        new LoadDrawsTask().execute();

        // Caps ad content at the MA rating on the global MobileAds configuration. Each ad path in
        // onClick repeats the same call with the same value, so the setting stays at MA whichever
        // runs last.
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing here waits for
        // initialization before the banner request below.
        MobileAds.initialize(getContext(),
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        // The banner view comes from the inflated layout. If the layout lacks R.id.adView, this
        // lookup returns null and loadAd throws, so onCreateView fails.
        AdView mAdView = view.findViewById(R.id.adView);
        // A default AdRequest with no test-device entry, unlike the interstitial request built in
        // requestNewInterstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return view;
    }
    /**
     * Loads an ad into the current mInterstitialAd. It may only be called after that field holds
     * an InterstitialAd with its unit id set; each onClick ad path creates the object, sets the
     * id, then calls this. The request carries one test-device id.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        // Loading is asynchronous. The result reaches whatever AdListener is set on
        // mInterstitialAd, through onAdLoaded or onAdFailedToLoad.
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Binds every result TextView field to its id in the inflated view. findViewById returns null
     * for an id the layout lacks, and that null only shows up later, when a response listener
     * calls setText on it. The annotation turns off Android lint's WrongViewCast check for these
     * lookups.
     */
    @SuppressLint("WrongViewCast")
    private void setTextviews(View view)
    {
        // Lotto Max: ids txt_lottomax_n1 to txt_lottomax_n8 and the date view.
        textview_lotto_max_n1 = view.findViewById(R.id.txt_lottomax_n1);
        textview_lotto_max_n2 = view.findViewById(R.id.txt_lottomax_n2);
        textview_lotto_max_n3 = view.findViewById(R.id.txt_lottomax_n3);
        textview_lotto_max_n4 = view.findViewById(R.id.txt_lottomax_n4);
        textview_lotto_max_n5 = view.findViewById(R.id.txt_lottomax_n5);
        textview_lotto_max_n6 = view.findViewById(R.id.txt_lottomax_n6);
        textview_lotto_max_n7 = view.findViewById(R.id.txt_lottomax_n7);
        textview_lotto_max_n8 = view.findViewById(R.id.txt_lottomax_n8);
        textview_lotto_max_tirage_du = view.findViewById(R.id.txt_lottomax_tirage_du);

        // Lotto 649 group: seven numbers and the date.
        textview_lotto_649_n1 = view.findViewById(R.id.txt_lotto649_n1);
        textview_lotto_649_n2 = view.findViewById(R.id.txt_lotto649_n2);
        textview_lotto_649_n3 = view.findViewById(R.id.txt_lotto649_n3);
        textview_lotto_649_n4 = view.findViewById(R.id.txt_lotto649_n4);
        textview_lotto_649_n5 = view.findViewById(R.id.txt_lotto649_n5);
        textview_lotto_649_n6 = view.findViewById(R.id.txt_lotto649_n6);
        textview_lotto_649_n7 = view.findViewById(R.id.txt_lotto649_n7);
        textview_lotto_649_tirage_du = view.findViewById(R.id.txt_lotto649_tirage_du);

        // Atlantic 49 group: seven numbers and the date.
        textview_atlantic49_n1 = view.findViewById(R.id.txt_atlantic49_n1);
        textview_atlantic49_n2 = view.findViewById(R.id.txt_atlantic49_n2);
        textview_atlantic49_n3 = view.findViewById(R.id.txt_atlantic49_n3);
        textview_atlantic49_n4 = view.findViewById(R.id.txt_atlantic49_n4);
        textview_atlantic49_n5 = view.findViewById(R.id.txt_atlantic49_n5);
        textview_atlantic49_n6 = view.findViewById(R.id.txt_atlantic49_n6);
        textview_atlantic49_n7 = view.findViewById(R.id.txt_atlantic49_n7);
        textview_atlantic49_tirage_du = view.findViewById(R.id.txt_atlantic49_tirage_du);

        // Bucko group: five numbers and the date.
        textview_bucko_n1 = view.findViewById(R.id.txt_bucko_n1);
        textview_bucko_n2 = view.findViewById(R.id.txt_bucko_n2);
        textview_bucko_n3 = view.findViewById(R.id.txt_bucko_n3);
        textview_bucko_n4 = view.findViewById(R.id.txt_bucko_n4);
        textview_bucko_n5 = view.findViewById(R.id.txt_bucko_n5);
        textview_bucko_tirage_du = view.findViewById(R.id.txt_bucko_tirage_du);

        // Salsa group: twenty-eight numbers and the date. Field names and ids both run from n1 to
        // n28, so the nth field gets the nth id.
        textview_salsa_n1 = view.findViewById(R.id.txt_salsa_n1);
        textview_salsa_n2 = view.findViewById(R.id.txt_salsa_n2);
        textview_salsa_n3 = view.findViewById(R.id.txt_salsa_n3);
        textview_salsa_n4 = view.findViewById(R.id.txt_salsa_n4);
        textview_salsa_n5 = view.findViewById(R.id.txt_salsa_n5);
        textview_salsa_n6 = view.findViewById(R.id.txt_salsa_n6);
        textview_salsa_n7 = view.findViewById(R.id.txt_salsa_n7);
        textview_salsa_n8 = view.findViewById(R.id.txt_salsa_n8);
        textview_salsa_n9 = view.findViewById(R.id.txt_salsa_n9);
        textview_salsa_n10 = view.findViewById(R.id.txt_salsa_n10);
        textview_salsa_n11 = view.findViewById(R.id.txt_salsa_n11);
        textview_salsa_n12 = view.findViewById(R.id.txt_salsa_n12);
        textview_salsa_n13 = view.findViewById(R.id.txt_salsa_n13);
        textview_salsa_n14 = view.findViewById(R.id.txt_salsa_n14);
        textview_salsa_n15 = view.findViewById(R.id.txt_salsa_n15);
        textview_salsa_n16 = view.findViewById(R.id.txt_salsa_n16);
        textview_salsa_n17 = view.findViewById(R.id.txt_salsa_n17);
        textview_salsa_n18 = view.findViewById(R.id.txt_salsa_n18);
        textview_salsa_n19 = view.findViewById(R.id.txt_salsa_n19);
        textview_salsa_n20 = view.findViewById(R.id.txt_salsa_n20);
        textview_salsa_n21 = view.findViewById(R.id.txt_salsa_n21);
        textview_salsa_n22 = view.findViewById(R.id.txt_salsa_n22);
        textview_salsa_n23 = view.findViewById(R.id.txt_salsa_n23);
        textview_salsa_n24 = view.findViewById(R.id.txt_salsa_n24);
        textview_salsa_n25 = view.findViewById(R.id.txt_salsa_n25);
        textview_salsa_n26 = view.findViewById(R.id.txt_salsa_n26);
        textview_salsa_n27 = view.findViewById(R.id.txt_salsa_n27);
        textview_salsa_n28 = view.findViewById(R.id.txt_salsa_n28);
        textview_salsa_tirage_du = view.findViewById(R.id.txt_salsa_tirage_du);
        

        // Tag has only one number view besides the date.
        textview_tag_n1 = view.findViewById(R.id.txt_tag_n1);
        textview_tag_tirage_du = view.findViewById(R.id.txt_tag_tirage_du);

        // Keno group: twenty numbers and the date.
        textview_keno_n1 = view.findViewById(R.id.txt_keno_n1);
        textview_keno_n2 = view.findViewById(R.id.txt_keno_n2);
        textview_keno_n3 = view.findViewById(R.id.txt_keno_n3);
        textview_keno_n4 = view.findViewById(R.id.txt_keno_n4);
        textview_keno_n5 = view.findViewById(R.id.txt_keno_n5);
        textview_keno_n6 = view.findViewById(R.id.txt_keno_n6);
        textview_keno_n7 = view.findViewById(R.id.txt_keno_n7);
        textview_keno_n8 = view.findViewById(R.id.txt_keno_n8);
        textview_keno_n9 = view.findViewById(R.id.txt_keno_n9);
        textview_keno_n10 = view.findViewById(R.id.txt_keno_n10);
        textview_keno_n11 = view.findViewById(R.id.txt_keno_n11);
        textview_keno_n12 = view.findViewById(R.id.txt_keno_n12);
        textview_keno_n13 = view.findViewById(R.id.txt_keno_n13);
        textview_keno_n14 = view.findViewById(R.id.txt_keno_n14);
        textview_keno_n15 = view.findViewById(R.id.txt_keno_n15);
        textview_keno_n16 = view.findViewById(R.id.txt_keno_n16);
        textview_keno_n17 = view.findViewById(R.id.txt_keno_n17);
        textview_keno_n18 = view.findViewById(R.id.txt_keno_n18);
        textview_keno_n19 = view.findViewById(R.id.txt_keno_n19);
        textview_keno_n20 = view.findViewById(R.id.txt_keno_n20);
        textview_keno_tirage_du = view.findViewById(R.id.txt_keno_tirage_du);
    }
    /**
     * Binds the twelve buttons and points each one at this fragment's onClick. Unlike
     * setTextviews, a missing id fails at once here, because setOnClickListener is called on the
     * null result during onCreateView.
     */
    private void setButtons(View view)
    {
        // Registration order does not matter, because onClick picks its branch by view id, not by
        // the order in which buttons were bound.
        btn_lotto_649_details = view.findViewById(R.id.btnLotto649Details);
        btn_lotto_649_details.setOnClickListener(this);
        
        btn_lotto_649_prize_payouts = view.findViewById(R.id.btnLotto649PrizePayouts);
        btn_lotto_649_prize_payouts.setOnClickListener(this);
        
        btn_lotto_649_statistics = view.findViewById(R.id.btnLotto649Statistics);
        btn_lotto_649_statistics.setOnClickListener(this);
        
        btn_lotto_max_details = view.findViewById(R.id.btnLottoMaxDetails);
        btn_lotto_max_details.setOnClickListener(this);
        
        btn_lotto_max_prize_payouts = view.findViewById(R.id.btnLottoMaxPrizePayouts);
        btn_lotto_max_prize_payouts.setOnClickListener(this);
        
        btn_lotto_max_statistics = view.findViewById(R.id.btnLottoMaxStatistics);
        btn_lotto_max_statistics.setOnClickListener(this);
        
        btn_atlantic49_prize_payouts = view.findViewById(R.id.btnAtlantic49PrizePayouts);
        btn_atlantic49_prize_payouts.setOnClickListener(this);
        
        btn_atlantic49_statistics = view.findViewById(R.id.btnAtlantic49Statistics);
        btn_atlantic49_statistics.setOnClickListener(this);
        
        btn_bucko_historical = view.findViewById(R.id.btnBuckoHistorical);
        btn_bucko_historical.setOnClickListener(this);
        
        btn_salsa_historical = view.findViewById(R.id.btnSalsaHistorical);
        btn_salsa_historical.setOnClickListener(this);
        
        btn_tag_historical = view.findViewById(R.id.btnTagHistorical);
        btn_tag_historical.setOnClickListener(this);
        
        btn_keno_historical = view.findViewById(R.id.btnKenoHistorical);
        btn_keno_historical.setOnClickListener(this);
    }
    /**
     * Queues a GET for the latest Lotto Max draw and writes the result into the Lotto Max views
     * when it arrives. The method returns as soon as the request is queued. Volley runs the
     * network call on its own threads and calls the listeners later on the main thread, which is
     * why the listeners can touch views.
     */
    private void callLottoMaxAPI()
    {
        // This two-listener JsonArrayRequest constructor sends a GET with no body and expects the
        // whole response body to be a JSON array. A body that is not an array goes to the error
        // listener as a parse error.
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest("http://api.example/loto_canada_api_V2/Api/getLastLottoMax", new Response.Listener<JSONArray>()
        {
            @Override
            public void onResponse(JSONArray response)
            {
                try
                {
                    // Every element overwrites the same views, so with several elements only the
                    // last one stays on screen: for [A, B] the views end up showing B. An empty
                    // array skips the loop and leaves the views as they were laid out.
                    for (int a = 0; a < response.length(); a++)
                    {
                        // Each field re-reads element a with getJSONObject(a). getString turns a
                        // numeric value into text, so "n1": 7 shows as 7. It throws JSONException
                        // when a key is absent, and the catch below takes over; views set before
                        // the failure keep their new text.
                        textview_lotto_max_n1.setText(response.getJSONObject(a).getString("n1"));
                        textview_lotto_max_n2.setText(response.getJSONObject(a).getString("n2"));
                        textview_lotto_max_n3.setText(response.getJSONObject(a).getString("n3"));
                        textview_lotto_max_n4.setText(response.getJSONObject(a).getString("n4"));
                        textview_lotto_max_n5.setText(response.getJSONObject(a).getString("n5"));

                        textview_lotto_max_n6.setText(response.getJSONObject(a).getString("n6"));
                        textview_lotto_max_n7.setText(response.getJSONObject(a).getString("n7"));
                        textview_lotto_max_n8.setText(response.getJSONObject(a).getString("n8"));
                        textview_lotto_max_tirage_du.setText(response.getJSONObject(a).getString("tirage_du"));
                    }
                    // Reached only after every element was written without an exception.
                    Message.closeDialog();

                } catch (Exception e)
                {
                    // Any exception in parsing or setText, including a missing key or a null view,
                    // closes the loading dialog and shows the exception message in an error
                    // dialog.
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),getContext());
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Network failures, HTTP error status codes and bodies that do not parse as a JSON
                // array end here. The result views keep whatever text they had before.
                Message.closeDialog();
                // getContext() is read when the error arrives. If the fragment has detached by
                // then, it returns null and Message.showErrorDialog receives null.
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });

        // All seven requests go through the app's one RequestQueue. getContext() is read on the
        // AsyncTask's background thread here.
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Same flow as callLottoMaxAPI against the Lotto 649 endpoint, writing seven numbers and the
     * date.
     */
    private void callLotto649API()
    {
        // Only the endpoint path and the target views differ from the Lotto Max loader. The
        // request type, listeners and dialog handling are the same.
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest("http://api.example/loto_canada_api_V2/Api/getLastLotto649", new Response.Listener<JSONArray>()
        {
            @Override
            public void onResponse(JSONArray response)
            {
                try
                {
                    // As with every loader here, the last array element wins, and an empty array
                    // leaves the views untouched.
                    for (int a = 0; a < response.length(); a++)
                    {
                        textview_lotto_649_n1.setText(response.getJSONObject(a).getString("n1"));
                        textview_lotto_649_n2.setText(response.getJSONObject(a).getString("n2"));
                        textview_lotto_649_n3.setText(response.getJSONObject(a).getString("n3"));
                        textview_lotto_649_n4.setText(response.getJSONObject(a).getString("n4"));
                        textview_lotto_649_n5.setText(response.getJSONObject(a).getString("n5"));

                        textview_lotto_649_n6.setText(response.getJSONObject(a).getString("n6"));
                        textview_lotto_649_n7.setText(response.getJSONObject(a).getString("n7"));
                        // tirage_du is read as a string and shown unchanged; no date parsing
                        // happens here.
                        textview_lotto_649_tirage_du.setText(response.getJSONObject(a).getString("tirage_du"));
                    }
                    Message.closeDialog();

                } catch (Exception e)
                {
                    // This catch also covers an array element that is not a JSON object, since
                    // getJSONObject throws for it.
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),getContext());
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });

        // Returns right after queueing; the listeners above run later on the main thread.
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Same flow for Atlantic 49: seven numbers from keys n1 to n7 plus tirage_du.
     */
    private void callAtlantic49API()
    {
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest("http://api.example/loto_canada_api_V2/Api/getLastAtlantic_49", new Response.Listener<JSONArray>()
        {
            @Override
            public void onResponse(JSONArray response)
            {
                try
                {
                    for (int a = 0; a < response.length(); a++)
                    {
                        textview_atlantic49_n1.setText(response.getJSONObject(a).getString("n1"));
                        textview_atlantic49_n2.setText(response.getJSONObject(a).getString("n2"));
                        textview_atlantic49_n3.setText(response.getJSONObject(a).getString("n3"));
                        textview_atlantic49_n4.setText(response.getJSONObject(a).getString("n4"));
                        textview_atlantic49_n5.setText(response.getJSONObject(a).getString("n5"));

                        textview_atlantic49_n6.setText(response.getJSONObject(a).getString("n6"));
                        textview_atlantic49_n7.setText(response.getJSONObject(a).getString("n7"));
                        // With seven numbers written, a body whose elements also carry an n8 key
                        // shows nothing more, because that key is never read.
                        textview_atlantic49_tirage_du.setText(response.getJSONObject(a).getString("tirage_du"));
                    }
                    Message.closeDialog();

                } catch (Exception e)
                {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),getContext());
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });

        // Queued on the same shared queue as the other six, so its answer can arrive before or
        // after theirs.
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Same flow for Bucko with five numbers. Keys above n5 are never read, so extra keys in the
     * JSON are ignored.
     */
    private void callBuckoAPI()
    {
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest("http://api.example/loto_canada_api_V2/Api/getLastAtlantic_Bucko", new Response.Listener<JSONArray>()
        {
            @Override
            public void onResponse(JSONArray response)
            {
                try
                {
                    for (int a = 0; a < response.length(); a++)
                    {
                        textview_bucko_n1.setText(response.getJSONObject(a).getString("n1"));
                        textview_bucko_n2.setText(response.getJSONObject(a).getString("n2"));
                        textview_bucko_n3.setText(response.getJSONObject(a).getString("n3"));
                        textview_bucko_n4.setText(response.getJSONObject(a).getString("n4"));
                        textview_bucko_n5.setText(response.getJSONObject(a).getString("n5"));

                        // The date view is written last, so a missing number key leaves the date
                        // showing its old text.
                        textview_bucko_tirage_du.setText(response.getJSONObject(a).getString("tirage_du"));
                    }
                    Message.closeDialog();

                } catch (Exception e)
                {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),getContext());
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });

        // Queued like the others; the queue does not order these seven requests by game.
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Same flow for Salsa with twenty-eight numbers. A single missing key among n1 to n28 stops
     * the loop at that field: views before it show the new values, views after it keep their old
     * ones, and the error dialog appears.
     */
    private void callSalsaAPI()
    {
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest("http://api.example/loto_canada_api_V2/Api/getLastAtlantic_Salsa_Bing", new Response.Listener<JSONArray>()
        {
            @Override
            public void onResponse(JSONArray response)
            {
                try
                {
                    // Each element costs twenty-nine getJSONObject lookups, one per field, all on
                    // the main thread inside this callback.
                    for (int a = 0; a < response.length(); a++)
                    {
                        textview_salsa_n1.setText(response.getJSONObject(a).getString("n1"));
                        textview_salsa_n2.setText(response.getJSONObject(a).getString("n2"));
                        textview_salsa_n3.setText(response.getJSONObject(a).getString("n3"));
                        textview_salsa_n4.setText(response.getJSONObject(a).getString("n4"));
                        textview_salsa_n5.setText(response.getJSONObject(a).getString("n5"));
                        textview_salsa_n6.setText(response.getJSONObject(a).getString("n6"));
                        textview_salsa_n7.setText(response.getJSONObject(a).getString("n7"));
                        textview_salsa_n8.setText(response.getJSONObject(a).getString("n8"));
                        textview_salsa_n9.setText(response.getJSONObject(a).getString("n9"));
                        textview_salsa_n10.setText(response.getJSONObject(a).getString("n10"));
                        textview_salsa_n11.setText(response.getJSONObject(a).getString("n11"));
                        textview_salsa_n12.setText(response.getJSONObject(a).getString("n12"));
                        textview_salsa_n13.setText(response.getJSONObject(a).getString("n13"));
                        textview_salsa_n14.setText(response.getJSONObject(a).getString("n14"));
                        textview_salsa_n15.setText(response.getJSONObject(a).getString("n15"));
                        textview_salsa_n16.setText(response.getJSONObject(a).getString("n16"));
                        textview_salsa_n17.setText(response.getJSONObject(a).getString("n17"));
                        textview_salsa_n18.setText(response.getJSONObject(a).getString("n18"));
                        textview_salsa_n19.setText(response.getJSONObject(a).getString("n19"));
                        textview_salsa_n20.setText(response.getJSONObject(a).getString("n20"));
                        textview_salsa_n21.setText(response.getJSONObject(a).getString("n21"));
                        textview_salsa_n22.setText(response.getJSONObject(a).getString("n22"));
                        textview_salsa_n23.setText(response.getJSONObject(a).getString("n23"));
                        textview_salsa_n24.setText(response.getJSONObject(a).getString("n24"));
                        textview_salsa_n25.setText(response.getJSONObject(a).getString("n25"));
                        textview_salsa_n26.setText(response.getJSONObject(a).getString("n26"));
                        textview_salsa_n27.setText(response.getJSONObject(a).getString("n27"));
                        textview_salsa_n28.setText(response.getJSONObject(a).getString("n28"));

                        textview_salsa_tirage_du.setText(response.getJSONObject(a).getString("tirage_du"));
                    }
                    Message.closeDialog();

                } catch (Exception e)
                {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),getContext());
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });

        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Same flow for Tag, which reads only n1 and tirage_du from each element.
     */
    private void callTagAPI()
    {
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest("http://api.example/loto_canada_api_V2/Api/getLastAtlantic_TAG", new Response.Listener<JSONArray>()
        {
            @Override
            public void onResponse(JSONArray response)
            {
                try
                {
                    for (int a = 0; a < response.length(); a++)
                    {
                        // A Tag value is shown exactly as the JSON gives it, with no splitting
                        // into digits.
                        textview_tag_n1.setText(response.getJSONObject(a).getString("n1"));
                        textview_tag_tirage_du.setText(response.getJSONObject(a).getString("tirage_du"));
                    }
                    Message.closeDialog();

                } catch (Exception e)
                {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),getContext());
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });

        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Same flow for Keno with twenty numbers from keys n1 to n20.
     */
    private void callKenoAPI()
    {
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest("http://api.example/loto_canada_api_V2/Api/getLastAtlantic_KENO", new Response.Listener<JSONArray>()
        {
            @Override
            public void onResponse(JSONArray response)
            {
                try
                {
                    for (int a = 0; a < response.length(); a++)
                    {
                        // Field nK always receives key nK, so an element with keys n1 to n19 fails
                        // at n20 after filling the first nineteen views.
                        textview_keno_n1.setText(response.getJSONObject(a).getString("n1"));
                        textview_keno_n2.setText(response.getJSONObject(a).getString("n2"));
                        textview_keno_n3.setText(response.getJSONObject(a).getString("n3"));
                        textview_keno_n4.setText(response.getJSONObject(a).getString("n4"));
                        textview_keno_n5.setText(response.getJSONObject(a).getString("n5"));
                        textview_keno_n6.setText(response.getJSONObject(a).getString("n6"));
                        textview_keno_n7.setText(response.getJSONObject(a).getString("n7"));
                        textview_keno_n8.setText(response.getJSONObject(a).getString("n8"));
                        textview_keno_n9.setText(response.getJSONObject(a).getString("n9"));
                        textview_keno_n10.setText(response.getJSONObject(a).getString("n10"));
                        textview_keno_n11.setText(response.getJSONObject(a).getString("n11"));
                        textview_keno_n12.setText(response.getJSONObject(a).getString("n12"));
                        textview_keno_n13.setText(response.getJSONObject(a).getString("n13"));
                        textview_keno_n14.setText(response.getJSONObject(a).getString("n14"));
                        textview_keno_n15.setText(response.getJSONObject(a).getString("n15"));
                        textview_keno_n16.setText(response.getJSONObject(a).getString("n16"));
                        textview_keno_n17.setText(response.getJSONObject(a).getString("n17"));
                        textview_keno_n18.setText(response.getJSONObject(a).getString("n18"));
                        textview_keno_n19.setText(response.getJSONObject(a).getString("n19"));
                        textview_keno_n20.setText(response.getJSONObject(a).getString("n20"));

                        textview_keno_tirage_du.setText(response.getJSONObject(a).getString("tirage_du"));
                    }
                    Message.closeDialog();

                } catch (Exception e)
                {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),getContext());
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });

        // The last of the seven requests queued by doInBackground.
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Single handler for all twelve buttons. Each case either opens its screen at once or, on an
     * ad turn, resets the shared counter and, 100 ms later, loads an interstitial. That ad's
     * listener opens the same screen when a shown ad is closed or when the load fails. The twelve
     * cases differ only in the target activity class.
     */
    @Override
    public void onClick(View v)
    {
        // The very first click and every fourth click show an interstitial before opening the screen
        GlobalVariable.count=GlobalVariable.count+1;
        // Used by the direct branches; the ad callbacks declare their own local intent.
        Intent intent;
        // GlobalVariable.count has already been raised by one before this switch, even for a view
        // id with no case.
        switch (v.getId())
        {
            // Lotto 649 details, the first of the twelve identical direct-or-ad branches.
            case R.id.btnLotto649Details: {
                // A direct open needs both count other than 4 and first_click true; otherwise the
                // ad path runs. Trace from count 0 with first_click true: taps one to three raise
                // count to 1, 2 and 3 and open directly; tap four makes it 4, takes the ad path
                // and resets it to 0. With first_click false, the ad path runs whatever the count
                // is.
                if (GlobalVariable.count != 4 && GlobalVariable.first_click) {
                    intent = new Intent(getActivity(), Lotto649DetailsActivity.class);
                    startActivity(intent);
                } else {
                    // Same MA cap and SDK start as in onCreateView, repeated before each
                    // interstitial. The empty callback means the delayed load does not wait for
                    // initialization to finish.
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
                    MobileAds.initialize(getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    // Reset here rather than after the ad closes, so the next three taps go
                    // straight through even if this ad never shows.
                    GlobalVariable.count = 0;

                    // The no-argument Handler binds to the current thread's Looper. onClick runs
                    // on the main thread, so run() does too, which the ad and view calls inside it
                    // need.
                    Handler handler = new Handler();
                    // The ad object is built 100 ms after the tap, outside this click callback.
                    // Nothing cancels the posted runnable, so it always runs; only the guard at
                    // its start can stop it early.
                    handler.postDelayed(new Runnable() {
                        public void run()
                        {
                            // The user may have left the section during the delay.
                            if (!isAdded()) return;
                            // A fresh InterstitialAd bound to the current activity replaces any
                            // previous one in the shared field. getActivity() is non-null here
                            // because isAdded() was just checked.
                            mInterstitialAd = new InterstitialAd(getActivity());
                            // The unit id comes from string resources and has to be set before
                            // requestNewInterstitial starts the load.
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            // Loads into the object just created; the result arrives through the
                            // AdListener attached next.
                            requestNewInterstitial();

                            // Every outcome ends by opening the same screen: directly after a
                            // failed load, or after the user closes a shown ad.
                            mInterstitialAd.setAdListener(new AdListener() {
                                // When the load succeeds, the ad is shown and the screen opens
                                // later, in onAdClosed. The else branch opens the screen at once
                                // if the ad reports that it is not loaded.
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                        mInterstitialAd.show();
                                    else {
                                        Intent intent = new Intent(getActivity(), Lotto649DetailsActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                // Opens the target screen once the shown ad is dismissed. When the
                                // ad is displayed, this is the only path to the screen.
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), Lotto649DetailsActivity.class);
                                    startActivity(intent);
                                }

                                // A failed load still opens the screen, so no tap on an ad turn
                                // goes unanswered. errorCode is not used.
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(getActivity(), Lotto649DetailsActivity.class);
                                    startActivity(intent);
                                }

                            });

                        }
                    }, 100);


                }
            }
            break;
            // Lotto 649 prize payouts: same direct-or-ad flow as the details case, with
            // Lotto649PrizePayoutsActivity as the target in all four places that start an
            // activity.
            case R.id.btnLotto649PrizePayouts: {
                if (GlobalVariable.count != 4 && GlobalVariable.first_click) {
                    intent = new Intent(getActivity(), Lotto649PrizePayoutsActivity.class);
                    startActivity(intent);
                } else {
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
                    MobileAds.initialize(getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    GlobalVariable.count = 0;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run()
                        {
                            if (!isAdded()) return;
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                        mInterstitialAd.show();
                                    else {
                                        Intent intent = new Intent(getActivity(), Lotto649PrizePayoutsActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), Lotto649PrizePayoutsActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(getActivity(), Lotto649PrizePayoutsActivity.class);
                                    startActivity(intent);
                                }

                            });

                        }
                    }, 100);


                }
            }
            break;
            // Lotto 649 statistics: same flow, opening Lotto649StatisticsActivity directly, after
            // a closed ad or after a failed load.
            case R.id.btnLotto649Statistics: {
                if (GlobalVariable.count != 4 && GlobalVariable.first_click) {
                    intent = new Intent(getActivity(), Lotto649StatisticsActivity.class);
                    startActivity(intent);
                } else {
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
                    MobileAds.initialize(getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    GlobalVariable.count = 0;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run()
                        {
                            if (!isAdded()) return;
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                        mInterstitialAd.show();
                                    else {
                                        Intent intent = new Intent(getActivity(), Lotto649StatisticsActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), Lotto649StatisticsActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(getActivity(), Lotto649StatisticsActivity.class);
                                    startActivity(intent);
                                }

                            });

                        }
                    }, 100);


                }
            }
            break;
            // Lotto Max details: same flow. This case shares GlobalVariable.count with the 649
            // cases, so taps on different buttons all advance the same four-tap cycle.
            case R.id.btnLottoMaxDetails:
            {
                if (GlobalVariable.count != 4 && GlobalVariable.first_click) {
                    intent = new Intent(getActivity(), LottoMaxDetailsActivity.class);
                    startActivity(intent);
                } else {
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
                    MobileAds.initialize(getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    GlobalVariable.count = 0;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run()
                        {
                            if (!isAdded()) return;
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                        mInterstitialAd.show();
                                    else {
                                        Intent intent = new Intent(getActivity(), LottoMaxDetailsActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), LottoMaxDetailsActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(getActivity(), LottoMaxDetailsActivity.class);
                                    startActivity(intent);
                                }

                            });

                        }
                    }, 100);


                }
            }
            break;
            // Lotto Max prize payouts: same flow with LottoMaxPrizePayoutsActivity as the target.
            // A tap here after three taps on any other button takes the ad path.
            case R.id.btnLottoMaxPrizePayouts:
            {
                if (GlobalVariable.count != 4 && GlobalVariable.first_click) {
                    intent = new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class);
                    startActivity(intent);
                } else {
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
                    MobileAds.initialize(getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    GlobalVariable.count = 0;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run()
                        {
                            if (!isAdded()) return;
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                        mInterstitialAd.show();
                                    else {
                                        Intent intent = new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class);
                                    startActivity(intent);
                                }

                            });

                        }
                    }, 100);


                }
            }
            break;
            // Lotto Max statistics: same flow with LottoMaxStatisticsActivity as the target.
            case R.id.btnLottoMaxStatistics:
            {
                if (GlobalVariable.count != 4 && GlobalVariable.first_click) {
                    intent = new Intent(getActivity(), LottoMaxStatisticsActivity.class);
                    startActivity(intent);
                } else {
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
                    MobileAds.initialize(getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    GlobalVariable.count = 0;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run()
                        {
                            if (!isAdded()) return;
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                        mInterstitialAd.show();
                                    else {
                                        Intent intent = new Intent(getActivity(), LottoMaxStatisticsActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), LottoMaxStatisticsActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(getActivity(), LottoMaxStatisticsActivity.class);
                                    startActivity(intent);
                                }

                            });

                        }
                    }, 100);


                }
            }
            break;
            // Atlantic 49 prize payouts: same flow with Atlantic49PrizePayoutsActivity as the
            // target. Atlantic 49 has no details button, so it has two cases instead of three.
            case R.id.btnAtlantic49PrizePayouts:
            {
                if (GlobalVariable.count != 4 && GlobalVariable.first_click) {
                    intent = new Intent(getActivity(), Atlantic49PrizePayoutsActivity.class);
                    startActivity(intent);
                } else {
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
                    MobileAds.initialize(getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    GlobalVariable.count = 0;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run()
                        {
                            if (!isAdded()) return;
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                        mInterstitialAd.show();
                                    else {
                                        Intent intent = new Intent(getActivity(), Atlantic49PrizePayoutsActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), Atlantic49PrizePayoutsActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(getActivity(), Atlantic49PrizePayoutsActivity.class);
                                    startActivity(intent);
                                }

                            });

                        }
                    }, 100);


                }
            }
            break;
            // Atlantic 49 statistics: same flow with Atlantic49StatisticsActivity as the target.
            case R.id.btnAtlantic49Statistics:
            {
                if (GlobalVariable.count != 4 && GlobalVariable.first_click) {
                    intent = new Intent(getActivity(), Atlantic49StatisticsActivity.class);
                    startActivity(intent);
                } else {
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
                    MobileAds.initialize(getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    GlobalVariable.count = 0;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run()
                        {
                            if (!isAdded()) return;
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                        mInterstitialAd.show();
                                    else {
                                        Intent intent = new Intent(getActivity(), Atlantic49StatisticsActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), Atlantic49StatisticsActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(getActivity(), Atlantic49StatisticsActivity.class);
                                    startActivity(intent);
                                }

                            });

                        }
                    }, 100);


                }
            }
            break;
            // Bucko history: same flow, opening AtlanticBuckoHistoricalActivity. Each of the four
            // history games has only this one button.
            case R.id.btnBuckoHistorical:
            {
                if (GlobalVariable.count != 4 && GlobalVariable.first_click) {
                    intent = new Intent(getActivity(), AtlanticBuckoHistoricalActivity.class);
                    startActivity(intent);
                } else {
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
                    MobileAds.initialize(getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    GlobalVariable.count = 0;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run()
                        {
                            if (!isAdded()) return;
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                        mInterstitialAd.show();
                                    else {
                                        Intent intent = new Intent(getActivity(), AtlanticBuckoHistoricalActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), AtlanticBuckoHistoricalActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(getActivity(), AtlanticBuckoHistoricalActivity.class);
                                    startActivity(intent);
                                }

                            });

                        }
                    }, 100);


                }
            }
            break;
            // Salsa history: same flow, opening AtlanticSalsaHistoricalActivity.
            case R.id.btnSalsaHistorical:
            {
                if (GlobalVariable.count != 4 && GlobalVariable.first_click) {
                    intent = new Intent(getActivity(), AtlanticSalsaHistoricalActivity.class);
                    startActivity(intent);
                } else {
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
                    MobileAds.initialize(getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    GlobalVariable.count = 0;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run()
                        {
                            if (!isAdded()) return;
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                        mInterstitialAd.show();
                                    else {
                                        Intent intent = new Intent(getActivity(), AtlanticSalsaHistoricalActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), AtlanticSalsaHistoricalActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(getActivity(), AtlanticSalsaHistoricalActivity.class);
                                    startActivity(intent);
                                }

                            });

                        }
                    }, 100);


                }
            }
            break;
            // Tag history: same flow, opening AtlanticTagHistoricalActivity.
            case R.id.btnTagHistorical:
            {
                if (GlobalVariable.count != 4 && GlobalVariable.first_click) {
                    intent = new Intent(getActivity(), AtlanticTagHistoricalActivity.class);
                    startActivity(intent);
                } else {
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
                    MobileAds.initialize(getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    GlobalVariable.count = 0;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run()
                        {
                            if (!isAdded()) return;
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                        mInterstitialAd.show();
                                    else {
                                        Intent intent = new Intent(getActivity(), AtlanticTagHistoricalActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), AtlanticTagHistoricalActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(getActivity(), AtlanticTagHistoricalActivity.class);
                                    startActivity(intent);
                                }

                            });

                        }
                    }, 100);


                }
            }
            break;
            // Keno history, the last case: same flow, opening AtlanticKenoHistoricalActivity.
            case R.id.btnKenoHistorical:
            {
                if (GlobalVariable.count != 4 && GlobalVariable.first_click) {
                    intent = new Intent(getActivity(), AtlanticKenoHistoricalActivity.class);
                    startActivity(intent);
                } else {
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
                    MobileAds.initialize(getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    GlobalVariable.count = 0;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run()
                        {
                            if (!isAdded()) return;
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                        mInterstitialAd.show();
                                    else {
                                        Intent intent = new Intent(getActivity(), AtlanticKenoHistoricalActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), AtlanticKenoHistoricalActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(getActivity(), AtlanticKenoHistoricalActivity.class);
                                    startActivity(intent);
                                }

                            });

                        }
                    }, 100);


                }
            }
            break;
        }
        // Set after the switch on every tap, so from then on whether the ad path runs depends only
        // on count reaching 4. Nothing in this class sets it back to false.
        GlobalVariable.first_click=true;
    }

    /**
     * Shows a loading dialog and queues one request per game; the first response closes the dialog.
     * onCreateView runs a new instance each time, so every new view sends all seven requests
     * again.
     */
    public class LoadDrawsTask extends AsyncTask<Void, Void, Void>
    {
        /**
         * Runs on the main thread before doInBackground, so the dialog is up before any request
         * can answer and close it.
         */
        @Override
        protected void onPreExecute()
        {
            // getContext() is the enclosing fragment's context. The inner class is non-static,
            // which is what lets the task call the fragment's private loader methods.
            Message.showLoadingDialog("Veuillez patienter...",getContext());
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread but does no network work itself: each call only builds a request
         * and adds it to the queue, so this returns almost at once. The seven requests then run on
         * Volley's threads, and their responses can arrive in any order.
         */
        @Override
        protected Void doInBackground(Void... voids)
        {
            callLottoMaxAPI();
            callLotto649API();
            callAtlantic49API();
            callBuckoAPI();
            callSalsaAPI();
            callTagAPI();
            callKenoAPI();
            // The task produces no result; onPostExecute receives this null.
            return null;
        }

        /**
         * This runs right after the seven requests are queued. The loading dialog stays up until a
         * response closes it; the error paths close it before showing their own dialog.
         */
        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
        }
    }
    /**
     * Sets the activity title each time the fragment resumes, so the title comes back after
     * returning from any screen opened by onClick.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // getActivity() is non-null while the fragment is resumed. The title text is the
        // atlantic_canada string resource.
        getActivity().setTitle(getResources().getString(R.string.atlantic_canada));
    }
    /**
     * Forwards uri to the host while the fragment is attached. Before onAttach or after onDetach,
     * mListener is null and the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Captures the host as the callback. The check makes a host that does not implement
     * OnFragmentInteractionListener fail at attach time, not at the first callback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // The message names the rejected context through its toString().
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    /**
     * Clearing mListener lets the host be released and makes onButtonPressed do nothing until the
     * next attach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // An interstitial still loading then opens no screen from this fragment.
        if (mInterstitialAd != null) mInterstitialAd.setAdListener(null);
    }
    /**
     * Contract the host activity must implement; onAttach enforces it with an instanceof check.
     */
    public interface OnFragmentInteractionListener
    {
        /**
         * Receives the Uri passed to onButtonPressed, unchanged.
         */
        void onFragmentInteraction(Uri uri);
    }
}
