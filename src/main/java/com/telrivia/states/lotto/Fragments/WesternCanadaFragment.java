/*
 * Shows the latest results of six lottery draws on one screen and opens twelve detail, payout,
 * statistics or history screens from its buttons, on some clicks only after an interstitial ad.
 * onCreateView inflates the layout, binds the text views and buttons, then starts LoadDrawsTask,
 * which queues one JSON array request per draw; each request's listener writes the returned
 * numbers and draw date into its own group of text views, then closes the loading dialog or shows
 * an error dialog. onClick reads and updates a click counter and a first-click flag kept on
 * GlobalVariable, and that shared state decides whether a click opens its screen at once or first
 * loads an interstitial whose callbacks open it. The host activity must implement
 * OnFragmentInteractionListener, which onAttach enforces and onDetach releases.
 */
package com.telrivia.states.lotto.Fragments;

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
import com.telrivia.states.lotto.Historique.WesternExtraHistoricalActivity;
import com.telrivia.states.lotto.Historique.WesternPick3HistoricalActivity;
import com.telrivia.states.lotto.Prize.Lotto649PrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.LottoMaxPrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.Western649PrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.WesternMaxPrizePayoutsActivity;
import com.telrivia.states.lotto.R;
import com.telrivia.states.lotto.Stats.Lotto649StatisticsActivity;
import com.telrivia.states.lotto.Stats.LottoMaxStatisticsActivity;
import com.telrivia.states.lotto.Stats.Western649StatisticsActivity;
import com.telrivia.states.lotto.Stats.WesternMaxStatisticsActivity;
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
 * The fragment is its own click listener for all twelve buttons, so every click reaches onClick,
 * which tells the buttons apart by view id.
 */
public class WesternCanadaFragment extends Fragment implements View.OnClickListener
{

    /**
     * Bundle key written by newInstance and read by onCreate; both sides must use this same
     * constant for the value to come back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Second bundle key, paired the same way between newInstance and onCreate.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; both stay null when the fragment was built without
     * arguments or a key is absent.
     */
    private String mParam1, mParam2;
    /**
     * Set in onAttach to the host activity and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * One group per draw, bound by setTextviews and written by the matching request listener:
     * eight number views for each of the two max draws, seven for each of the two 649 draws, three
     * written for pick 3 and one for extra, each group with a draw-date view.
     */
    TextView textview_lotto_max_n1, textview_lotto_max_n2, textview_lotto_max_n3, textview_lotto_max_n4, textview_lotto_max_n5, textview_lotto_max_n6,
            textview_lotto_max_n7, textview_lotto_max_n8, textview_lotto_max_tirage_du,textview_lotto_649_n1,textview_lotto_649_n2,
            textview_lotto_649_n3,textview_lotto_649_n4,textview_lotto_649_n5,textview_lotto_649_n6,
            textview_lotto_649_n7,textview_lotto_649_tirage_du,textview_western_649_n1,textview_western_649_n2,textview_western_649_n3
            ,textview_western_649_n4,textview_western_649_n5,textview_western_649_n6,textview_western_649_n7,
            textview_western_649_tirage_du,textview_western_extra_n1,textview_western_extra_tirage_du,
            textview_western_max_n1,textview_western_max_n2,textview_western_max_n3,textview_western_max_n4,
            textview_western_max_n5,textview_western_max_n6,textview_western_max_n7,textview_western_max_n8,
            textview_western_max_tirage_du,textview_western_pick3_n1,textview_western_pick3_n2,
            textview_western_pick3_n3,textview_western_pick3_n4,textview_western_pick3_tirage_du;

    /**
     * Bound and wired to this fragment in setButtons; onClick matches clicks by resource id, not
     * by these fields.
     */
    Button btn_lotto_649_details,btn_lotto_649_prize_payouts,btn_lotto_649_statistics,btn_lotto_max_details,
            btn_lotto_max_prize_payouts,btn_lotto_max_statistics,btn_western649_prize_payouts,
            btn_western649_statistics,btn_western_extra_historical,btn_western_max_prize_payouts,
            btn_western_max_statistics,btn_western_pick3_historical;
    /**
     * Holds the interstitial created by the most recent ad path in onClick; each such click
     * replaces it, and the ad listener callbacks read this field rather than a captured local.
     */
    InterstitialAd mInterstitialAd;

    /**
     * The framework recreates fragments through a public no-argument constructor, so any state
     * must travel in the arguments bundle that newInstance sets.
     */
    public WesternCanadaFragment()
    {
        // Required empty public constructor
    }


    /**
     * Factory that stores both strings as arguments; onCreate reads them back, including after the
     * framework recreates the fragment from saved state.
     */
    public static WesternCanadaFragment newInstance(String param1, String param2)
    {
        WesternCanadaFragment fragment = new WesternCanadaFragment();
        // A fresh bundle per instance, so two fragments made by this factory never share argument
        // values.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments are attached to a new, not yet added fragment, which is when setArguments is
        // allowed.
        fragment.setArguments(args);
        // The caller still has to add the returned fragment to a fragment manager; nothing here
        // shows it.
        return fragment;
    }

