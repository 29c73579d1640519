/*
 * Shows the latest draws of four lottery games on one screen and sends nine buttons to detail,
 * payout, statistics and history screens, sometimes putting a full-screen interstitial ad in front
 * of them. onCreateView binds the views, starts LoadDrawsTask and loads a banner. The task shows a
 * loading dialog and queues one Volley request per game, and each response listener copies that
 * game's JSON fields into its text views. onClick keeps a tap count in the static GlobalVariable
 * fields and either opens the target activity at once or opens it from an ad listener. onAttach
 * requires the host activity to implement OnFragmentInteractionListener.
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
import com.telrivia.states.lotto.Historique.BCExtraHistoricalActivity;
import com.telrivia.states.lotto.Prize.BC49PrizePayoutActivity;
import com.telrivia.states.lotto.Prize.Lotto649PrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.LottoMaxPrizePayoutsActivity;
import com.telrivia.states.lotto.R;
import com.telrivia.states.lotto.Stats.BC49StatisticsActivity;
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
 * Serves as the click listener for all nine buttons itself, so onClick has to tell them apart by
 * view id rather than by separate listener objects.
 */
public class BritishColumbiaFragment extends Fragment implements View.OnClickListener{

    /**
     * Bundle keys that newInstance writes and onCreate reads back; both sides must use the same
     * constants for the strings to round-trip.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";



    /**
     * Copies of the two argument strings. They stay null when the fragment is created without an
     * arguments Bundle, because onCreate reads them only when getArguments() is non-null.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Each button is bound in setButtons and has this fragment as its click listener, so a new
     * button needs both a field here and a case in onClick.
     */
    Button btn_lotto_max_details;
    Button btn_lotto_max_prize_payouts;
    Button btn_lotto_max_statistics;
    Button btn_lotto_649_details;
    Button btn_lotto_649_prize_payouts;
    Button btn_lotto_649_statistics;
    Button btnBc49PrizePayouts;
    Button btnBc49Statistics;
    Button btnBcExtraHistorical;
    /**
     * Lotto Max views: n1 to n8 take the response keys of the same names and tirage_du takes the
     * tirage_du key. Like the other view fields below, they stay null until setTextviews runs in
     * onCreateView, and the request listeners write to them, so the requests must not be queued
     * earlier.
     */
    TextView textview_lotto_max_n1, textview_lotto_max_n2, textview_lotto_max_n3,textview_lotto_max_n4, textview_lotto_max_n5, textview_lotto_max_n6, textview_lotto_max_n7, textview_lotto_max_n8, textview_lotto_max_tirage_du;
    /**
     * Lotto 649 views, filled from keys n1 to n7 and tirage_du of the Lotto 649 response, one
     * fewer number than Lotto Max.
     */
    TextView textview_lotto_649_n1, textview_lotto_649_n2, textview_lotto_649_n3,textview_lotto_649_n4, textview_lotto_649_n5, textview_lotto_649_n6, textview_lotto_649_n7,  textview_lotto_649_tirage_du;
    /**
     * BC 49 views, filled the same way as Lotto 649 from keys n1 to n7 and tirage_du, but from
     * their own request.
     */
    TextView textview_bc_49_n1, textview_bc_49_n2, textview_bc_49_n3,textview_bc_49_n4, textview_bc_49_n5, textview_bc_49_n6, textview_bc_49_n7,  textview_bc_49_tirage_du;
    /**
     * BC Extra views, which take only four numbers, n1 to n4, plus tirage_du.
     */
    TextView textview_bc_extra_n1, textview_bc_extra_n2, textview_bc_extra_n3,textview_bc_extra_n4, textview_bc_extra_tirage_du;
    // ************loadInteracial
    InterstitialAd mInterstitialAd;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached to a host that implements the interface.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through this constructor and restores only the arguments
     * Bundle, so any values must go in through newInstance rather than constructor parameters.
     */
    public BritishColumbiaFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle instead of in fields, so the values survive the
     * fragment being recreated.
     */
    public static BritishColumbiaFragment newInstance(String param1, String param2) {
        BritishColumbiaFragment fragment = new BritishColumbiaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because a fragment made with the plain constructor has no arguments Bundle; in
        // that case both fields keep their null defaults.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would add it twice.
        View view= inflater.inflate(R.layout.fragment_british_columbia, container, false);
        // The views are bound before the task starts because the request listeners write straight
        // into these fields; after that the buttons get their listener.
        setTextviews(view);
        setButtons(view);
        // execute() runs onPreExecute on this main thread before returning, so the loading dialog
        // is up before any request is queued.
        new LoadDrawsTask().execute();

        // load AD
        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                .toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .build();
        // The request configuration applies SDK-wide, so the MA content cap set here covers this
        // banner and any interstitial loaded later; onClick sets the same cap again before each
        // interstitial.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Initialize MobileAds SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The initialization result is ignored; the banner request below goes out without
            // waiting for this callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // R.id.adView must exist in fragment_british_columbia; if it is missing, findViewById
        // returns null and loadAd throws while the view is being created.
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return view;
    }

