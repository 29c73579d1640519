/*
 * Builds a home screen that shows the latest numbers for three draw games, plus nine buttons that
 * open per-game details, prize-payout and statistics activities. onCreateView binds the views and
 * then starts LoadDrawsTask, which queues one Volley request per game. Each response writes into
 * the text-view fields bound earlier and closes the loading dialog that onPreExecute showed, or it
 * shows an error dialog. onClick counts clicks in the static GlobalVariable.count. On the clicks
 * that the counter and first_click select, it builds an interstitial ad after a 100 ms delay and
 * opens the chosen activity once the ad is closed or fails to load. The host activity must
 * implement OnFragmentInteractionListener, because onAttach throws otherwise.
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
import com.telrivia.states.lotto.Details.DailyGrandDetailsActivity;
import com.telrivia.states.lotto.Details.Lotto649DetailsActivity;
import com.telrivia.states.lotto.Details.LottoMaxDetailsActivity;
import com.telrivia.states.lotto.Prize.DailyGrandPrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.Lotto649PrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.LottoMaxPrizePayoutsActivity;
import com.telrivia.states.lotto.R;
import com.telrivia.states.lotto.Stats.DailyGrandStatisticsActivity;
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
 * Acts as the click listener for all nine buttons, so onClick tells them apart by view id. Every
 * view field below is set from the layout inflated in onCreateView.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {



    /**
     * setButtons binds each button and registers this fragment as its click listener. onClick
     * never reads these fields and routes by view id instead.
     */
    Button btn_lotto_max_details,btn_lotto_max_prize_payouts,btn_lotto_max_statistics;
    Button btn_lotto_649_details,btn_lotto_649_prize_payouts,btn_lotto_649_statistics;
    Button btn_daily_details,btn_daily_prize_payouts,btn_daily_statistics;
    /**
     * Bundle keys shared by newInstance, which writes the two arguments, and onCreate, which reads
     * them back. Both sides must use the same key for a value to round-trip.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Host activity, cast in onAttach and cleared in onDetach. onButtonPressed forwards only while
     * this is non-null.
     */
    private OnFragmentInteractionListener mListener;


    /**
     * Replaced by a new InterstitialAd on every ad-path click, inside the delayed runnable.
     * requestNewInterstitial and the AdListener callbacks read this field rather than a local, so
     * they act on whichever ad was created last.
     */
    InterstitialAd mInterstitialAd;


    /**
     * Eight number slots plus the tirage_du slot for the LottoMax row. callLottoMaxAPI fills them
     * from the JSON keys n1 to n8 and tirage_du.
     */
    TextView textview_lotto_max_n1,textview_lotto_max_n2,textview_lotto_max_n3,textview_lotto_max_n4,textview_lotto_max_n5,textview_lotto_max_n6,textview_lotto_max_n7,textview_lotto_max_n8,textview_lotto_max_tirage_du;
    /**
     * Seven number slots plus tirage_du for the Lotto649 row, filled by callLotto649API from the
     * keys n1 to n7.
     */
    TextView textview_lotto_649_n1,textview_lotto_649_n2,textview_lotto_649_n3,textview_lotto_649_n4,textview_lotto_649_n5,textview_lotto_649_n6,textview_lotto_649_n7,textview_lotto_649_tirage_du;
    /**
     * Six number slots plus tirage_du for the DailyGrand row, filled by callDailyGrandAPI from the
     * keys n1 to n6.
     */
    TextView textview_daily_n1,textview_daily_n2,textview_daily_n3,textview_daily_n4,textview_daily_n5,textview_daily_n6,textview_daily_tirage_du;



    /**
     * Puts both strings into the arguments Bundle instead of constructor fields. The framework
     * recreates fragments through the empty constructor and hands the saved arguments back, and
     * onCreate then reads them into mParam1 and mParam2.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must stay public and take no arguments so the framework can recreate the fragment. Arguments
     * go through newInstance instead.
     */
    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the plain constructor has no arguments, so both params then stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);





        // The binding calls must run before LoadDrawsTask starts, because its response callbacks
        // write straight into these fields. A field left null would throw inside the listener's
        // try block, and the user would see an error dialog instead of numbers.
        setTextviews(view);
        setButtons(view);

        // Each created view starts a new task. A view rebuilt after the user comes back here
        // therefore queues three fresh requests and shows the loading dialog again.
        new LoadDrawsTask().execute();


        // Caps ad content at the MA rating. MobileAds holds one process-wide configuration, so the
        // cap also covers every later ad request; onClick sets the same value again before each
        // interstitial.
        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // The completion listener is empty, so nothing waits for initialization. The banner
        // request below is sent right away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner loads once per created view with a default request. It does not go through
        // requestNewInterstitial.
        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        return view;
    }



    /**
     * Precondition: mInterstitialAd must already be created and given its ad unit id, as the
     * delayed runnables in onClick do just before calling this. Called while the field is still
     * null, loadAd would throw.
     */
    private void requestNewInterstitial() {
        // Adds one registered test device id to an otherwise default request. Each call builds a
        // fresh request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * Binds all 24 display fields from the inflated layout. findViewById returns null for an id
     * that is not in the layout, and the matching response callback would then fail and show its
     * error dialog.
     */
    private void setTextviews(View view)
    {

        textview_lotto_max_n1       = view.findViewById(R.id.txt_lottomax_n1);
        textview_lotto_max_n2       = view.findViewById(R.id.txt_lottomax_n2);
        textview_lotto_max_n3       = view.findViewById(R.id.txt_lottomax_n3);
        textview_lotto_max_n4       = view.findViewById(R.id.txt_lottomax_n4);
        textview_lotto_max_n5       = view.findViewById(R.id.txt_lottomax_n5);
        textview_lotto_max_n6       = view.findViewById(R.id.txt_lottomax_n6);
        textview_lotto_max_n7       = view.findViewById(R.id.txt_lottomax_n7);
        textview_lotto_max_n8       = view.findViewById(R.id.txt_lottomax_n8);
        textview_lotto_max_tirage_du= view.findViewById(R.id.txt_lottomax_tirage_du);

        textview_lotto_649_n1       = view.findViewById(R.id.txt_lotto649_n1);
        textview_lotto_649_n2       = view.findViewById(R.id.txt_lotto649_n2);
        textview_lotto_649_n3       = view.findViewById(R.id.txt_lotto649_n3);
        textview_lotto_649_n4       = view.findViewById(R.id.txt_lotto649_n4);
        textview_lotto_649_n5       = view.findViewById(R.id.txt_lotto649_n5);
        textview_lotto_649_n6       = view.findViewById(R.id.txt_lotto649_n6);
        textview_lotto_649_n7       = view.findViewById(R.id.txt_lotto649_n7);
        textview_lotto_649_tirage_du= view.findViewById(R.id.txt_lotto649_tirage_du);

        textview_daily_n1          = view.findViewById(R.id.txt_daily_n1);
        textview_daily_n2         = view.findViewById(R.id.txt_daily_n2);
        textview_daily_n3         = view.findViewById(R.id.txt_daily_n3);
        textview_daily_n4         = view.findViewById(R.id.txt_daily_n4);
        textview_daily_n5         = view.findViewById(R.id.txt_daily_n5);
        textview_daily_n6         = view.findViewById(R.id.txt_daily_n6);
        textview_daily_tirage_du   = view.findViewById(R.id.txt_daily_tirage_du);



    }

    /**
     * Binds the nine buttons and points each one at this fragment's onClick. Every id registered
     * here needs a matching case in onClick's switch; otherwise its clicks only bump the counter
     * and set first_click.
     */
    private void setButtons(View view)
    {
        btn_lotto_649_details        = view.findViewById(R.id.btnLotto649Details);
        btn_lotto_649_details.setOnClickListener(HomeFragment.this);

        btn_lotto_649_prize_payouts  = view.findViewById(R.id.btnLotto649PrizePayouts);
        btn_lotto_649_prize_payouts.setOnClickListener(HomeFragment.this);

        btn_lotto_649_statistics     = view.findViewById(R.id.btnLotto649Statistics);
        btn_lotto_649_statistics.setOnClickListener(HomeFragment.this);

        btn_lotto_max_details        = view.findViewById(R.id.btnLottoMaxDetails);
        btn_lotto_max_details.setOnClickListener(HomeFragment.this);

        btn_lotto_max_prize_payouts  = view.findViewById(R.id.btnLottoMaxPrizePayouts);
        btn_lotto_max_prize_payouts.setOnClickListener(HomeFragment.this);

        btn_lotto_max_statistics     = view.findViewById(R.id.btnLottoMaxStatistics);
        btn_lotto_max_statistics.setOnClickListener(HomeFragment.this);


        btn_daily_details            = view.findViewById(R.id.btnDailyGrandDetails);
        btn_daily_details.setOnClickListener(HomeFragment.this);


        btn_daily_prize_payouts      = view.findViewById(R.id.btnDailyGrandPrizePayouts);
        btn_daily_prize_payouts.setOnClickListener(HomeFragment.this);
        btn_daily_statistics         = view.findViewById(R.id.btnDailyGrandStatistics);
        btn_daily_statistics.setOnClickListener(HomeFragment.this);

    }



    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, so the activity title reads app_name after the user returns
        // from any of the screens this fragment starts.
        getActivity().setTitle(getResources().getString(R.string.app_name));

    }

    /**
     * Passes a Uri to the host activity. When mListener is null, as after onDetach, the call does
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
        // Fails at attach time, before any view is built. A host that does not implement the
        // interface gets a RuntimeException that names the host.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Undoes the cast made in onAttach, so the fragment stops calling into the old host.
        super.onDetach();
        mListener = null;
        // An interstitial still loading then opens no screen from this fragment.
        if (mInterstitialAd != null) mInterstitialAd.setAdListener(null);
    }

    /**
     * Handles all nine buttons, and each case opens one activity either directly or behind an
     * interstitial ad. The counter and first_click live in GlobalVariable, so any other code that
     * changes them also shifts this schedule.
     */
    @Override
    public void onClick(View view) {

        // Incremented before the switch, so every case tests the new value. A click on an id with
        // no case still counts.
        GlobalVariable.count = GlobalVariable.count + 1;

        switch (view.getId()) {
            case R.id.btnLotto649Details:

                // The direct path is taken unless this is the fourth counted click or first_click
                // is false. Worked example with first_click true and count 0: three clicks make
                // count 1, 2 and 3 and open their screens directly. The next click makes it 4,
                // takes the ad branch and resets it to 0. So every fourth click, across all nine
                // buttons together, shows an ad.
                if (GlobalVariable.count!=4 && GlobalVariable.first_click )
                {
                    startActivity(new Intent(getActivity(),Lotto649DetailsActivity.class));

                }
                else {

                    // Sets the MA content cap again and re-runs initialize before this
                    // interstitial. The empty completion listener means the delayed load below
                    // does not wait for it.
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });

                    // Reset before the delay, so clicks made during the 100 ms start a new count
                    // from zero. With first_click true they open their screens directly and do not
                    // re-enter this branch.
                    GlobalVariable.count = 0;
                    // new Handler() binds to the calling thread's looper, which for a click is the
                    // main thread. The runnable therefore runs on the UI thread about 100 ms later
                    // and may use the fragment's activity and resources.
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    // The user may have left the section during the delay.
                                    if (!isAdded()) return;
                                    // Each ad-path click builds a fresh ad tied to the current
                                    // activity and overwrites the field. The ad unit id must be
                                    // set before requestNewInterstitial loads it.
                                    mInterstitialAd = new InterstitialAd(getActivity());
                                    mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                                    requestNewInterstitial();
                                    // The listener is attached after loadAd is called. The load
                                    // finishes asynchronously, so its callbacks come after this
                                    // line has run.
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            // Exactly one route leads to the screen. A shown ad
                                            // opens it from onAdClosed, an ad that reports not
                                            // loaded opens it here at once, and a failed load
                                            // opens it from onAdFailedToLoad.
                                            if (mInterstitialAd.isLoaded()) {
                                                mInterstitialAd.show();
                                            } else {
                                                startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                                            }
                                        }

                                        @Override
                                        public void onAdClosed() {
                                            // Runs after the user dismisses the interstitial, so
                                            // the target screen appears only once the ad is gone.
                                            startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                                        }

                                        @Override
                                        public void onAdFailedToLoad(int i) {
                                            // The error code is ignored. Any load failure still
                                            // opens the screen, so a missing ad does not block
                                            // navigation.
                                            startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                                        }
                                    });

                                }
                            },
                            100);
                }


                break;


            // Same flow as the first case, with Lotto649PrizePayoutsActivity as the target. The
            // three startActivity calls in the listener must name the same class as the direct
            // path, or the ad path would land on a different screen.
            case R.id.btnLotto649PrizePayouts:

                if (GlobalVariable.count!=4 && GlobalVariable.first_click)
                {
                    startActivity(new Intent(getActivity(),Lotto649PrizePayoutsActivity.class));
                }
                else {
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    GlobalVariable.count = 0;
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    // Without this guard, getActivity() and getResources() would
                                    // run on a fragment that is no longer attached. Returning here
                                    // drops the navigation for this click.
                                    if (!isAdded()) return;
                                    mInterstitialAd = new InterstitialAd(getActivity());
                                    mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                                    requestNewInterstitial();
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            // show needs a loaded ad, so isLoaded is checked
                                            // first. If it reports false, the screen opens at
                                            // once.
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
                                        public void onAdFailedToLoad(int i) {
                                            startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                                        }
                                    });

                                }
                            },
                            100);
                }

                break;

            // Targets Lotto649StatisticsActivity. Only the class name differs from the cases
            // above, so any change to the ad flow has to be copied into all nine cases.
            case R.id.btnLotto649Statistics:

                if (GlobalVariable.count != 4 && GlobalVariable.first_click)
                {
                    startActivity(new Intent(getActivity(),Lotto649StatisticsActivity.class));

                }
                else {
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });

                    // The count resets to 0 here whether this branch was entered by reaching 4 or
                    // because first_click was false. For example, count 2 with first_click false
                    // also restarts the cycle.
                    GlobalVariable.count = 0;
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (!isAdded()) return;
                                    mInterstitialAd = new InterstitialAd(getActivity());
                                    mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                                    requestNewInterstitial();
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            if (mInterstitialAd.isLoaded()) {
                                                mInterstitialAd.show();
                                            } else {
                                                startActivity(new Intent(getActivity(), Lotto649StatisticsActivity.class));
                                            }
                                        }

                                        @Override
                                        public void onAdClosed() {
                                            startActivity(new Intent(getActivity(), Lotto649StatisticsActivity.class));
                                        }

                                        @Override
                                        public void onAdFailedToLoad(int i) {
                                            startActivity(new Intent(getActivity(), Lotto649StatisticsActivity.class));
                                        }
                                    });

                                }
                            },
                            100);
                }




                break;
            // First of the three LottoMax cases. Its targets are the LottoMax activities that
            // match the textview_lotto_max_* row.
            case R.id.btnLottoMaxDetails:

                if (GlobalVariable.count != 4 && GlobalVariable.first_click)
                {
                    startActivity(new Intent(getActivity(),LottoMaxDetailsActivity.class));
                }
                else {
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });

                    GlobalVariable.count = 0;
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (!isAdded()) return;
                                    mInterstitialAd = new InterstitialAd(getActivity());
                                    mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                                    requestNewInterstitial();
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            if (mInterstitialAd.isLoaded()) {
                                                mInterstitialAd.show();
                                            } else {
                                                startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                                            }
                                        }

                                        @Override
                                        public void onAdClosed() {
                                            startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                                        }

                                        @Override
                                        public void onAdFailedToLoad(int i) {
                                            startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                                        }
                                    });

                                }
                            },
                            100);
                }

                break;

            case R.id.btnLottoMaxPrizePayouts:

                if (GlobalVariable.count!=4 && GlobalVariable.first_click)
                {
                    startActivity(new Intent(getActivity(),LottoMaxPrizePayoutsActivity.class));
                }
                else {
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });

                    GlobalVariable.count = 0;
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (!isAdded()) return;
                                    mInterstitialAd = new InterstitialAd(getActivity());
                                    mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                                    requestNewInterstitial();
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            if (mInterstitialAd.isLoaded()) {
                                                mInterstitialAd.show();
                                            } else {
                                                startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                                            }
                                        }

                                        @Override
                                        public void onAdClosed() {
                                            startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                                        }

                                        @Override
                                        public void onAdFailedToLoad(int i) {
                                            startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                                        }
                                    });

                                }
                            },
                            100);
                }

                break;

            case R.id.btnLottoMaxStatistics:

                // Targets LottoMaxStatisticsActivity, following the same counter test and the same
                // three-callback navigation as every other case.
                if (GlobalVariable.count != 4 && GlobalVariable.first_click)
                {
                    startActivity(new Intent(getActivity(),LottoMaxStatisticsActivity.class));

                }
                else {
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });

                    GlobalVariable.count = 0;
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (!isAdded()) return;
                                    mInterstitialAd = new InterstitialAd(getActivity());
                                    mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                                    requestNewInterstitial();
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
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
                                        public void onAdFailedToLoad(int i) {
                                            startActivity(new Intent(getActivity(), LottoMaxStatisticsActivity.class));
                                        }
                                    });

                                }
                            },
                            100);
                }

                break;


            case R.id.btnDailyGrandDetails:

                // The DailyGrand cases use the same shared counter. Clicks on the LottoMax or
                // Lotto649 buttons therefore count toward an ad shown here, and the other way
                // round.
                if (GlobalVariable.count != 4 && GlobalVariable.first_click)
                {
                    startActivity(new Intent(getActivity(),DailyGrandDetailsActivity.class));

                }
                else {
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });

                    GlobalVariable.count = 0;
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (!isAdded()) return;
                                    mInterstitialAd = new InterstitialAd(getActivity());
                                    mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                                    requestNewInterstitial();
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            if (mInterstitialAd.isLoaded()) {
                                                mInterstitialAd.show();
                                            } else {
                                                startActivity(new Intent(getActivity(), DailyGrandDetailsActivity.class));
                                            }
                                        }

                                        @Override
                                        public void onAdClosed() {
                                            startActivity(new Intent(getActivity(), DailyGrandDetailsActivity.class));
                                        }

                                        @Override
                                        public void onAdFailedToLoad(int i) {
                                            startActivity(new Intent(getActivity(), DailyGrandDetailsActivity.class));
                                        }
                                    });

                                }
                            },
                            100);
                }

                break;


            case R.id.btnDailyGrandPrizePayouts:

                // Targets DailyGrandPrizePayoutsActivity. The direct path and the ad path must
                // both name this class so the button always reaches the same screen.
                if (GlobalVariable.count != 4 && GlobalVariable.first_click)
                {
                    startActivity(new Intent(getActivity(),DailyGrandPrizePayoutsActivity.class));

                }
                else {
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });

                    GlobalVariable.count = 0;
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (!isAdded()) return;
                                    mInterstitialAd = new InterstitialAd(getActivity());
                                    mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                                    requestNewInterstitial();
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            if (mInterstitialAd.isLoaded()) {
                                                mInterstitialAd.show();
                                            } else {
                                                startActivity(new Intent(getActivity(), DailyGrandPrizePayoutsActivity.class));
                                            }
                                        }

                                        @Override
                                        public void onAdClosed() {
                                            startActivity(new Intent(getActivity(), DailyGrandPrizePayoutsActivity.class));
                                        }

                                        @Override
                                        public void onAdFailedToLoad(int i) {
                                            startActivity(new Intent(getActivity(), DailyGrandPrizePayoutsActivity.class));
                                        }
                                    });

                                }
                            },
                            100);
                }

                break;
            case R.id.btnDailyGrandStatistics:

                // Last case. A button id added to setButtons needs its own case like this one, or
                // its clicks fall through the switch and only update the counters.
                if (GlobalVariable.count != 4 && GlobalVariable.first_click)
                {
                    startActivity(new Intent(getActivity(),DailyGrandStatisticsActivity.class));

                }
                else {
                    RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });

                    GlobalVariable.count = 0;
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (!isAdded()) return;
                                    mInterstitialAd = new InterstitialAd(getActivity());
                                    mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                                    requestNewInterstitial();
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            if (mInterstitialAd.isLoaded()) {
                                                mInterstitialAd.show();
                                            } else {
                                                startActivity(new Intent(getActivity(), DailyGrandStatisticsActivity.class));
                                            }
                                        }

                                        @Override
                                        public void onAdClosed() {
                                            startActivity(new Intent(getActivity(), DailyGrandStatisticsActivity.class));
                                        }

                                        @Override
                                        public void onAdFailedToLoad(int i) {
                                            startActivity(new Intent(getActivity(), DailyGrandStatisticsActivity.class));
                                        }
                                    });

                                }
                            },
                            100);
                }

                break;

        }

        // Set after the switch, so the click that sets it has already used the old value. From
        // then on, only the counter picks the ad branch.
        GlobalVariable.first_click = true;
    }






    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with whatever Uri its caller passes.
         */
        void onFragmentInteraction(Uri uri);
    }

    /**
     * This task only enqueues three Volley requests. Adding to a queue does not block, so
     * doInBackground returns at once; the loading dialog closes when the first response arrives.
     */
    public class LoadDrawsTask extends AsyncTask<Void,Void,Void> {
         @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the dialog is up before any
            // request is queued.
            Message.showLoadingDialog("Veuillez patienter...",getContext());
            super.onPreExecute();
        }

        /**
         * Each call only builds a request and adds it to the queue. Volley delivers results later
         * on the main thread by default, which is why the listeners can write to views.
         */
        @Override
        protected Void doInBackground(Void... voids) {


            // This order sets only the queue order. Responses can arrive in any order, and each
            // one closes the dialog on its own.
            callLottoMaxAPI();
            callLotto649API();
            callDailyGrandAPI();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
    /**
     * Requests the latest LottoMax draw as a JSON array of objects with the keys n1 to n8 and
     * tirage_du. Every element is written into the same nine views, so with several elements the
     * last one stays shown. An empty array leaves the views unchanged and only closes the dialog.
     */
    private void callLottoMaxAPI()
    {



        // A GET request built from the URL alone. The body must parse as a JSON array; otherwise
        // Volley reports a parse error to the error listener below.
        JsonArrayRequest request = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastLottoMax", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {


                try {
                    for (int i = 0; i < response.length(); i++)
                    {
                        // getString throws JSONException for a missing key, and the catch below
                        // turns that into an error dialog. Views already set earlier in the loop
                        // keep their new text.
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
                    // Closed only after every view of this row is set. The two failure paths below
                    // make the same close call, so every outcome of this request closes the
                    // dialog.
                    Message.closeDialog();
                }
                catch (Exception e)
                {
                    Message.closeDialog();
                    // The exception message goes to the user as it is.
                    Message.showErrorDialog(e.getMessage(),getContext());
                }
             }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Covers network, HTTP status and body-parse failures alike. error.getMessage()
                // may be null for some of them, and that value is passed on unchanged.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
              }
        });

        // The three calls share the app's one RequestQueue.
        AppRequestQueue.get(getContext()).add(request);

    }

    /**
     * Same shape as callLottoMaxAPI, but for the Lotto649 row: it reads the keys n1 to n7 and
     * tirage_du into eight views. The array handling and dialog rules are the same.
     */
    private void callLotto649API()
    {


        JsonArrayRequest request = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastLotto649", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {


                try {
                    // Example: a two-element array writes element 0, then overwrites all eight
                    // views with element 1.
                    for (int i = 0; i < response.length(); i++)
                    {
                        textview_lotto_649_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_lotto_649_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_lotto_649_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_lotto_649_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_lotto_649_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_lotto_649_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_lotto_649_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_lotto_649_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                }
                catch (Exception e)
                {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });

        // getContext() is read when the request is queued, on the background thread of
        // LoadDrawsTask.
        AppRequestQueue.get(getContext()).add(request);

    }

    /**
     * Fills the DailyGrand row from the keys n1 to n6 and tirage_du. It has six number slots,
     * fewer than the other two rows.
     */
    private void callDailyGrandAPI()
    {


        JsonArrayRequest request = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastDailyGrand", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

               try {
                    // An empty array skips the loop, so the row keeps the text it had from the
                    // layout or an earlier load.
                    for (int i = 0; i < response.length(); i++)
                    {
                        textview_daily_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_daily_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_daily_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_daily_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_daily_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_daily_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_daily_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                }
                catch (Exception e)
                {
                    Message.closeDialog();
                    // A failure here shows its own error dialog for this row only. The other two
                    // rows are filled or fail independently.
                    Message.showErrorDialog(e.getMessage(),getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });

        // Queued last, but its callback may still run before the other two.
        AppRequestQueue.get(getContext()).add(request);

    }

}