    /**
     * Runs once per fragment instance, before onCreateView, so the argument fields are filled
     * before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was made with the bare constructor, which leaves
        // mParam1 and mParam2 null.
        if (getArguments() != null)
        {
            // getString returns null for an absent key, so a bundle holding only one of the two
            // keys leaves the other field null.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Runs each time the fragment's view is created, so coming back to this fragment from the back
     * stack binds the views again and starts a new load of all six draws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_western_canada, container, false);
        // Binding comes before the load starts, since the request listeners write straight into
        // these fields when answers arrive.
        setTextviews(view);
        // Buttons are wired in the same pass, so a click before the draws arrive already reaches
        // onClick.
        setButtons(view);
        // AsyncTask.execute must be called from the main thread, as onCreateView is, so
        // onPreExecute shows the loading dialog before the background step queues any request.
        new LoadDrawsTask().execute();

        // Configure ads settings.
        RequestConfiguration configuration =
                MobileAds.getRequestConfiguration()
                        .toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build();
        // The content-rating cap is set globally before initialize and before any ad request, so
        // the banner below and every later interstitial are requested under it.
        MobileAds.setRequestConfiguration(configuration);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing waits for initialization; the banner
            // request below is sent straight away.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Add ads
        AdView mAdView = view.findViewById(R.id.adView);
        // A plain request with no test device, unlike the interstitial request built in
        // requestNewInterstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Banner loading is asynchronous and does not hold up returning the view.
        mAdView.loadAd(adRequest);

        // The returned view is the one the draw listeners later write into through the bound
        // fields.
        return view;
    }

    /**
     * Binds every result view by id and must run before any draw listener fires; an id missing
     * from this layout would leave its field null.
     */
    private void setTextviews(View view)
    {
        // The max group: n1 to n8 and the draw date, filled by callLottoMaxAPI.
        textview_lotto_max_n1 = view.findViewById(R.id.txt_lottomax_n1);
        textview_lotto_max_n2 = view.findViewById(R.id.txt_lottomax_n2);
        textview_lotto_max_n3 = view.findViewById(R.id.txt_lottomax_n3);
        textview_lotto_max_n4 = view.findViewById(R.id.txt_lottomax_n4);
        textview_lotto_max_n5 = view.findViewById(R.id.txt_lottomax_n5);
        textview_lotto_max_n6 = view.findViewById(R.id.txt_lottomax_n6);
        textview_lotto_max_n7 = view.findViewById(R.id.txt_lottomax_n7);
        textview_lotto_max_n8 = view.findViewById(R.id.txt_lottomax_n8);
        textview_lotto_max_tirage_du = view.findViewById(R.id.txt_lottomax_tirage_du);

        // The 649 group has seven number views, one fewer than the max groups, matching the seven
        // keys its listener reads.
        textview_lotto_649_n1 = view.findViewById(R.id.txt_lotto649_n1);
        textview_lotto_649_n2 = view.findViewById(R.id.txt_lotto649_n2);
        textview_lotto_649_n3 = view.findViewById(R.id.txt_lotto649_n3);
        textview_lotto_649_n4 = view.findViewById(R.id.txt_lotto649_n4);
        textview_lotto_649_n5 = view.findViewById(R.id.txt_lotto649_n5);
        textview_lotto_649_n6 = view.findViewById(R.id.txt_lotto649_n6);
        textview_lotto_649_n7 = view.findViewById(R.id.txt_lotto649_n7);
        textview_lotto_649_tirage_du = view.findViewById(R.id.txt_lotto649_tirage_du);

        // Written by callWestern649API with the same seven keys as the 649 group above.
        textview_western_649_n1 = view.findViewById(R.id.txt_western_649_n1);
        textview_western_649_n2 = view.findViewById(R.id.txt_western_649_n2);
        textview_western_649_n3 = view.findViewById(R.id.txt_western_649_n3);
        textview_western_649_n4 = view.findViewById(R.id.txt_western_649_n4);
        textview_western_649_n5 = view.findViewById(R.id.txt_western_649_n5);
        textview_western_649_n6 = view.findViewById(R.id.txt_western_649_n6);
        textview_western_649_n7 = view.findViewById(R.id.txt_western_649_n7);
        textview_western_649_tirage_du = view.findViewById(R.id.txt_western649_tirage_du);

        // The extra draw has a single number view plus its date.
        textview_western_extra_n1 = view.findViewById(R.id.txt_western_extra_n1);
        textview_western_extra_tirage_du = view.findViewById(R.id.txt_western_extra_tirage_du);

        // Written by callWesternMaxAPI, eight numbers and a date like the first max group.
        textview_western_max_n1 = view.findViewById(R.id.txt_western_max_n1);
        textview_western_max_n2 = view.findViewById(R.id.txt_western_max_n2);
        textview_western_max_n3 = view.findViewById(R.id.txt_western_max_n3);
        textview_western_max_n4 = view.findViewById(R.id.txt_western_max_n4);
        textview_western_max_n5 = view.findViewById(R.id.txt_western_max_n5);
        textview_western_max_n6 = view.findViewById(R.id.txt_western_max_n6);
        textview_western_max_n7 = view.findViewById(R.id.txt_western_max_n7);
        textview_western_max_n8 = view.findViewById(R.id.txt_western_max_n8);
        textview_western_max_tirage_du = view.findViewById(R.id.txt_western_max_tirage_du);

        // Only three pick 3 number views are bound here, the three its listener writes.
        textview_western_pick3_n1 = view.findViewById(R.id.txt_western_pick_3_n1);
        textview_western_pick3_n2 = view.findViewById(R.id.txt_western_pick_3_n2);
        textview_western_pick3_n3 = view.findViewById(R.id.txt_western_pick_3_n3);
        textview_western_pick3_tirage_du = view.findViewById(R.id.txt_western_pick3_tirage_du);
    }