    // ***********Interstitial loaded
    private void requestNewInterstitial() {
        // Requires mInterstitialAd to exist already; each delayed run() in onClick creates it and
        // sets its ad unit id just before calling this. The builder also registers the given
        // device id as a test device for this request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        // loadAd returns at once; its result arrives later through the AdListener that run() sets
        // on the same instance right after this call.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Every id must exist in fragment_british_columbia. If one is missing, its field stays null,
     * and the first response that writes to it throws a NullPointerException inside the listener's
     * try. That closes the dialog and shows the error dialog instead of the rest of that game's
     * numbers.
     */
    private void setTextviews(View view){
        textview_lotto_max_n1= view.findViewById(R.id.txt_lottomax_n1);
        textview_lotto_max_n2= view.findViewById(R.id.txt_lottomax_n2);
        textview_lotto_max_n3= view.findViewById(R.id.txt_lottomax_n3);
        textview_lotto_max_n4= view.findViewById(R.id.txt_lottomax_n4);
        textview_lotto_max_n5= view.findViewById(R.id.txt_lottomax_n5);
        textview_lotto_max_n6= view.findViewById(R.id.txt_lottomax_n6);
        textview_lotto_max_n7= view.findViewById(R.id.txt_lottomax_n7);
        textview_lotto_max_n8= view.findViewById(R.id.txt_lottomax_n8);
        textview_lotto_max_tirage_du= view.findViewById(R.id.txt_lotto_max_tirage_du);
        textview_lotto_649_n1= view.findViewById(R.id.txt_lotto649_n1);
        textview_lotto_649_n2= view.findViewById(R.id.txt_lotto649_n2);
        textview_lotto_649_n3= view.findViewById(R.id.txt_lotto649_n3);
        textview_lotto_649_n4= view.findViewById(R.id.txt_lotto649_n4);
        textview_lotto_649_n5= view.findViewById(R.id.txt_lotto649_n5);
        textview_lotto_649_n6= view.findViewById(R.id.txt_lotto649_n6);
        textview_lotto_649_n7= view.findViewById(R.id.txt_lotto649_n7);
        textview_lotto_649_tirage_du= view.findViewById(R.id.txt_lotto_649_tirage_du);
        textview_bc_49_n1= view.findViewById(R.id.txt_bc_49_n1);
        textview_bc_49_n2= view.findViewById(R.id.txt_bc_49_n2);
        textview_bc_49_n3= view.findViewById(R.id.txt_bc_49_n3);
        textview_bc_49_n4= view.findViewById(R.id.txt_bc_49_n4);
        textview_bc_49_n5= view.findViewById(R.id.txt_bc_49_n5);
        textview_bc_49_n6= view.findViewById(R.id.txt_bc_49_n6);
        textview_bc_49_n7= view.findViewById(R.id.txt_bc_49_n7);
        textview_bc_49_tirage_du= view.findViewById(R.id.txt_bc_49_tirage_du);
        textview_bc_extra_n1= view.findViewById(R.id.txt_bc_extra_n1);
        textview_bc_extra_n2= view.findViewById(R.id.txt_bc_extra_n2);
        textview_bc_extra_n3= view.findViewById(R.id.txt_bc_extra_n3);
        textview_bc_extra_n4= view.findViewById(R.id.txt_bc_extra_n4);
        textview_bc_extra_tirage_du= view.findViewById(R.id.txt_bc_extra_tirage_du);
    }

    /**
     * Unlike setTextviews, a missing button id fails here and not later, because
     * setOnClickListener is called on the null result right away, inside onCreateView.
     */
    private void setButtons(View view){
        btn_lotto_649_details=view.findViewById(R.id.btnLotto649Details);
        btn_lotto_649_details.setOnClickListener(this);
        btn_lotto_649_prize_payouts=view.findViewById(R.id.btnLotto649PrizePayouts);
        btn_lotto_649_prize_payouts.setOnClickListener(this);
        btn_lotto_649_statistics=view.findViewById(R.id.btnLotto649Statistics);
        btn_lotto_649_statistics.setOnClickListener(this);
        btn_lotto_max_details=view.findViewById(R.id.btnLottoMaxDetails);
        btn_lotto_max_details.setOnClickListener(this);
        btn_lotto_max_prize_payouts=view.findViewById(R.id.btnLottoMaxPrizePayouts);
        btn_lotto_max_prize_payouts.setOnClickListener(this);
        btn_lotto_max_statistics=view.findViewById(R.id.btnLottoMaxStatistics);
        btn_lotto_max_statistics.setOnClickListener(this);
        btnBc49PrizePayouts=view.findViewById(R.id.btnBc49PrizePayouts);
        btnBc49PrizePayouts.setOnClickListener(this);
        btnBc49Statistics=view.findViewById(R.id.btnBc49Statistics);
        btnBc49Statistics.setOnClickListener(this);
        btnBcExtraHistorical=view.findViewById(R.id.btnBcExtraHistorical);
        btnBcExtraHistorical.setOnClickListener(this);

    }

    /**
     * Builds a Volley request with the URL-only JsonArrayRequest constructor, which sends a GET
     * and expects the body to be a JSON array. The result goes to the success listener, and
     * network or parse failures go to the error listener.
     */
    private void callLottoMaxAPI(){
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastLottoMax", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Every element writes to the same nine views, so with a two-element array the
                    // values of element 1 stay on screen. An empty array skips the loop, leaves
                    // the views as they were, and only closes the dialog.
                    for (int i = 0; i<response.length();i++){
                        // getString throws JSONException when a key is missing, and the catch
                        // below handles it. Views already set earlier in that pass keep their new
                        // text, so a partial update can stay on screen.
                        textview_lotto_max_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_lotto_max_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_lotto_max_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_lotto_max_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_lotto_max_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_lotto_max_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_lotto_max_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_lotto_max_n8.setText(response.getJSONObject(i).getString("n8"));
                        textview_lotto_max_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    // Whichever of the four responses arrives first closes the loading dialog they
                    // share. The three later listeners call closeDialog again on the same Message
                    // helper.
                    Message.closeDialog();
                }catch (Exception e){
                    // The dialog is closed before the error is shown, so the loading and error
                    // dialogs are never requested together from this path.
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers transport and HTTP failures from Volley. Here the error dialog gets the
                // message carried by the VolleyError, whatever that holds.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });

        // Each call adds to the app's one Volley request queue. getContext() is only non-null
        // while the fragment is attached.
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }

    /**
     * Same request and listener pattern as callLottoMaxAPI, but for the Lotto 649 endpoint and
     * with seven number keys instead of eight.
     */
    private void callLotto649API(){
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastLotto649", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Same last-element-wins overwrite as in the Lotto Max listener; a missing key
                    // among n1 to n7 or tirage_du jumps to the catch.
                    for (int i = 0; i<response.length();i++){
                        textview_lotto_649_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_lotto_649_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_lotto_649_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_lotto_649_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_lotto_649_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_lotto_649_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_lotto_649_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_lotto_649_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    // Closes the shared dialog whether or not an earlier response already did.
                    Message.closeDialog();
                }catch (Exception e){
                    Message.closeDialog();
                    // e.getMessage() comes from the JSONException or the NullPointerException
                    // thrown in the loop and is shown as is.
                    Message.showErrorDialog(e.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed Lotto 649 request leaves that game's views as the layout set them,
                // while the other games still fill in from their own responses.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });

        // Goes into the same app-wide queue as the other three requests. Volley dispatches them
        // independently, so their responses can come back in any order.
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }

    /**
     * BC 49 version of the same pattern: its own endpoint, seven numbers and tirage_du.
     */
    private void callBC49API(){
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastBC_49", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // With several elements, the last one's numbers are the ones left showing; an
                    // empty array changes nothing but still closes the dialog.
                    for (int i = 0; i<response.length();i++){
                        textview_bc_49_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_bc_49_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_bc_49_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_bc_49_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_bc_49_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_bc_49_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_bc_49_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_bc_49_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    // Success also closes the dialog, so this response may be the one that
                    // dismisses it if it arrives first.
                    Message.closeDialog();
                }catch (Exception e){
                    Message.closeDialog();
                    // A parse or view failure here affects only the BC 49 views; the other games'
                    // listeners are separate objects.
                    Message.showErrorDialog(e.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                // Shows the VolleyError's message for the BC 49 request after closing the dialog.
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });

        // Queued first by LoadDrawsTask, but that sets no order on when its response arrives.
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }

    /**
     * BC Extra version, the smallest of the four: four number keys plus tirage_du from its own
     * endpoint.
     */
    private void callBCExtraAPI(){
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastBC_extra", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Each pass sets five views; as in the other listeners, the last array element
                    // wins and an empty array leaves them untouched.
                    for (int i = 0; i<response.length();i++){
                        textview_bc_extra_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_bc_extra_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_bc_extra_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_bc_extra_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_bc_extra_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    // Closes the dialog on success like the other three listeners.
                    Message.closeDialog();
                }catch (Exception e){
                    // Any exception in the loop, such as a missing n1 to n4 key, ends up here.
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failure for BC Extra: dialog closed, then the error dialog with the
                // VolleyError's message.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });

        // Added to the same queue while LoadDrawsTask's doInBackground is still running, just
        // after the BC 49 request.
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }

    /**
     * All nine cases follow one pattern and differ only in the activity they open. Trace: while
     * first_click is false, the first tap takes the ad path whatever count holds and resets count
     * to 0. The next taps raise count to 1, 2 and 3 and open their screens directly, and the
     * fourth tap after the ad reaches 4 and takes the ad path again.
     */
    @Override
    public void onClick(View v) {

        // An interstitial is shown on the very first click and then on every fourth one
        GlobalVariable.count++;

        // Matching on R.id constants in a switch works here because resource ids are final
        // constants in an application module.
        switch (v.getId()){

            // Lotto 649 details: either the ad path, ending in Lotto649DetailsActivity, or a
            // direct start of it.
            case R.id.btnLotto649Details:
                // count is compared after the increment above, so 4 means this is the fourth tap
                // since the last reset; !first_click is true only until the end of the first
                // onClick ever handled.
                if (GlobalVariable.count== 4 || !GlobalVariable.first_click) {
                    // *********loading AD
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                            .toBuilder()
                            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                            .build();
                    // Sets the MA cap again before this interstitial, because the configuration is
                    // global to the SDK and other code may have changed it since onCreateView.
                    MobileAds.setRequestConfiguration(requestConfiguration);

                    // Initialize MobileAds SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        // The initialization result is not awaited; the interstitial is created
                        // 100 ms later whether or not this callback has fired.
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // The reset happens at once, before the delayed work, so taps made during the
                    // 100 ms delay already count from 0.
                    GlobalVariable.count = 0;
                    // The no-argument Handler binds to the current thread's looper, which is the
                    // main thread here because onClick runs there, so run() and its view and
                    // activity calls execute on the main thread after at least 100 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left the section during the delay.
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set it up.
                            mInterstitialAd = new InterstitialAd(getActivity());
                            // getResources() needs an attached fragment, which the isAdded check
                            // just above ensures for this run.
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            //  ************ LoadIntercial
                            requestNewInterstitial();
                            // The listener is set after loadAd was called, and it is the only
                            // thing that opens the target screen on this path. If the fragment is
                            // detached first, onDetach removes it and no screen opens.
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Code to be executed when an ad finishes loading.
                                    if (mInterstitialAd.isLoaded()) {
                                        // The screen does not open here; it opens from onAdClosed
                                        // once the user dismisses the ad.
                                        mInterstitialAd.show();
                                    } else {
                                        // If the ad reports loaded but isLoaded() is false, the
                                        // user goes straight to the screen without seeing an ad.
                                        startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    // Runs after the user dismisses the interstitial, so the
                                    // details screen opens on top of this fragment's activity.
                                    startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                    // A failed ad load still opens the screen, so a missing ad
                                    // never blocks navigation.
                                    startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                                }
                            });
                        }
                    }, 100);

                }else {
                    // Direct path for the taps between ads: no delay and no ad objects.
                    startActivity(new Intent(getActivity(),Lotto649DetailsActivity.class));
                }

                // Without this break, the Lotto 649 details tap would fall through and start the
                // prize payout flow as well.
                break;

            // Lotto 649 prize payouts: same flow as above with Lotto649PrizePayoutsActivity as the
            // only destination in all four start calls.
            case R.id.btnLotto649PrizePayouts:
                if (GlobalVariable.count== 4 || !GlobalVariable.first_click) {
                    // *********loading AD
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                            .toBuilder()
                            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                            .build();
                    MobileAds.setRequestConfiguration(requestConfiguration);

                    // Initialize MobileAds SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Same early reset, so the cadence counts from this tap whatever case
                    // triggered it.
                    GlobalVariable.count = 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Leaves the delayed work without creating an ad when the fragment is
                            // no longer attached.
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set it up.
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            //  ************ LoadIntercial
                            requestNewInterstitial();
                            // The three callbacks below are the only ways this path reaches the
                            // payouts screen.
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Code to be executed when an ad finishes loading.
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                    startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                                }
                            });
                        }
                    }, 100);

                }else {
                    // Taps where count is 1 to 3 land here.
                    startActivity(new Intent(getActivity(),Lotto649PrizePayoutsActivity.class));
                }

                break;

            // Lotto 649 statistics: same ad-or-direct choice, destination
            // Lotto649StatisticsActivity.
            case R.id.btnLotto649Statistics:
                if (GlobalVariable.count== 4 || !GlobalVariable.first_click) {
                    // *********loading AD
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                            .toBuilder()
                            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                            .build();
                    MobileAds.setRequestConfiguration(requestConfiguration);

                    // Initialize MobileAds SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // The counter is shared through GlobalVariable, so taps in other code that
                    // changes count also shift when this case shows an ad.
                    GlobalVariable.count = 0;
                    // Same 100 ms main-thread delay before the interstitial is built.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set it up.
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            //  ************ LoadIntercial
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Code to be executed when an ad finishes loading.
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        // Fallback when the loaded callback arrives without a
                                        // ready ad.
                                        startActivity(new Intent(getActivity(), Lotto649StatisticsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Lotto649StatisticsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                    startActivity(new Intent(getActivity(), Lotto649StatisticsActivity.class));
                                }
                            });
                        }
                    }, 100);

                }else {
                    startActivity(new Intent(getActivity(),Lotto649StatisticsActivity.class));
                }

                break;

            // Lotto Max details: destination LottoMaxDetailsActivity on both the ad path and the
            // direct path.
            case R.id.btnLottoMaxDetails:
                if (GlobalVariable.count== 4 || !GlobalVariable.first_click) {
                    // *********loading AD
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                            .toBuilder()
                            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                            .build();
                    MobileAds.setRequestConfiguration(requestConfiguration);

                    // Initialize MobileAds SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Reset to 0 so the next ad comes on the fourth tap after this one.
                    GlobalVariable.count = 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Same attachment guard; getActivity() would be null after detachment
                            // and the InterstitialAd would have no context.
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set it up.
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            //  ************ LoadIntercial
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Code to be executed when an ad finishes loading.
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    // Opening the screen only after the ad closes keeps the ad
                                    // from being hidden behind the new activity.
                                    startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                    startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                                }
                            });
                        }
                    }, 100);

                }else {
                    startActivity(new Intent(getActivity(),LottoMaxDetailsActivity.class));
                }

                break;

            // Lotto Max prize payouts: destination LottoMaxPrizePayoutsActivity.
            case R.id.btnLottoMaxPrizePayouts:
                if (GlobalVariable.count== 4 || !GlobalVariable.first_click) {
                    // *********loading AD
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                            .toBuilder()
                            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                            .build();
                    MobileAds.setRequestConfiguration(requestConfiguration);

                    // Initialize MobileAds SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Resets the shared counter before scheduling the ad.
                    GlobalVariable.count = 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set it up.
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            //  ************ LoadIntercial
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Code to be executed when an ad finishes loading.
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    // The payouts screen opens once the ad is dismissed.
                                    startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                    // An ad failure, whatever its errorCode, still leads to the
                                    // payouts screen; the code is not inspected.
                                    startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                                }
                            });
                        }
                    }, 100);

                }else {
                    startActivity(new Intent(getActivity(),LottoMaxPrizePayoutsActivity.class));
                }

                break;

            // Lotto Max statistics: destination LottoMaxStatisticsActivity.
            case R.id.btnLottoMaxStatistics:
                if (GlobalVariable.count== 4 || !GlobalVariable.first_click) {
                    // *********loading AD
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                            .toBuilder()
                            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                            .build();
                    MobileAds.setRequestConfiguration(requestConfiguration);

                    // Initialize MobileAds SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Same reset-then-delay order as the other cases.
                    GlobalVariable.count = 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set it up.
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            //  ************ LoadIntercial
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Code to be executed when an ad finishes loading.
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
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

                }else {
                    // Direct start when no ad is due.
                    startActivity(new Intent(getActivity(),LottoMaxStatisticsActivity.class));
                }

                break;

            // BC 49 prize payouts: destination BC49PrizePayoutActivity.
            case R.id.btnBc49PrizePayouts:
                if (GlobalVariable.count== 4 || !GlobalVariable.first_click) {
                    // *********loading AD
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                            .toBuilder()
                            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                            .build();
                    MobileAds.setRequestConfiguration(requestConfiguration);

                    // Initialize MobileAds SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Same reset before the delayed ad setup.
                    GlobalVariable.count = 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set it up.
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            //  ************ LoadIntercial
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Code to be executed when an ad finishes loading.
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), BC49PrizePayoutActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    // Opens the BC 49 payouts screen after the ad is closed.
                                    startActivity(new Intent(getActivity(), BC49PrizePayoutActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                    startActivity(new Intent(getActivity(), BC49PrizePayoutActivity.class));
                                }
                            });
                        }
                    }, 100);

                }else {
                    startActivity(new Intent(getActivity(),BC49PrizePayoutActivity.class));
                }

                break;

            // BC 49 statistics: destination BC49StatisticsActivity.
            case R.id.btnBc49Statistics:
                if (GlobalVariable.count== 4 || !GlobalVariable.first_click) {
                    // *********loading AD
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                            .toBuilder()
                            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                            .build();
                    MobileAds.setRequestConfiguration(requestConfiguration);

                    // Initialize MobileAds SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Reset of the shared counter for the BC 49 statistics ad path.
                    GlobalVariable.count = 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set it up.
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            //  ************ LoadIntercial
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Code to be executed when an ad finishes loading.
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), BC49StatisticsActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    // Opens the BC 49 statistics screen after the ad is dismissed.
                                    startActivity(new Intent(getActivity(), BC49StatisticsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                    startActivity(new Intent(getActivity(), BC49StatisticsActivity.class));
                                }
                            });
                        }
                    }, 100);

                }else {
                    startActivity(new Intent(getActivity(),BC49StatisticsActivity.class));
                }

                break;

            // BC Extra history: the one case that opens a history screen,
            // BCExtraHistoricalActivity, on both paths.
            case R.id.btnBcExtraHistorical:
                if (GlobalVariable.count== 4 || !GlobalVariable.first_click) {
                    // *********loading AD
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                            .toBuilder()
                            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                            .build();
                    MobileAds.setRequestConfiguration(requestConfiguration);

                    // Initialize MobileAds SDK.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Same reset before the delay.
                    GlobalVariable.count = 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Create the InterstitialAd and set it up.
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            //  ************ LoadIntercial
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Code to be executed when an ad finishes loading.
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), BCExtraHistoricalActivity.class));
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    // Opens the history screen after the ad is dismissed.
                                    startActivity(new Intent(getActivity(), BCExtraHistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                    startActivity(new Intent(getActivity(), BCExtraHistoricalActivity.class));
                                }
                            });
                        }
                    }, 100);

                }else {
                    // Direct start when no ad is due.
                    startActivity(new Intent(getActivity(),BCExtraHistoricalActivity.class));
                }

                // Last case; a click from a view whose id matches none of the nine cases skips the
                // switch but has still raised count.
                break;
        }
        // Set after the switch, so the first tap's case still sees first_click false; from then on
        // only count decides.
        GlobalVariable.first_click = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the activity title is set back to this section's name after
        // returning from any of the opened screens.
        getActivity().setTitle(getResources().getString(R.string.british_columbia));
    }

    /**
     * Forwards the Uri to the host activity only while attached; after onDetach the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check makes the host contract fail fast at attach time instead of at the first
        // onButtonPressed.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // A host that does not implement the interface gets a RuntimeException naming the
            // context.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference means onButtonPressed stops forwarding once the fragment is
        // detached.
        mListener = null;
        // An interstitial still loading then opens no screen from this fragment.
        if (mInterstitialAd != null) mInterstitialAd.setAdListener(null);
    }

    /**
     * Contract the host activity must implement for onAttach to succeed; its single method
     * receives the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * A background task whose only work is to queue the four draw requests after showing the
     * loading dialog, which the first response closes.
     */
    public class LoadDrawsTask extends AsyncTask<Void,Void,Void> {
        /**
         * Runs on the main thread before doInBackground, so the dialog appears as soon as
         * execute() is called from onCreateView.
         */
        @Override
        protected void onPreExecute() {
            // The loading dialog shows a fixed French waiting message and needs a context, which
            // getContext() provides while the fragment is attached.
            Message.showLoadingDialog("Veuillez patienter...",getContext());
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread; it only adds requests, so it finishes almost at once and never
         * touches the views itself.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            // These calls only queue Volley requests and return at once. The responses arrive
            // later through the listeners on the main thread, and the first one closes the
            // loading dialog.
            callBC49API();
            // The four requests are queued in this order (BC 49, BC Extra, Lotto Max, Lotto 649),
            // but each response updates only its own views whenever it arrives.
            callBCExtraAPI();
            callLottoMaxAPI();
            callLotto649API();
            // The task declares Void as its result type, so there is no value to return.
            return null;
        }

        /**
         * Receives the null from doInBackground on the main thread and adds no work beyond the
         * superclass call.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            // The dialog stays up once the four requests are queued: the listeners close it
            // when their responses come back.
            super.onPostExecute(aVoid);
        }
    }
}