    /**
     * Binds each button and registers this fragment as its listener, so every one of the twelve
     * ends up in onClick's switch on the view id.
     */
    private void setButtons(View view)
    {
        // Each id bound here has a matching case in onClick; the case picks which activity the
        // click opens.
        btn_lotto_649_details = view.findViewById(R.id.btnLotto649Details);
        btn_lotto_649_details.setOnClickListener(this);

        // Prize payouts for the 649 draw; onClick opens Lotto649PrizePayoutsActivity for it.
        btn_lotto_649_prize_payouts = view.findViewById(R.id.btnLotto649PrizePayouts);
        btn_lotto_649_prize_payouts.setOnClickListener(this);
        
        btn_lotto_649_statistics = view.findViewById(R.id.btnLotto649Statistics);
        btn_lotto_649_statistics.setOnClickListener(this);

        // The three max buttons follow the same details, payouts, statistics pattern as the three
        // 649 buttons above.
        btn_lotto_max_details = view.findViewById(R.id.btnLottoMaxDetails);
        btn_lotto_max_details.setOnClickListener(this);

        btn_lotto_max_prize_payouts = view.findViewById(R.id.btnLottoMaxPrizePayouts);
        btn_lotto_max_prize_payouts.setOnClickListener(this);

        btn_lotto_max_statistics = view.findViewById(R.id.btnLottoMaxStatistics);
        btn_lotto_max_statistics.setOnClickListener(this);

        // The western buttons below have no details screen; two western draws get payouts and
        // statistics, and two get a history screen.
        btn_western649_prize_payouts = view.findViewById(R.id.btnWestern649PrizePayouts);
        btn_western649_prize_payouts.setOnClickListener(this);

        btn_western649_statistics = view.findViewById(R.id.btnWestern649Statistics);
        btn_western649_statistics.setOnClickListener(this);

        // History button for the extra draw, opened as WesternExtraHistoricalActivity.
        btn_western_extra_historical = view.findViewById(R.id.btnWesternExtraHistorical);
        btn_western_extra_historical.setOnClickListener(this);

        btn_western_max_prize_payouts = view.findViewById(R.id.btnWesternMaxPrizePayouts);
        btn_western_max_prize_payouts.setOnClickListener(this);

        btn_western_max_statistics = view.findViewById(R.id.btnWesternMaxStatistics);
        btn_western_max_statistics.setOnClickListener(this);

        // Last of the twelve buttons; onClick's last case handles it.
        btn_western_pick3_historical = view.findViewById(R.id.btnWesternPick3Historical);
        btn_western_pick3_historical.setOnClickListener(this);
    }

    /**
     * Shows the loading dialog on the main thread and queues the six requests on a worker thread;
     * the first response closes the dialog.
     */
    public class LoadDrawsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the main thread before doInBackground, so the dialog is up before any request
         * can answer.
         */
        @Override
        protected void onPreExecute() {
            // getContext is the host activity here because the task starts from onCreateView while
            // the fragment is attached.
            Message.showLoadingDialog("Veuillez patienter...", getContext());
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // This runs on a worker thread. getContext() must still return the host each time a
            // call asks for the app's queue, because the first call creates the queue from it.
            callLottoMaxAPI();
            // Queue order does not set answer order; each listener writes only its own views, so
            // the six answers may arrive in any order without overwriting one another.
            callLotto649API();
            callWestern649API();
            callWesternExtraAPI();
            callWesternMaxAPI();
            // Last of the six queuing calls; every call returns right after adding its request, so
            // this step ends quickly.
            callWesternPick3API();
            // The Void result carries nothing to onPostExecute.
            return null;
        }

        /**
         * Runs on the main thread after doInBackground returns; it does no work of its own beyond
         * the superclass call.
         */
        @Override
        protected void onPostExecute(Void param) {
            // This runs once the six requests are queued, not once they answer. Each request
            // closes the dialog when it answers, a failing one before its error dialog, so
            // closeDialog is called six times in one load.
            super.onPostExecute(param);
        }
    }

    /**
     * Builds and queues the request for the first max draw, then returns at once; its listeners
     * run later when the queue delivers an answer or an error.
     */
    private void callLottoMaxAPI()
    {
        // A JsonArrayRequest given only a URL and two listeners is sent as a GET and expects the
        // body to parse as a JSON array, otherwise the error listener runs.
        JsonArrayRequest request = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastLottoMax",
                new Response.Listener<JSONArray>() {

                    // The listener writes to views, so it depends on the queue delivering results
                    // on the main thread, as Volley's default delivery does.
                    @Override
                    public void onResponse(JSONArray jsonArrayMaxs)
                    {
                        // One try covers every key of every element, so the first failure stops
                        // the writes and skips straight to the catch.
                        try
                        {
                            // Each element overwrites the same nine views, so the last element is
                            // what stays on screen: an array of two objects ends showing index 1's
                            // values, and an empty array leaves the layout's own text while still
                            // closing the dialog.
                            for (int index = 0; index < jsonArrayMaxs.length(); index++)
                            {
                                // getString coerces non-string values, so a number 7 in the JSON
                                // shows as "7"; an absent key throws JSONException instead, which
                                // lands in the catch below.
                                textview_lotto_max_n1.setText(jsonArrayMaxs.getJSONObject(index).getString("n1"));
                                textview_lotto_max_n2.setText(jsonArrayMaxs.getJSONObject(index).getString("n2"));
                                textview_lotto_max_n3.setText(jsonArrayMaxs.getJSONObject(index).getString("n3"));
                                textview_lotto_max_n4.setText(jsonArrayMaxs.getJSONObject(index).getString("n4"));
                                textview_lotto_max_n5.setText(jsonArrayMaxs.getJSONObject(index).getString("n5"));
                                textview_lotto_max_n6.setText(jsonArrayMaxs.getJSONObject(index).getString("n6"));
                                textview_lotto_max_n7.setText(jsonArrayMaxs.getJSONObject(index).getString("n7"));
                                textview_lotto_max_n8.setText(jsonArrayMaxs.getJSONObject(index).getString("n8"));
                                // The draw date is shown exactly as the server sends it, with no
                                // parsing or reformatting.
                                textview_lotto_max_tirage_du.setText(jsonArrayMaxs.getJSONObject(index).getString("tirage_du"));
                            }
                            // Reached only when every element was written without an exception.
                            Message.closeDialog();
                        }
                        catch (Exception ex)
                        {
                            // Views set before the failing key keep their new text; only the
                            // remaining ones stay as they were.
                            Message.closeDialog();
                            // The exception's own message is what the user reads in the error
                            // dialog.
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    // Volley calls this instead of onResponse for network failures, HTTP error
                    // statuses, timeouts and bodies that do not parse as a JSON array.
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // After an error no view of this group changes, so the layout keeps
                        // whatever it showed before.
                        Message.closeDialog();
                        // getContext is read when the error arrives, not when the request was
                        // built.
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        // The six calls share the app's one queue and its dispatcher threads.
        AppRequestQueue.get(getContext()).add(request);
    }

    /**
     * Same flow as callLottoMaxAPI for the 649 draw: one GET, seven numbers and the date written
     * on success, dialog closed either way.
     */
    private void callLotto649API()
    {
        // The response must be a JSON array; an object at the top level is a parse error and goes
        // to the error listener.
        JsonArrayRequest request = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastLotto649",
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray jsonArrayLotto649)
                    {
                        try
                        {
                            // With three elements in the array, the views end showing the third
                            // element's values, since each pass overwrites the previous one.
                            for (int index = 0; index < jsonArrayLotto649.length(); index++)
                            {
                                textview_lotto_649_n1.setText(jsonArrayLotto649.getJSONObject(index).getString("n1"));
                                textview_lotto_649_n2.setText(jsonArrayLotto649.getJSONObject(index).getString("n2"));
                                textview_lotto_649_n3.setText(jsonArrayLotto649.getJSONObject(index).getString("n3"));
                                textview_lotto_649_n4.setText(jsonArrayLotto649.getJSONObject(index).getString("n4"));
                                textview_lotto_649_n5.setText(jsonArrayLotto649.getJSONObject(index).getString("n5"));
                                textview_lotto_649_n6.setText(jsonArrayLotto649.getJSONObject(index).getString("n6"));
                                textview_lotto_649_n7.setText(jsonArrayLotto649.getJSONObject(index).getString("n7"));
                                // The date view is written last in each pass, so a missing n7
                                // leaves the date unchanged.
                                textview_lotto_649_tirage_du.setText(jsonArrayLotto649.getJSONObject(index).getString("tirage_du"));
                            }
                            // Counts as one of the six closeDialog calls one load makes.
                            Message.closeDialog();
                        }
                        catch (Exception ex)
                        {
                            // A JSONException from any of the eight keys ends up here, after
                            // closing the dialog.
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // A failed 649 request does not touch the other draws; their requests run
                        // and answer on their own.
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        // Shares the app's queue with the other five calls; getContext is read on the task's
        // worker thread here.
        AppRequestQueue.get(getContext()).add(request);
    }

    /**
     * Loads the western 649 draw into its seven number views and date view, with the same success
     * and error handling as the other calls.
     */
    private void callWestern649API()
    {
        JsonArrayRequest request = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_649",
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray jsonArrayWestern649)
                    {
                        try
                        {
                            // An empty array writes nothing but still reaches closeDialog below,
                            // so the dialog count stays at one per request.
                            for (int index = 0; index < jsonArrayWestern649.length(); index++)
                            {
                                // Keys n1 to n7 are the same names the two 649 endpoints use.
                                textview_western_649_n1.setText(jsonArrayWestern649.getJSONObject(index).getString("n1"));
                                textview_western_649_n2.setText(jsonArrayWestern649.getJSONObject(index).getString("n2"));
                                textview_western_649_n3.setText(jsonArrayWestern649.getJSONObject(index).getString("n3"));
                                textview_western_649_n4.setText(jsonArrayWestern649.getJSONObject(index).getString("n4"));
                                textview_western_649_n5.setText(jsonArrayWestern649.getJSONObject(index).getString("n5"));
                                textview_western_649_n6.setText(jsonArrayWestern649.getJSONObject(index).getString("n6"));
                                textview_western_649_n7.setText(jsonArrayWestern649.getJSONObject(index).getString("n7"));
                                // The date comes from the same element as the numbers, so numbers
                                // and date always belong to one draw.
                                textview_western_649_tirage_du.setText(jsonArrayWestern649.getJSONObject(index).getString("tirage_du"));
                            }
                            // Closed only after all writes, so a failure midway closes through the
                            // catch instead.
                            Message.closeDialog();
                        }
                        catch (Exception ex)
                        {
                            // Both the success and failure branches close the dialog, so each
                            // request closes it exactly once.
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // The error's message is passed on as is to the error dialog.
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        // Queued after the two requests above on the same worker thread.
        AppRequestQueue.get(getContext()).add(request);
    }

    /**
     * Loads the extra draw, whose elements carry a single number under n1 plus the date.
     */
    private void callWesternExtraAPI()
    {
        // A separate endpoint from the other five, so it can fail alone without affecting the
        // views of the others.
        JsonArrayRequest request = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_EXTRA",
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray jsonArrayExtra)
                    {
                        try
                        {
                            // The loop runs once per element, so a one-element answer fills the
                            // two views exactly once.
                            for (int index = 0; index < jsonArrayExtra.length(); index++)
                            {
                                // Only n1 is read; other keys in the element are ignored.
                                textview_western_extra_n1.setText(jsonArrayExtra.getJSONObject(index).getString("n1"));
                                textview_western_extra_tirage_du.setText(jsonArrayExtra.getJSONObject(index).getString("tirage_du"));
                            }
                            // One close per request regardless of how many elements were written.
                            Message.closeDialog();
                        }
                        catch (Exception ex)
                        {
                            // Catches the JSONException of a missing n1 or tirage_du key.
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // A failed extra request leaves its number view and date at the layout's
                        // defaults when no earlier load succeeded.
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        // Fourth request queued in doInBackground.
        AppRequestQueue.get(getContext()).add(request);
    }

    /**
     * Loads the second max draw into eight number views and a date view, mirroring callLottoMaxAPI
     * with different views and endpoint.
     */
    private void callWesternMaxAPI()
    {
        JsonArrayRequest request = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_Max",
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray jsonArrayWesternMax)
                    {
                        try
                        {
                            // The loop overwrites the views each pass, so only the last element is
                            // visible after the answer.
                            for (int index = 0; index < jsonArrayWesternMax.length(); index++)
                            {
                                // Reads n1 to n8, the same keys the first max draw uses.
                                textview_western_max_n1.setText(jsonArrayWesternMax.getJSONObject(index).getString("n1"));
                                textview_western_max_n2.setText(jsonArrayWesternMax.getJSONObject(index).getString("n2"));
                                textview_western_max_n3.setText(jsonArrayWesternMax.getJSONObject(index).getString("n3"));
                                textview_western_max_n4.setText(jsonArrayWesternMax.getJSONObject(index).getString("n4"));
                                textview_western_max_n5.setText(jsonArrayWesternMax.getJSONObject(index).getString("n5"));
                                textview_western_max_n6.setText(jsonArrayWesternMax.getJSONObject(index).getString("n6"));
                                textview_western_max_n7.setText(jsonArrayWesternMax.getJSONObject(index).getString("n7"));
                                textview_western_max_n8.setText(jsonArrayWesternMax.getJSONObject(index).getString("n8"));
                                // Written last, so a missing n8 leaves the previous date on
                                // screen.
                                textview_western_max_tirage_du.setText(jsonArrayWesternMax.getJSONObject(index).getString("tirage_du"));
                            }
                            // Reached only when every key in every element was present.
                            Message.closeDialog();
                        }
                        catch (Exception ex)
                        {
                            // The dialog closes before the error dialog opens for this request.
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // A Volley error skips the success listener entirely; no text of this
                        // group changes.
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        // Fifth request on the shared queue.
        AppRequestQueue.get(getContext()).add(request);
    }

    /**
     * Loads the pick 3 draw into three number views and its date view.
     */
    private void callWesternPick3API()
    {
        // Last of the six endpoints queued by doInBackground.
        JsonArrayRequest request = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_Pick_3",
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray jsonArrayWesternPick3)
                    {
                        try
                        {
                            // With an empty array nothing is written, yet the dialog still closes
                            // below.
                            for (int index = 0; index < jsonArrayWesternPick3.length(); index++)
                            {
                                // Three keys n1 to n3 are read for each element, matching the
                                // three bound number views.
                                textview_western_pick3_n1.setText(jsonArrayWesternPick3.getJSONObject(index).getString("n1"));
                                textview_western_pick3_n2.setText(jsonArrayWesternPick3.getJSONObject(index).getString("n2"));
                                textview_western_pick3_n3.setText(jsonArrayWesternPick3.getJSONObject(index).getString("n3"));
                                // The date is taken from the same element as the three numbers.
                                textview_western_pick3_tirage_du.setText(jsonArrayWesternPick3.getJSONObject(index).getString("tirage_du"));
                            }
                            // The sixth and last closeDialog of a fully successful load when the
                            // answers happen to arrive in queue order.
                            Message.closeDialog();
                        }
                        catch (Exception ex)
                        {
                            // Any exception thrown while writing this group ends here, closing the
                            // dialog before showing its message.
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // Failure of this request leaves the pick 3 views untouched.
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        // Queued last; its answer can still arrive before the others.
        AppRequestQueue.get(getContext()).add(request);
    }

    /**
     * Each click raises the shared counter first, then the clicked button's case takes the ad path
     * while first_click is false or when the counter has just reached 4, and otherwise opens the
     * target screen at once; for example, after an ad resets the counter to 0, the next three
     * clicks make it 1, 2 and 3 and open directly, and the fourth makes it 4 and goes through the
     * ad.
     */
    @Override
    public void onClick(View v)
    {
        // Incremented before the test below, so the test sees a count that includes this click;
        // GlobalVariable is shared with any other code that reads or writes it.
        GlobalVariable.count++;

        // Dispatches on the clicked view's resource id; each case opens a different activity but
        // otherwise repeats the same ad logic.
        switch (v.getId())
        {
            // Lotto 649 details; the target screen is Lotto649DetailsActivity on both the ad path
            // and the direct path.
            case R.id.btnLotto649Details:
                // The test is equality, so the counter has to land on exactly 4; while first_click
                // is still false any count qualifies.
                if (GlobalVariable.count == 4 || !GlobalVariable.first_click)
                {
                    // Configure ads settings.
                    RequestConfiguration configuration =
                            MobileAds.getRequestConfiguration()
                                    .toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build();
                    // The same global rating cap as in onCreateView, set again before this ad
                    // path's request.
                    MobileAds.setRequestConfiguration(configuration);

                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Reset as soon as the ad path is chosen, before the ad loads or fails, so the
                    // next three clicks go straight to their screens even when this one shows no
                    // ad.
                    GlobalVariable.count = 0;

                    // new Handler() with no looper argument binds to the calling thread's looper,
                    // the main one in onClick, so run executes on the main thread about 100 ms
                    // later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left the section during the delay.
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set the adUnitId.
                            mInterstitialAd = new InterstitialAd(getActivity());

                            // getResources needs the fragment attached, which the isAdded check at
                            // the top of run ensures.
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            // Starts the asynchronous load; its outcome is delivered later on the
                            // main thread, after this runnable has set the listener below.
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Checks the ad held in the field; when shown, the screen
                                    // opens only after the user closes it, through onAdClosed.
                                    if (mInterstitialAd.isLoaded())
                                    {
                                        // show puts the interstitial over the activity; navigation
                                        // waits for onAdClosed.
                                        mInterstitialAd.show();
                                    }
                                    else {
                                        // Fallback so the click still opens its screen when the ad
                                        // reports loaded but isLoaded is false.
                                        startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    // Opens the screen once the user dismisses the ad.
                                    startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // A failed load opens the screen directly, so a failed ad
                                    // still leads to the screen the user asked for.
                                    startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                                }
                            });
                        }
                    }, 100);
                } else {
                    // Direct path: no ad work, and the counter keeps this click's increment.
                    startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                }
                // Without break the next case would also run and open a second screen.
                break;
            // Lotto 649 prize payouts; same branching as the details case, opening
            // Lotto649PrizePayoutsActivity.
            case R.id.btnLotto649PrizePayouts:
                // Counter and flag are shared across all twelve cases, so clicks on different
                // buttons add up toward the same 4.
                if (GlobalVariable.count == 4 || !GlobalVariable.first_click)
                {
                    // Configure ads settings.
                    RequestConfiguration configuration =
                            MobileAds.getRequestConfiguration()
                                    .toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build();
                    MobileAds.setRequestConfiguration(configuration);

                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Reset here too before the delayed work, so even a quick second click cannot
                    // match 4 again.
                    GlobalVariable.count = 0;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the whole ad when the fragment left its activity during the
                            // 100 ms delay.
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set the adUnitId.
                            mInterstitialAd = new InterstitialAd(getActivity());

                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            // The load is requested before setAdListener, which is safe only
                            // because the callbacks arrive later on the main thread.
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                    {
                                        // Showing the ad defers navigation to onAdClosed.
                                        mInterstitialAd.show();
                                    }
                                    else {
                                        startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // The error code is not used; any load failure opens the
                                    // payouts screen the same way.
                                    startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                                }
                            });
                        }
                    }, 100);
                } else {
                    // Non-ad clicks open Lotto649PrizePayoutsActivity immediately.
                    startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                }
                break;
            // Lotto 649 statistics; opens Lotto649StatisticsActivity with or without an ad first.
            case R.id.btnLotto649Statistics:
                if (GlobalVariable.count == 4 || !GlobalVariable.first_click)
                {
                    // Configure ads settings.
                    RequestConfiguration configuration =
                            MobileAds.getRequestConfiguration()
                                    .toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build();
                    MobileAds.setRequestConfiguration(configuration);

                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Counter reset on choosing the ad path, as in the cases above.
                    GlobalVariable.count = 0;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // No ad object is created once the fragment is no longer added.
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set the adUnitId.
                            mInterstitialAd = new InterstitialAd(getActivity());

                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                    {
                                        mInterstitialAd.show();
                                    }
                                    else {
                                        // Reached when the ad reports loaded but is not ready, so
                                        // the statistics screen still opens.
                                        startActivity(new Intent(getActivity(), Lotto649StatisticsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    // Dismissing the ad is what opens the statistics screen.
                                    startActivity(new Intent(getActivity(), Lotto649StatisticsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Lotto649StatisticsActivity.class));
                                }
                            });
                        }
                    }, 100);
                } else {
                    startActivity(new Intent(getActivity(), Lotto649StatisticsActivity.class));
                }
                break;
            // Lotto max details, opening LottoMaxDetailsActivity.
            case R.id.btnLottoMaxDetails:
                if (GlobalVariable.count == 4 || !GlobalVariable.first_click)
                {
                    // Configure ads settings.
                    RequestConfiguration configuration =
                            MobileAds.getRequestConfiguration()
                                    .toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build();
                    MobileAds.setRequestConfiguration(configuration);

                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // From here the next three clicks on any of the twelve buttons skip the ad.
                    GlobalVariable.count = 0;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set the adUnitId.
                            mInterstitialAd = new InterstitialAd(getActivity());

                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            // Replaces any ad loaded for an earlier click, since the field now
                            // points to the new object.
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                    {
                                        mInterstitialAd.show();
                                    }
                                    else {
                                        startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    // The details screen opens only after the ad closes.
                                    startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                                }
                            });
                        }
                    }, 100);
                } else {
                    // Direct open when the counter is not 4 and first_click is already true.
                    startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                }
                break;
            // Lotto max prize payouts, opening LottoMaxPrizePayoutsActivity.
            case R.id.btnLottoMaxPrizePayouts:
                if (GlobalVariable.count == 4 || !GlobalVariable.first_click)
                {
                    // Configure ads settings.
                    RequestConfiguration configuration =
                            MobileAds.getRequestConfiguration()
                                    .toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build();
                    MobileAds.setRequestConfiguration(configuration);

                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Same reset point as in every ad branch.
                    GlobalVariable.count = 0;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set the adUnitId.
                            mInterstitialAd = new InterstitialAd(getActivity());

                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                    {
                                        // The interstitial is shown over the current activity.
                                        mInterstitialAd.show();
                                    }
                                    else {
                                        startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // A failed ad load still opens the payouts screen.
                                    startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                                }
                            });
                        }
                    }, 100);
                } else {
                    startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                }
                break;
            // Lotto max statistics, opening LottoMaxStatisticsActivity.
            case R.id.btnLottoMaxStatistics:
                if (GlobalVariable.count == 4 || !GlobalVariable.first_click)
                {
                    // Configure ads settings.
                    RequestConfiguration configuration =
                            MobileAds.getRequestConfiguration()
                                    .toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build();
                    MobileAds.setRequestConfiguration(configuration);

                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    GlobalVariable.count = 0;

                    // The 100 ms delay runs after the global ad configuration calls above.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set the adUnitId.
                            mInterstitialAd = new InterstitialAd(getActivity());

                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                    {
                                        mInterstitialAd.show();
                                    }
                                    else {
                                        // Fallback open for an ad that loaded but is not ready to
                                        // show.
                                        startActivity(new Intent(getActivity(), LottoMaxStatisticsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), LottoMaxStatisticsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), LottoMaxStatisticsActivity.class));
                                }
                            });
                        }
                    }, 100);
                } else {
                    startActivity(new Intent(getActivity(), LottoMaxStatisticsActivity.class));
                }
                break;
            // Western 649 prize payouts, opening Western649PrizePayoutsActivity.
            case R.id.btnWestern649PrizePayouts:
                if (GlobalVariable.count == 4 || !GlobalVariable.first_click)
                {
                    // Configure ads settings.
                    RequestConfiguration configuration =
                            MobileAds.getRequestConfiguration()
                                    .toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build();
                    MobileAds.setRequestConfiguration(configuration);

                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Counter back to 0; the fourth click after this one brings the next ad.
                    GlobalVariable.count = 0;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set the adUnitId.
                            mInterstitialAd = new InterstitialAd(getActivity());

                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                    {
                                        mInterstitialAd.show();
                                    }
                                    else {
                                        startActivity(new Intent(getActivity(), Western649PrizePayoutsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    // Navigation after the user closes the ad.
                                    startActivity(new Intent(getActivity(), Western649PrizePayoutsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Western649PrizePayoutsActivity.class));
                                }
                            });
                        }
                    }, 100);
                } else {
                    startActivity(new Intent(getActivity(), Western649PrizePayoutsActivity.class));
                }
                break;
            // Western 649 statistics, opening Western649StatisticsActivity.
            case R.id.btnWestern649Statistics:
                if (GlobalVariable.count == 4 || !GlobalVariable.first_click)
                {
                    // Configure ads settings.
                    RequestConfiguration configuration =
                            MobileAds.getRequestConfiguration()
                                    .toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build();
                    MobileAds.setRequestConfiguration(configuration);

                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    GlobalVariable.count = 0;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set the adUnitId.
                            mInterstitialAd = new InterstitialAd(getActivity());

                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            // Load request sent with the test device set in
                            // requestNewInterstitial.
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                    {
                                        mInterstitialAd.show();
                                    }
                                    else {
                                        startActivity(new Intent(getActivity(), Western649StatisticsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Western649StatisticsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Western649StatisticsActivity.class));
                                }
                            });
                        }
                    }, 100);
                } else {
                    startActivity(new Intent(getActivity(), Western649StatisticsActivity.class));
                }
                break;
            // Extra draw history, opening WesternExtraHistoricalActivity.
            case R.id.btnWesternExtraHistorical:
                if (GlobalVariable.count == 4 || !GlobalVariable.first_click)
                {
                    // Configure ads settings.
                    RequestConfiguration configuration =
                            MobileAds.getRequestConfiguration()
                                    .toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build();
                    MobileAds.setRequestConfiguration(configuration);

                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Reset as in the other ad branches.
                    GlobalVariable.count = 0;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set the adUnitId.
                            mInterstitialAd = new InterstitialAd(getActivity());

                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                    {
                                        mInterstitialAd.show();
                                    }
                                    else {
                                        startActivity(new Intent(getActivity(), WesternExtraHistoricalActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), WesternExtraHistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // The history screen opens even when no ad can be loaded.
                                    startActivity(new Intent(getActivity(), WesternExtraHistoricalActivity.class));
                                }
                            });
                        }
                    }, 100);
                } else {
                    startActivity(new Intent(getActivity(), WesternExtraHistoricalActivity.class));
                }
                break;
            // Western max prize payouts, opening WesternMaxPrizePayoutsActivity.
            case R.id.btnWesternMaxPrizePayouts:
                if (GlobalVariable.count == 4 || !GlobalVariable.first_click)
                {
                    // Configure ads settings.
                    RequestConfiguration configuration =
                            MobileAds.getRequestConfiguration()
                                    .toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build();
                    MobileAds.setRequestConfiguration(configuration);

                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    GlobalVariable.count = 0;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set the adUnitId.
                            mInterstitialAd = new InterstitialAd(getActivity());

                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            // Starts a new load on the interstitial just created for this click.
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                    {
                                        mInterstitialAd.show();
                                    }
                                    else {
                                        startActivity(new Intent(getActivity(), WesternMaxPrizePayoutsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), WesternMaxPrizePayoutsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), WesternMaxPrizePayoutsActivity.class));
                                }
                            });
                        }
                    }, 100);
                } else {
                    // Direct open of the western max payouts screen.
                    startActivity(new Intent(getActivity(), WesternMaxPrizePayoutsActivity.class));
                }
                break;
            // Western max statistics, opening WesternMaxStatisticsActivity.
            case R.id.btnWesternMaxStatistics:
                if (GlobalVariable.count == 4 || !GlobalVariable.first_click)
                {
                    // Configure ads settings.
                    RequestConfiguration configuration =
                            MobileAds.getRequestConfiguration()
                                    .toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build();
                    MobileAds.setRequestConfiguration(configuration);

                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    GlobalVariable.count = 0;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set the adUnitId.
                            mInterstitialAd = new InterstitialAd(getActivity());

                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                    {
                                        // Shows the ad; the statistics screen opens from
                                        // onAdClosed.
                                        mInterstitialAd.show();
                                    }
                                    else {
                                        startActivity(new Intent(getActivity(), WesternMaxStatisticsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), WesternMaxStatisticsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), WesternMaxStatisticsActivity.class));
                                }
                            });
                        }
                    }, 100);
                } else {
                    startActivity(new Intent(getActivity(), WesternMaxStatisticsActivity.class));
                }
                break;
            // Pick 3 history, the last of the twelve cases, opening
            // WesternPick3HistoricalActivity.
            case R.id.btnWesternPick3Historical:
                if (GlobalVariable.count == 4 || !GlobalVariable.first_click)
                {
                    // Configure ads settings.
                    RequestConfiguration configuration =
                            MobileAds.getRequestConfiguration()
                                    .toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build();
                    MobileAds.setRequestConfiguration(configuration);

                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Counter reset for this last case too.
                    GlobalVariable.count = 0;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set the adUnitId.
                            mInterstitialAd = new InterstitialAd(getActivity());

                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded())
                                    {
                                        mInterstitialAd.show();
                                    }
                                    else {
                                        startActivity(new Intent(getActivity(), WesternPick3HistoricalActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), WesternPick3HistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // Failed load falls through to the history screen.
                                    startActivity(new Intent(getActivity(), WesternPick3HistoricalActivity.class));
                                }
                            });
                        }
                    }, 100);
                } else {
                    startActivity(new Intent(getActivity(), WesternPick3HistoricalActivity.class));
                }
                break;
        }

        // Set after the switch, so it is still false during the test of the first click that
        // reaches here and true for every later one; nothing in this fragment sets it back to
        // false.
        GlobalVariable.first_click = true;
    }

    /**
     * Precondition: mInterstitialAd already exists; each caller creates it in the runnable just
     * before calling this.
     */
    private void requestNewInterstitial() {
        // Registers one test device on the request through AdRequest.Builder.addTestDevice.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        // The load is asynchronous; its outcome reaches the listener each caller sets right after
        // this returns.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Runs each time the fragment resumes, so returning from any screen opened by onClick puts
     * this section's title back on the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getActivity is non-null while the fragment is resumed, which this callback guarantees.
        getActivity().setTitle(getResources().getString(R.string.western_canada));
    }

    /**
     * Forwards the uri to the host only while attached; after onDetach the listener is null and
     * the call does nothing.
     */
    public void onButtonPressed(Uri uri)
    {
        if (mListener != null)
        {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any activity hosting this fragment must implement OnFragmentInteractionListener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Throwing here stops the attach, so a host without the interface fails as soon as the
            // fragment is added.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Runs after the view is gone; draw requests still queued are not cancelled here.
        super.onDetach();
        // Dropping the host reference makes onButtonPressed a no-op from here on.
        mListener = null;
        // An interstitial still loading then opens no screen from this fragment.
        if (mInterstitialAd != null) mInterstitialAd.setAdListener(null);
    }

    /**
     * Callback the host implements; onButtonPressed is the only caller in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
