/*
 * Shows the most recent draw of fifteen lottery games on one screen and sends its twenty-two
 * buttons to detail, payout, statistics and history screens. onCreateView binds the TextView and
 * Button fields, then runs LoadDrawsTask, whose worker thread enqueues one Volley JSON-array
 * request per game; each listener writes its game's values into the bound views and closes the
 * loading dialog. onClick raises the static GlobalVariable.count and, when it reaches 4 or while
 * GlobalVariable.first_click is false, resets it and shows an interstitial before the screen
 * opens; other taps open the screen at once. The host activity must implement
 * OnFragmentInteractionListener.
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
import com.telrivia.states.lotto.Historique.EncoreHistoricalActivity;
import com.telrivia.states.lotto.Historique.EncoreMiddayHistoricalActivity;
import com.telrivia.states.lotto.Historique.KenoDaillyHistoricalActivity;
import com.telrivia.states.lotto.Historique.KenoDaillyMiddayHistoricalActivity;
import com.telrivia.states.lotto.Historique.Pick2EveningHistoricalActivity;
import com.telrivia.states.lotto.Historique.Pick2MiddayHistoricalActivity;
import com.telrivia.states.lotto.Historique.Pick3HistoricalActivity;
import com.telrivia.states.lotto.Historique.Pick3MiddayHistoricalActivity;
import com.telrivia.states.lotto.Historique.Pick4HistoricalActivity;
import com.telrivia.states.lotto.Historique.Pick4MiddayHistoricalActivity;
import com.telrivia.states.lotto.Prize.Lotto649PrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.LottoMaxPrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.Ontario49PrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.OntarioLottarioPrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.OntarioMegadicePrizePayoutsActivity;
import com.telrivia.states.lotto.R;
import com.telrivia.states.lotto.Stats.Lotto649StatisticsActivity;
import com.telrivia.states.lotto.Stats.LottoMaxStatisticsActivity;
import com.telrivia.states.lotto.Stats.Ontario49StatisticsActivity;
import com.telrivia.states.lotto.Stats.OntarioLottarioStatisticsActivity;
import com.telrivia.states.lotto.Stats.OntarioMegadiceStatisticsActivity;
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
 * Acts as the OnClickListener of every button it binds, so all taps arrive in one onClick that
 * tells them apart by view id. The framework may recreate it through the public no-argument
 * constructor, which is why its inputs travel in the arguments Bundle built by newInstance.
 */
public class OntarioFragment extends Fragment implements View.OnClickListener {

    /**
     * Keys shared by newInstance, which writes the two strings into the arguments Bundle, and
     * onCreate, which reads them back; renaming one side alone would leave the params null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled from the arguments in onCreate; both stay null when the fragment was built with the
     * bare constructor, and getString also yields null for a key that was never put.
     */
    private String mParam1;
    private String mParam2;
    /**
     * The host activity as cast in onAttach; it is non-null only between onAttach and onDetach,
     * and onButtonPressed checks it before use.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Targets for the fetched draws, bound by setTextviews and written by the call*API listeners.
     * Each nK view shows the response key of the same name, and each tirage_du view shows the
     * tirage_du key. Lotto Max has eight numbers; Lotto 649, Lottario, Ontario 49 and Megadice
     * have seven; both Keno draws have twenty; Pick 4, Pick 3 and Pick 2 have four, three and two;
     * each Encore has one.
     */
    TextView textview_ontario_lottario_n1,
            textview_ontario_lottario_n2,
            textview_ontario_lottario_n3,
            textview_ontario_lottario_n4,
            textview_ontario_lottario_n5,
            textview_ontario_lottario_n6,
            textview_ontario_lottario_n7,
            textview_ontario_lottario_tirage_du,


            textview_ontario_pick2_evening_tirage_du,
            textview_ontario_pick2_evening_n1,
            textview_ontario_pick2_evening_n2,


            textview_ontario_pick2_midday_tirage_du,
            textview_ontario_pick2_midday_n1,
            textview_ontario_pick2_midday_n2,


            textview_ontario_pick3_evening_tirage_du,
            textview_ontario_pick3_evening_n1,
            textview_ontario_pick3_evening_n2,
            textview_ontario_pick3_evening_n3,


            textview_ontario_pick3_midday_tirage_du,
            textview_ontario_pick3_midday_n1,
            textview_ontario_pick3_midday_n2,
            textview_ontario_pick3_midday_n3,


            textview_ontario_pick4_evening_tirage_du,
            textview_ontario_pick4_evening_n1,
            textview_ontario_pick4_evening_n2,
            textview_ontario_pick4_evening_n3,
            textview_ontario_pick4_evening_n4,


            textview_ontario_pick4_midday_tirage_du,
            textview_ontario_pick4_midday_n1,
            textview_ontario_pick4_midday_n2,
            textview_ontario_pick4_midday_n3,
            textview_ontario_pick4_midday_n4,
            textview_encore_evening_n1,
            textview_encore_evening_tirage_du,
            textview_keno_midday_n1,
            textview_keno_midday_n2,
            textview_keno_midday_n3,
            textview_keno_midday_n4,
            textview_keno_midday_n5,
            textview_keno_midday_n6,
            textview_keno_midday_n7,
            textview_keno_midday_n8,
            textview_keno_midday_n9,
            textview_keno_midday_n10,
            textview_keno_midday_n11,
            textview_keno_midday_n12,
            textview_keno_midday_n13,
            textview_keno_midday_n14,
            textview_keno_midday_n15,
            textview_keno_midday_n16,
            textview_keno_midday_n17,
            textview_keno_midday_n18,
            textview_keno_midday_n19,
            textview_keno_midday_n20,
            textview_keno_midday_tirage_du,
            textview_keno_n1,
            textview_keno_n2,
            textview_keno_n3,
            textview_keno_n4,
            textview_keno_n5,
            textview_keno_n6,
            textview_keno_n7,
            textview_keno_n8,
            textview_keno_n9,
            textview_keno_n10,
            textview_keno_n11,
            textview_keno_n12,
            textview_keno_n13,
            textview_keno_n14,
            textview_keno_n15,
            textview_keno_n16,
            textview_keno_n17,
            textview_keno_n18,
            textview_keno_n19,
            textview_keno_n20,
            textview_keno_tirage_du,
            textview_ontario_49_n1,
            textview_ontario_49_n2,
            textview_ontario_49_n3,
            textview_ontario_49_n4,
            textview_ontario_49_n5,
            textview_ontario_49_n6,
            textview_ontario_49_n7,
            textview_ontario_49_tirage_du,
            textview_megadice_n1,
            textview_megadice_n2,
            textview_megadice_n3,
            textview_megadice_n4,
            textview_megadice_n5,
            textview_megadice_n6,
            textview_megadice_n7,
            textview_megadice_tirage_du,
            textview_encore_midday_n1,
            textview_encore_midday_tirage_du,
            textview_lotto_649_n1,
            textview_lotto_649_n2,
            textview_lotto_649_n3,
            textview_lotto_649_n4,
            textview_lotto_649_n5,
            textview_lotto_649_n6,
            textview_lotto_649_n7,
            textview_lotto_649_tirage_du,
            textview_lotto_max_n1,
            textview_lotto_max_n2,
            textview_lotto_max_n3,
            textview_lotto_max_n4,
            textview_lotto_max_n5,
            textview_lotto_max_n6,
            textview_lotto_max_n7,
            textview_lotto_max_n8,
            textview_lotto_max_tirage_du;

    /**
     * Twenty-two buttons, one per target screen, each bound in setButtons with this fragment as
     * listener; onClick has a case for each of their ids.
     */
    Button btn_lotto_649_details,
            btn_lotto_649_prize_payouts,
            btn_lotto_649_statistics,
            btn_lotto_max_details,
            btn_lotto_max_statistics,
            btn_lotto_max_prize_payouts,
            btn_encore_midday_historical,
            btn_megadice_prize_payouts,
            btn_megadice_statistics,
            btn_ontario49_prize_payouts,
            btn_ontario49_statistics,
            btn_daily_keno_historical,
            btn_daily_keno_midday_historical,
            btn_encore_historical,
            btn_lottario_prize_payouts,
            btn_lottario_statistics,
            btn_pick_2_evening_historical,
            btn_pick_2_midday_historical,
            btn_pick_3_historical,
            btn_pick_3_midday_historical,
            btn_Pick_4_historical,
            btn_pick_4_midday_historical;
    /**
     * Most recent interstitial built by an ad-gated tap. Each such tap replaces it in its delayed
     * task, requestNewInterstitial loads whatever it holds at that moment, and onDetach removes
     * its listener. It is null until the first ad-gated task runs.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Leaves all fields at their defaults; arguments, when present, come from setArguments in
     * newInstance.
     */
    public OntarioFragment() {
        // Required empty public constructor
    }
    /**
     * Puts both strings in the arguments Bundle instead of fields, because the framework keeps a
     * fragment's arguments and gives them back when it rebuilds the fragment through the empty
     * constructor, after which onCreate reads them again.
     */
    public static OntarioFragment newInstance(String param1, String param2) {
        OntarioFragment fragment = new OntarioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for a fragment made without newInstance; the check keeps onCreate
        // from throwing and leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ontario, container, false);
        // Binding must come before LoadDrawsTask starts, because the response listeners write
        // straight into these fields; an unbound, null field would throw inside a listener's try
        // and show that game's numbered error dialog instead of the draw.
        setTextviews(view);
        // Until this runs no button has a listener, so taps do nothing; it is called once per
        // inflated view, so a recreated view gets its own bindings.
        setButtons(view);
        // Starts fetching all fifteen games. See LoadDrawsTask for when its loading dialog closes.
        new LoadDrawsTask().execute();
        // Caps served ads at the MA content rating; toBuilder starts from the current global
        // configuration, so other settings already in it are kept. Every ad-gated branch of
        // onClick repeats this before loading an interstitial.
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build());

        // Starts the Mobile Ads SDK with an empty completion listener, so nothing waits for
        // initialization before the banner request that follows.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Looked up on the freshly inflated view rather than through getView, which stays null
        // until onCreateView returns.
        AdView mAdView = view.findViewById(R.id.adView);
        // Plain request for the banner, built without the test-device entry that
        // requestNewInterstitial adds to its interstitial requests.
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        mAdView.loadAd(adRequest);


        // Inflated with attachToRoot false, so the view is returned unattached and the fragment
        // manager adds it to the container.
        return view;
    }

    /**
     * Reads mInterstitialAd, so the caller must have assigned a new InterstitialAd and set its ad
     * unit id first; each ad-gated task in onClick does both just before calling here. The request
     * registers one test device with the builder, and loading runs asynchronously, with results
     * reported to the AdListener the caller attaches next.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Binds every TextView field to its id in fragment_ontario. It must run on the view from
     * onCreateView before any response arrives; a field whose id is absent from the layout gets
     * null from findViewById.
     */
    private void setTextviews(View view){
        // Lotto Max: eight numbers, then the view for tirage_du.
        textview_lotto_max_n1 = view.findViewById(R.id.txt_lottomax_n1);
        textview_lotto_max_n2 = view.findViewById(R.id.txt_lottomax_n2);
        textview_lotto_max_n3 = view.findViewById(R.id.txt_lottomax_n3);
        textview_lotto_max_n4 = view.findViewById(R.id.txt_lottomax_n4);
        textview_lotto_max_n5 = view.findViewById(R.id.txt_lottomax_n5);
        textview_lotto_max_n6 = view.findViewById(R.id.txt_lottomax_n6);
        textview_lotto_max_n7 = view.findViewById(R.id.txt_lottomax_n7);
        textview_lotto_max_n8 = view.findViewById(R.id.txt_lottomax_n8);
        textview_lotto_max_tirage_du = view.findViewById(R.id.txt_lotto_max_tirage_du);
        // Lotto 649 uses lotto649 ids without an underscore for its numbers but lotto_649 for its
        // tirage_du view.
        textview_lotto_649_n1 = view.findViewById(R.id.txt_lotto649_n1);
        textview_lotto_649_n2 = view.findViewById(R.id.txt_lotto649_n2);
        textview_lotto_649_n3 = view.findViewById(R.id.txt_lotto649_n3);
        textview_lotto_649_n4 = view.findViewById(R.id.txt_lotto649_n4);
        textview_lotto_649_n5 = view.findViewById(R.id.txt_lotto649_n5);
        textview_lotto_649_n6 = view.findViewById(R.id.txt_lotto649_n6);
        textview_lotto_649_n7 = view.findViewById(R.id.txt_lotto649_n7);
        textview_lotto_649_tirage_du = view.findViewById(R.id.txt_lotto_649_tirage_du);
        // Midday Encore shows one value plus tirage_du.
        textview_encore_midday_n1 = view.findViewById(R.id.txt_encore_midday_n1);
        textview_encore_midday_tirage_du = view.findViewById(R.id.txt_encore_midday_tirage_du);
        // Megadice fields bind to ids named megadice_lotto.
        textview_megadice_n1 = view.findViewById(R.id.txt_megadice_lotto_n1);
        textview_megadice_n2 = view.findViewById(R.id.txt_megadice_lotto_n2);
        textview_megadice_n3 = view.findViewById(R.id.txt_megadice_lotto_n3);
        textview_megadice_n4 = view.findViewById(R.id.txt_megadice_lotto_n4);
        textview_megadice_n5 = view.findViewById(R.id.txt_megadice_lotto_n5);
        textview_megadice_n6 = view.findViewById(R.id.txt_megadice_lotto_n6);
        textview_megadice_n7 = view.findViewById(R.id.txt_megadice_lotto_n7);
        textview_megadice_tirage_du = view.findViewById(R.id.txt_megadice_lotto_tirage_du);
        // Ontario 49: seven numbers and tirage_du.
        textview_ontario_49_n1 = view.findViewById(R.id.txt_ontario_49_n1);
        textview_ontario_49_n2 = view.findViewById(R.id.txt_ontario_49_n2);
        textview_ontario_49_n3 = view.findViewById(R.id.txt_ontario_49_n3);
        textview_ontario_49_n4 = view.findViewById(R.id.txt_ontario_49_n4);
        textview_ontario_49_n5 = view.findViewById(R.id.txt_ontario_49_n5);
        textview_ontario_49_n6 = view.findViewById(R.id.txt_ontario_49_n6);
        textview_ontario_49_n7 = view.findViewById(R.id.txt_ontario_49_n7);
        textview_ontario_49_tirage_du = view.findViewById(R.id.txt_ontario_49_tirage_du);
        // The textview_keno fields bind to daily_keno ids with no time-of-day suffix and are
        // filled by callOntarioKenoEveningAPI; the midday set that follows binds daily_keno_midday
        // ids.
        textview_keno_n1 = view.findViewById(R.id.txt_ontario_daily_keno_n1);
        textview_keno_n2 = view.findViewById(R.id.txt_ontario_daily_keno_n2);
        textview_keno_n3 = view.findViewById(R.id.txt_ontario_daily_keno_n3);
        textview_keno_n4 = view.findViewById(R.id.txt_ontario_daily_keno_n4);
        textview_keno_n5 = view.findViewById(R.id.txt_ontario_daily_keno_n5);
        textview_keno_n6 = view.findViewById(R.id.txt_ontario_daily_keno_n6);
        textview_keno_n7 = view.findViewById(R.id.txt_ontario_daily_keno_n7);
        textview_keno_n8 = view.findViewById(R.id.txt_ontario_daily_keno_n8);
        textview_keno_n9 = view.findViewById(R.id.txt_ontario_daily_keno_n9);
        textview_keno_n10 = view.findViewById(R.id.txt_ontario_daily_keno_n10);
        textview_keno_n11 = view.findViewById(R.id.txt_ontario_daily_keno_n11);
        textview_keno_n12 = view.findViewById(R.id.txt_ontario_daily_keno_n12);
        textview_keno_n13 = view.findViewById(R.id.txt_ontario_daily_keno_n13);
        textview_keno_n14 = view.findViewById(R.id.txt_ontario_daily_keno_n14);
        textview_keno_n15 = view.findViewById(R.id.txt_ontario_daily_keno_n15);
        textview_keno_n16 = view.findViewById(R.id.txt_ontario_daily_keno_n16);
        textview_keno_n17 = view.findViewById(R.id.txt_ontario_daily_keno_n17);
        textview_keno_n18 = view.findViewById(R.id.txt_ontario_daily_keno_n18);
        textview_keno_n19 = view.findViewById(R.id.txt_ontario_daily_keno_n19);
        textview_keno_n20 = view.findViewById(R.id.txt_ontario_daily_keno_n20);
        textview_keno_tirage_du = view.findViewById(R.id.txt_ontario_daily_keno_tirage_du);
        // Midday Keno: twenty numbers and tirage_du, filled by callOntarioKenoMiddayAPI.
        textview_keno_midday_n1 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n1);
        textview_keno_midday_n2 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n2);
        textview_keno_midday_n3 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n3);
        textview_keno_midday_n4 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n4);
        textview_keno_midday_n5 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n5);
        textview_keno_midday_n6 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n6);
        textview_keno_midday_n7 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n7);
        textview_keno_midday_n8 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n8);
        textview_keno_midday_n9 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n9);
        textview_keno_midday_n10 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n10);
        textview_keno_midday_n11 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n11);
        textview_keno_midday_n12 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n12);
        textview_keno_midday_n13 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n13);
        textview_keno_midday_n14 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n14);
        textview_keno_midday_n15 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n15);
        textview_keno_midday_n16 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n16);
        textview_keno_midday_n17 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n17);
        textview_keno_midday_n18 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n18);
        textview_keno_midday_n19 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n19);
        textview_keno_midday_n20 = view.findViewById(R.id.txt_ontario_daily_keno_midday_n20);
        textview_keno_midday_tirage_du = view.findViewById(R.id.txt_ontario_daily_keno_midday_tirage_du);
        // Evening Encore, like midday, has one value and tirage_du.
        textview_encore_evening_n1 = view.findViewById(R.id.txt_encore_evening_n1);
        textview_encore_evening_tirage_du = view.findViewById(R.id.txt_encore_evening_tirage_du);


        // Lottario: seven numbers and tirage_du.
        textview_ontario_lottario_n1 = view.findViewById(R.id.txt_ontario_lottario_n1);
        textview_ontario_lottario_n2 = view.findViewById(R.id.txt_ontario_lottario_n2);
        textview_ontario_lottario_n3 = view.findViewById(R.id.txt_ontario_lottario_n3);
        textview_ontario_lottario_n4 = view.findViewById(R.id.txt_ontario_lottario_n4);
        textview_ontario_lottario_n5 = view.findViewById(R.id.txt_ontario_lottario_n5);
        textview_ontario_lottario_n6 = view.findViewById(R.id.txt_ontario_lottario_n6);
        textview_ontario_lottario_n7 = view.findViewById(R.id.txt_ontario_lottario_n7);
        textview_ontario_lottario_tirage_du = view.findViewById(R.id.txt_ontario_lottario_tirage_du);
        // Pick 2 ids keep the words evening and midday, unlike Pick 3 and Pick 4.
        textview_ontario_pick2_evening_n1 = view.findViewById(R.id.txt_ontario_pick_2_evening_n1);
        textview_ontario_pick2_evening_n2 = view.findViewById(R.id.txt_ontario_pick_2_evening_n2);
        textview_ontario_pick2_evening_tirage_du = view.findViewById(R.id.txt_ontario_pick_2_evening_tirage_du);
        textview_ontario_pick2_midday_n1 = view.findViewById(R.id.txt_ontario_pick_2_midday_n1);
        textview_ontario_pick2_midday_n2 = view.findViewById(R.id.txt_ontario_pick_2_midday_n2);
        textview_ontario_pick2_midday_tirage_du = view.findViewById(R.id.txt_ontario_pick_2_midday_tirage_du);
        // The pick3 evening fields bind to plain pick_3 ids; only the midday set has midday in its
        // ids.
        textview_ontario_pick3_evening_n1 = view.findViewById(R.id.txt_ontario_pick_3_n1);
        textview_ontario_pick3_evening_n2 = view.findViewById(R.id.txt_ontario_pick_3_n2);
        textview_ontario_pick3_evening_n3 = view.findViewById(R.id.txt_ontario_pick_3_n3);
        textview_ontario_pick3_evening_tirage_du = view.findViewById(R.id.txt_ontario_pick_3_tirage_du);
        textview_ontario_pick3_midday_n1 = view.findViewById(R.id.txt_ontario_pick_3_midday_n1);
        textview_ontario_pick3_midday_n2 = view.findViewById(R.id.txt_ontario_pick_3_midday_n2);
        textview_ontario_pick3_midday_n3 = view.findViewById(R.id.txt_ontario_pick_3_midday_n3);
        textview_ontario_pick3_midday_tirage_du = view.findViewById(R.id.txt_ontario_pick_3_midday_tirage_du);
        // Same pattern for Pick 4: the evening fields use plain pick_4 ids.
        textview_ontario_pick4_evening_n1 = view.findViewById(R.id.txt_ontario_pick_4_n1);
        textview_ontario_pick4_evening_n2 = view.findViewById(R.id.txt_ontario_pick_4_n2);
        textview_ontario_pick4_evening_n3 = view.findViewById(R.id.txt_ontario_pick_4_n3);
        textview_ontario_pick4_evening_n4 = view.findViewById(R.id.txt_ontario_pick_4_n4);
        textview_ontario_pick4_evening_tirage_du = view.findViewById(R.id.txt_ontario_pick_4_tirage_du);
        textview_ontario_pick4_midday_n1 = view.findViewById(R.id.txt_ontario_pick_4_midday_n1);
        textview_ontario_pick4_midday_n2 = view.findViewById(R.id.txt_ontario_pick_4_midday_n2);
        textview_ontario_pick4_midday_n3 = view.findViewById(R.id.txt_ontario_pick_4_midday_n3);
        textview_ontario_pick4_midday_n4 = view.findViewById(R.id.txt_ontario_pick_4_midday_n4);
        textview_ontario_pick4_midday_tirage_du = view.findViewById(R.id.txt_ontario_pick_4_midday_tirage_du);
    }

    /**
     * Finds each button and registers this fragment as its listener, so every tap is routed to
     * onClick. Each lookup is followed at once by setOnClickListener, so an id missing from the
     * layout would make findViewById return null and throw here, during onCreateView.
     */
    private void setButtons(View view){
        // Lotto 649 buttons: details, prize payouts and statistics, matched in onClick by
        // btnLotto649Details, btnLotto649PrizePayouts and btnLotto649Statistics.
        btn_lotto_649_details = view.findViewById(R.id.btnLotto649Details);
        btn_lotto_649_details.setOnClickListener(this);

        btn_lotto_649_prize_payouts = view.findViewById(R.id.btnLotto649PrizePayouts);
        btn_lotto_649_prize_payouts.setOnClickListener(this);

        btn_lotto_649_statistics = view.findViewById(R.id.btnLotto649Statistics);
        btn_lotto_649_statistics.setOnClickListener(this);

        // Lotto Max buttons follow the same three-screen set as Lotto 649.
        btn_lotto_max_details = view.findViewById(R.id.btnLottoMaxDetails);
        btn_lotto_max_details.setOnClickListener(this);

        btn_lotto_max_prize_payouts = view.findViewById(R.id.btnLottoMaxPrizePayouts);
        btn_lotto_max_prize_payouts.setOnClickListener(this);

        btn_lotto_max_statistics = view.findViewById(R.id.btnLottoMaxStatistics);
        btn_lotto_max_statistics.setOnClickListener(this);

        // History button for midday Encore; the evening Encore history button is bound further
        // down as btnEncoreHistorical.
        btn_encore_midday_historical = view.findViewById(R.id.btnEncoreMiddayHistorical);
        btn_encore_midday_historical.setOnClickListener(this);

        // Megadice and Ontario 49 have payouts and statistics buttons but no details button.
        btn_megadice_prize_payouts = view.findViewById(R.id.btnMegadicePrizePayouts);
        btn_megadice_prize_payouts.setOnClickListener(this);

        btn_megadice_statistics = view.findViewById(R.id.btnMegadiceStatistics);
        btn_megadice_statistics.setOnClickListener(this);

        btn_ontario49_prize_payouts = view.findViewById(R.id.btnOntario49PrizePayouts);
        btn_ontario49_prize_payouts.setOnClickListener(this);

        btn_ontario49_statistics = view.findViewById(R.id.btnOntario49Statistics);
        btn_ontario49_statistics.setOnClickListener(this);

        // Two Keno history buttons, btnDailyKenoHistorical and btnDailyKenoMiddayHistorical, each
        // with its own case in onClick.
        btn_daily_keno_historical = view.findViewById(R.id.btnDailyKenoHistorical);
        btn_daily_keno_historical.setOnClickListener(this);

        btn_daily_keno_midday_historical = view.findViewById(R.id.btnDailyKenoMiddayHistorical);
        btn_daily_keno_midday_historical.setOnClickListener(this);

        btn_encore_historical = view.findViewById(R.id.btnEncoreHistorical);
        btn_encore_historical.setOnClickListener(this);

        // Lottario button ids are spelled btnLottarion...; onClick matches these same spellings.
        btn_lottario_prize_payouts = view.findViewById(R.id.btnLottarionPrizePayouts);
        btn_lottario_prize_payouts.setOnClickListener(this);

        btn_lottario_statistics = view.findViewById(R.id.btnLottarionStatistics);
        btn_lottario_statistics.setOnClickListener(this);

        // Six Pick history buttons follow, two per game; Pick 2 ids say Evening and Midday, while
        // Pick 3 and Pick 4 use a plain id and a Midday id.
        btn_pick_2_evening_historical = view.findViewById(R.id.btnPick2EveningHistorical);
        btn_pick_2_evening_historical.setOnClickListener(this);

        btn_pick_2_midday_historical = view.findViewById(R.id.btnPick2MiddayHistorical);
        btn_pick_2_midday_historical.setOnClickListener(this);

        btn_pick_3_historical = view.findViewById(R.id.btnPick3Historical);
        btn_pick_3_historical.setOnClickListener(this);

        btn_pick_3_midday_historical = view.findViewById(R.id.btnPick3MiddayHistorical);
        btn_pick_3_midday_historical.setOnClickListener(this);

        btn_Pick_4_historical = view.findViewById(R.id.btnPick4Historical);
        btn_Pick_4_historical.setOnClickListener(this);

        btn_pick_4_midday_historical = view.findViewById(R.id.btnPick4MiddayHistorical);
        btn_pick_4_midday_historical.setOnClickListener(this);
    }
    /**
     * Fetches the latest Lotto Max draw and writes n1 to n8 and tirage_du into the Lotto Max
     * views. Every call*API method adds to the app's one RequestQueue.
     */
    private void callLottoMaxAPI() {
        // GET request whose reply must parse as a JSON array; a body that is a JSON object, HTML
        // or empty goes to the error listener as a parse error, so onResponse always receives an
        // array.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastLottoMax", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Writes every element in turn, so the views end up showing the last one.
                    // Trace: a reply of one object gives length 1, i is 0 once, and all nine views
                    // are set; an empty array writes nothing, leaving the previous text, yet the
                    // dialog still closes.
                    for (int i = 0; i < response.length(); i++) {
                        // getString throws JSONException for an absent key and turns other values
                        // into text, so a number 7 shows as 7 and a JSON null shows as null. A
                        // throw partway leaves the views already written holding the new values.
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
                    // Reached only after the loop completes without a throw; the catch makes the
                    // same call, so this request closes the dialog either way.
                    Message.closeDialog();
                } catch (Exception ex) {
                    // The dialog is closed on this path as well. Prefix 1 marks Lotto Max; the
                    // prefixes run 1 to 15 in the order the fetch methods appear in this class,
                    // with Encore Evening's 8 placed on its network error instead.
                    Message.closeDialog();
                    // getContext is read when the reply arrives, not when the request was made; if
                    // the fragment has been detached by then it returns null and that is what
                    // showErrorDialog receives.
                    Message.showErrorDialog("1 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called instead of onResponse for a timeout, a failed connection, an error status
                // or a body that is not a JSON array; Volley delivers one of the two listeners per
                // request. The dialog text has no game number, so network failures of the fifteen
                // fetches read alike.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        // Enqueued on the queue AppRequestQueue returns for this context; Volley sends and parses
        // off the main thread and, with its default delivery, runs both listeners on the main
        // thread where setText is allowed. Returns at once, before any reply.
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Lotto 649 counterpart of callLottoMaxAPI: seven numbers and tirage_du, with parse failures
     * prefixed 2.
     */
    private void callLotto649API() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastLotto649", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // A one-object reply with keys n1 to n7 and tirage_du sets all eight views in
                    // one pass; a reply lacking n7 fills n1 to n6 and then reports prefix 2.
                    for (int i = 0; i < response.length(); i++) {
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
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog("2 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error text is whatever VolleyError carries, with no prefix; getContext may
                // be null here if the fragment is gone.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        // Queued right after the Lotto Max request by LoadDrawsTask, but the two replies may
        // return in either order, and each writes only its own views.
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Midday Encore: one value under n1 plus tirage_du, into two views; parse failures are
     * prefixed 3.
     */
    private void callEncoreMiddayAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_Encore_Midday", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        // Only n1 and tirage_du are read; extra keys in the object are ignored, so
                        // the reply may carry more fields without affecting this.
                        textview_encore_midday_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_encore_midday_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    // Prefix 3 identifies midday Encore among the fifteen numbered error dialogs.
                    Message.showErrorDialog("3 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Megadice: seven numbers and tirage_du; parse failures are prefixed 4.
     */
    private void callMegaDiceAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_MegaDice", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        // Views are set in key order; if n5 is absent, n1 to n4 already show the
                        // new draw while n5 to n7 and tirage_du keep their old text, and the
                        // dialog shows prefix 4.
                        textview_megadice_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_megadice_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_megadice_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_megadice_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_megadice_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_megadice_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_megadice_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_megadice_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog("4 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Ontario 49: seven numbers and tirage_du; parse failures are prefixed 5.
     */
    private void callOntario49API() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_49", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        // Values may arrive as JSON strings or numbers, since getString converts
                        // either to text; only an absent key or a non-object element throws,
                        // landing in the catch with prefix 5.
                        textview_ontario_49_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_49_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_49_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_ontario_49_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_ontario_49_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_ontario_49_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_ontario_49_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_ontario_49_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog("5 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Evening Keno: keys n1 to n20 into the textview_keno views, then tirage_du; parse failures
     * are prefixed 6. Each element therefore needs twenty-one keys for the draw to show in full.
     */
    private void callOntarioKenoEveningAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_KENO_Evening", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // getJSONObject(i) is called again for each key; it only indexes the already
                    // parsed array, and throws JSONException if that element is not an object,
                    // which the catch reports with prefix 6.
                    for (int i = 0; i < response.length(); i++) {
                        textview_keno_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_keno_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_keno_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_keno_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_keno_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_keno_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_keno_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_keno_n8.setText(response.getJSONObject(i).getString("n8"));
                        textview_keno_n9.setText(response.getJSONObject(i).getString("n9"));
                        textview_keno_n10.setText(response.getJSONObject(i).getString("n10"));
                        textview_keno_n11.setText(response.getJSONObject(i).getString("n11"));
                        textview_keno_n12.setText(response.getJSONObject(i).getString("n12"));
                        textview_keno_n13.setText(response.getJSONObject(i).getString("n13"));
                        textview_keno_n14.setText(response.getJSONObject(i).getString("n14"));
                        textview_keno_n15.setText(response.getJSONObject(i).getString("n15"));
                        textview_keno_n16.setText(response.getJSONObject(i).getString("n16"));
                        textview_keno_n17.setText(response.getJSONObject(i).getString("n17"));
                        textview_keno_n18.setText(response.getJSONObject(i).getString("n18"));
                        textview_keno_n19.setText(response.getJSONObject(i).getString("n19"));
                        textview_keno_n20.setText(response.getJSONObject(i).getString("n20"));
                        textview_keno_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog("6 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Midday Keno: the same twenty-one keys as the evening fetch, written into the
     * textview_keno_midday views; parse failures are prefixed 7.
     */
    private void callOntarioKenoMiddayAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_KENO_Midday", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // A draw object with only eighteen numbers fills n1 to n18, throws at n19 and
                    // reports prefix 7, leaving n19, n20 and tirage_du unchanged.
                    for (int i = 0; i < response.length(); i++) {
                        textview_keno_midday_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_keno_midday_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_keno_midday_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_keno_midday_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_keno_midday_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_keno_midday_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_keno_midday_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_keno_midday_n8.setText(response.getJSONObject(i).getString("n8"));
                        textview_keno_midday_n9.setText(response.getJSONObject(i).getString("n9"));
                        textview_keno_midday_n10.setText(response.getJSONObject(i).getString("n10"));
                        textview_keno_midday_n11.setText(response.getJSONObject(i).getString("n11"));
                        textview_keno_midday_n12.setText(response.getJSONObject(i).getString("n12"));
                        textview_keno_midday_n13.setText(response.getJSONObject(i).getString("n13"));
                        textview_keno_midday_n14.setText(response.getJSONObject(i).getString("n14"));
                        textview_keno_midday_n15.setText(response.getJSONObject(i).getString("n15"));
                        textview_keno_midday_n16.setText(response.getJSONObject(i).getString("n16"));
                        textview_keno_midday_n17.setText(response.getJSONObject(i).getString("n17"));
                        textview_keno_midday_n18.setText(response.getJSONObject(i).getString("n18"));
                        textview_keno_midday_n19.setText(response.getJSONObject(i).getString("n19"));
                        textview_keno_midday_n20.setText(response.getJSONObject(i).getString("n20"));
                        textview_keno_midday_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog("7 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Evening Encore: n1 and tirage_du into two views. Its number sits differently from the other
     * fetches: the parse-failure dialog shows only the exception text, while the network-error
     * dialog carries prefix 8.
     */
    private void callEncoreEveningAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_Encore_Evening", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        // Like the midday fetch, only the first value and tirage_du are read from
                        // each element.
                        textview_encore_evening_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_encore_evening_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog("8 " + error.getMessage(), getContext());
            }
        });
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Lottario: seven numbers and tirage_du; parse failures are prefixed 9.
     */
    private void callOntarioLottarioAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_LOTTARIO", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        // Writes the textview_ontario_lottario views bound to the
                        // txt_ontario_lottario ids.
                        textview_ontario_lottario_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_lottario_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_lottario_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_ontario_lottario_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_ontario_lottario_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_ontario_lottario_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_ontario_lottario_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_ontario_lottario_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog("9 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Evening Pick 2: n1, n2 and tirage_du; parse failures are prefixed 10.
     */
    private void callOntarioPick2EveningAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_Pick_2_Evening", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        // A string value such as 07 is shown unchanged, leading zero included,
                        // since getString returns strings as they are.
                        textview_ontario_pick2_evening_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_pick2_evening_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_pick2_evening_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog("10 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Midday Pick 2: same keys as the evening fetch, into the pick2_midday views; parse failures
     * are prefixed 11.
     */
    private void callOntarioPick2MiddayAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_Pick_2_Midday", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        textview_ontario_pick2_midday_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_pick2_midday_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_pick2_midday_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog("11 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Evening Pick 3: n1 to n3 and tirage_du into the fields bound to plain pick_3 ids; parse
     * failures are prefixed 12.
     */
    private void callOntarioPick3EveningAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_Pick_3_Evening", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        textview_ontario_pick3_evening_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_pick3_evening_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_pick3_evening_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_ontario_pick3_evening_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog("12 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Midday Pick 3: the same three keys into the pick3_midday views; parse failures are prefixed
     * 13.
     */
    private void callOntarioPick3MiddayAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_Pick_3_Midday", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        textview_ontario_pick3_midday_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_pick3_midday_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_pick3_midday_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_ontario_pick3_midday_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog("13 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Evening Pick 4: n1 to n4 and tirage_du into the fields bound to plain pick_4 ids; parse
     * failures are prefixed 14.
     */
    private void callOntarioPick4EveningAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_Pick_4_Evening", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        textview_ontario_pick4_evening_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_pick4_evening_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_pick4_evening_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_ontario_pick4_evening_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_ontario_pick4_evening_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog("14 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Midday Pick 4, the last of the fifteen fetches queued by LoadDrawsTask: n1 to n4 and
     * tirage_du, with parse failures prefixed 15.
     */
    private void callOntarioPick4MiddayAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-results.example/loto_canada_api_V2/Api/getLastOntario_Pick_4_Midday", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        textview_ontario_pick4_midday_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_pick4_midday_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_pick4_midday_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_ontario_pick4_midday_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_ontario_pick4_midday_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                    Message.closeDialog();
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog("15 " + ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        // As with every fetch, enqueueing happens on LoadDrawsTask's worker thread, while the
        // listeners run later through Volley's default main-thread delivery.
        AppRequestQueue.get(getContext()).add(jsonArrayRequest);
    }
    /**
     * Routes each button tap to its screen, putting an interstitial in front of some taps. Every
     * case has the same shape: when gated, configure ads, reset the counter and post a 100 ms task
     * that loads an interstitial whose listener opens the screen; otherwise open the screen
     * directly.
     */
    @Override
    public void onClick(View view) {
        // Raised before the switch for every tap, even one that falls to default; the static
        // counter is shared across instances and only an ad-gated branch resets it.
        GlobalVariable.count++;
        switch (view.getId()) {
            // Opens Lotto649DetailsActivity. Trace with first_click true and count 0: taps raise
            // the counter to 1, 2 and 3 and open screens directly; the fourth makes it 4 and takes
            // the ad branch.
            case R.id.btnLotto649Details:
                // The ad branch runs exactly when the counter equals 4, or on any tap while
                // first_click is still false, whatever the counter holds.
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {
                    // Repeats the MA rating cap and SDK start from onCreateView before each
                    // interstitial.
                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Reset immediately, not when the ad finishes, so the next three taps go
                    // direct even while this ad is still loading.
                    GlobalVariable.count = 0;
                    // Created without a Looper argument, so it posts to the thread onClick runs
                    // on, the main thread; the task runs about 100 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left the section during the delay.
                            if (!isAdded()) return;
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            // The ad unit id comes from a string resource shared by all cases, and
                            // must be set before requestNewInterstitial calls loadAd.
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            // Works on mInterstitialAd, just replaced, so this loads the new ad
                            // rather than any earlier one.
                            requestNewInterstitial();
                            // Attached right after the load starts; from here the target screen
                            // opens only through these callbacks, whether the ad shows or fails.
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // If isLoaded reports false here the screen opens at once
                                    // instead of an ad; when it is true, show takes over and the
                                    // screen waits for onAdClosed.
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                                    }
                                }


                                // Opens the screen once the user dismisses the shown ad, so on
                                // this path the ad comes before the screen.
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                                }

                                // Any errorCode leads to the same fallback: the screen opens
                                // without an ad.
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    // Ungated taps, counts 1 to 3 in the trace, open the screen straight away.
                    startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                }
                break;
            // Opens Lotto649PrizePayoutsActivity. Gating ignores which button is tapped: after a
            // Details tap made the counter 1, this tap makes it 2 and goes direct.
            case R.id.btnLotto649PrizePayouts:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    // Resetting here starts the next count of four; a tap during the 100 ms before
                    // the task runs already counts as 1.
                    GlobalVariable.count = 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Without this check, a tap followed by leaving within the delay would
                            // reach getResources on a detached fragment, which throws
                            // IllegalStateException.
                            if (!isAdded()) return;
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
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
                }
                else
                {
                    startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                }
                break;
            // Opens Lotto649StatisticsActivity; continuing the trace, this third tap makes the
            // counter 3 and still opens directly.
            case R.id.btnLotto649Statistics:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    GlobalVariable.count = 0;
                    // A new Handler per gated tap; nothing cancels its task, so the isAdded test
                    // inside is what guards a fragment that has gone.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Display an interstitial ad here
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
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Lotto649StatisticsActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), Lotto649StatisticsActivity.class));
                }
                break;
            // Opens LottoMaxDetailsActivity; as the fourth tap of that trace it makes the counter
            // 4, takes the ad branch and resets the counter to 0.
            case R.id.btnLottoMaxDetails:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    GlobalVariable.count = 0;
                    // postDelayed returns at once, so onClick finishes, first_click is set true
                    // and the fragment stays on screen during the delay and the ad load.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // Display an interstitial ad here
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
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                }
                break;
            // Opens LottoMaxPrizePayoutsActivity. While first_click is false this branch is taken
            // at any counter value, say 1; onClick sets it true on its way out, so that bypass
            // lasts one tap unless it is set false again.
            case R.id.btnLottoMaxPrizePayouts:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        // Reached if onAdLoaded fires while isLoaded is false; the
                                        // screen then opens with no ad.
                                        startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                }
                break;
            // Opens LottoMaxStatisticsActivity. On the ad path the Intent is built inside the
            // callbacks, so getActivity is read when the ad closes or fails, not at the time of
            // the tap.
            case R.id.btnLottoMaxStatistics:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        // show displays the ad full-screen; the target screen
                                        // opens only after onAdClosed runs.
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
                }
                else
                {
                    startActivity(new Intent(getActivity(), LottoMaxStatisticsActivity.class));
                }
                break;
            // Opens EncoreMiddayHistoricalActivity with the same counter gating; the counter is
            // static, so taps made on an earlier instance of this fragment also count toward 4.
            case R.id.btnEncoreMiddayHistorical:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), EncoreMiddayHistoricalActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), EncoreMiddayHistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), EncoreMiddayHistoricalActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), EncoreMiddayHistoricalActivity.class));
                }
                break;
            // Opens OntarioMegadicePrizePayoutsActivity. Each gated case builds its own anonymous
            // Runnable and AdListener; they share only mInterstitialAd and the counter.
            case R.id.btnMegadicePrizePayouts:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), OntarioMegadicePrizePayoutsActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), OntarioMegadicePrizePayoutsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), OntarioMegadicePrizePayoutsActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), OntarioMegadicePrizePayoutsActivity.class));
                }
                break;
            // Opens OntarioMegadiceStatisticsActivity; the gated and direct paths start the same
            // activity class, and differ only in whether an ad comes first.
            case R.id.btnMegadiceStatistics:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), OntarioMegadiceStatisticsActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), OntarioMegadiceStatisticsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), OntarioMegadiceStatisticsActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), OntarioMegadiceStatisticsActivity.class));
                }
                break;
            // Opens Ontario49PrizePayoutsActivity. The intents carry no extras, so each target
            // activity starts from its class alone.
            case R.id.btnOntario49PrizePayouts:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), Ontario49PrizePayoutsActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Ontario49PrizePayoutsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Ontario49PrizePayoutsActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), Ontario49PrizePayoutsActivity.class));
                }
                break;
            // Opens Ontario49StatisticsActivity; like every case it ends with break, so
            // first_click is set true after the switch in all cases.
            case R.id.btnOntario49Statistics:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), Ontario49StatisticsActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Ontario49StatisticsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Ontario49StatisticsActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), Ontario49StatisticsActivity.class));
                }
                break;
            // Opens KenoDaillyHistoricalActivity, matched by the btnDailyKenoHistorical id.
            case R.id.btnDailyKenoHistorical:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), KenoDaillyHistoricalActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), KenoDaillyHistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), KenoDaillyHistoricalActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), KenoDaillyHistoricalActivity.class));
                }
                break;
            // Opens KenoDaillyMiddayHistoricalActivity for btnDailyKenoMiddayHistorical.
            case R.id.btnDailyKenoMiddayHistorical:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), KenoDaillyMiddayHistoricalActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), KenoDaillyMiddayHistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), KenoDaillyMiddayHistoricalActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), KenoDaillyMiddayHistoricalActivity.class));
                }
                break;
            // Opens EncoreHistoricalActivity for btnEncoreHistorical, the plain counterpart of the
            // midday Encore case.
            case R.id.btnEncoreHistorical:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), EncoreHistoricalActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), EncoreHistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), EncoreHistoricalActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), EncoreHistoricalActivity.class));
                }
                break;
            // Opens OntarioLottarioPrizePayoutsActivity for the btnLottarionPrizePayouts id bound
            // in setButtons.
            case R.id.btnLottarionPrizePayouts:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), OntarioLottarioPrizePayoutsActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), OntarioLottarioPrizePayoutsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), OntarioLottarioPrizePayoutsActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), OntarioLottarioPrizePayoutsActivity.class));
                }
                break;
            // Opens OntarioLottarioStatisticsActivity for btnLottarionStatistics.
            case R.id.btnLottarionStatistics:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), OntarioLottarioStatisticsActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), OntarioLottarioStatisticsActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), OntarioLottarioStatisticsActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), OntarioLottarioStatisticsActivity.class));
                }
                break;
            // Opens Pick2EveningHistoricalActivity for btnPick2EveningHistorical.
            case R.id.btnPick2EveningHistorical:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), Pick2EveningHistoricalActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Pick2EveningHistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Pick2EveningHistoricalActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), Pick2EveningHistoricalActivity.class));
                }
                break;
            // Opens Pick2MiddayHistoricalActivity for btnPick2MiddayHistorical.
            case R.id.btnPick2MiddayHistorical:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), Pick2MiddayHistoricalActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Pick2MiddayHistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Pick2MiddayHistoricalActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), Pick2MiddayHistoricalActivity.class));
                }
                break;
            // Opens Pick3HistoricalActivity for the plain btnPick3Historical id.
            case R.id.btnPick3Historical:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), Pick3HistoricalActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Pick3HistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Pick3HistoricalActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), Pick3HistoricalActivity.class));
                }
                break;
            // Opens Pick3MiddayHistoricalActivity for btnPick3MiddayHistorical.
            case R.id.btnPick3MiddayHistorical:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), Pick3MiddayHistoricalActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Pick3MiddayHistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Pick3MiddayHistoricalActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), Pick3MiddayHistoricalActivity.class));
                }
                break;
            // Opens Pick4HistoricalActivity for btnPick4Historical, the id bound to the
            // btn_Pick_4_historical field.
            case R.id.btnPick4Historical:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), Pick4HistoricalActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Pick4HistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Pick4HistoricalActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), Pick4HistoricalActivity.class));
                }
                break;
            // Opens Pick4MiddayHistoricalActivity, the last of the twenty-two cases.
            case R.id.btnPick4MiddayHistorical:
                if(GlobalVariable.count == 4 || !GlobalVariable.first_click) {

                    MobileAds.setRequestConfiguration(
                            MobileAds.getRequestConfiguration().toBuilder()
                                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                                    .build());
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
                            // Display an interstitial ad here
                            mInterstitialAd = new InterstitialAd(getActivity());
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startActivity(new Intent(getActivity(), Pick4MiddayHistoricalActivity.class));
                                    }
                                }


                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(getActivity(), Pick4MiddayHistoricalActivity.class));
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    startActivity(new Intent(getActivity(), Pick4MiddayHistoricalActivity.class));
                                }

                            });
                        }
                    }, 100);
                }
                else
                {
                    startActivity(new Intent(getActivity(), Pick4MiddayHistoricalActivity.class));
                }
                break;

            // No bound button reaches this, since each id registered in setButtons has its own
            // case; a tap landing here has still raised the counter and still sets first_click.
            default:
                break;
        }
        // Set after every tap, gated or not, so the first_click bypass is used up by whichever tap
        // first runs while it is false.
        GlobalVariable.first_click = true;
    }
    /**
     * Sets the host activity's title from the ontario string each time the fragment resumes,
     * including on return from any screen onClick opened; getActivity is non-null while resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getResources().getString(R.string.ontario));
    }

    /**
     * Passes a Uri to the host listener; after onDetach has cleared mListener the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Fails at attach time with a RuntimeException naming the context when the host does not
     * implement OnFragmentInteractionListener, rather than later at onButtonPressed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops onButtonPressed from reaching an activity the fragment has
        // left.
        mListener = null;
        // An interstitial still loading then opens no screen from this fragment.
        if (mInterstitialAd != null) mInterstitialAd.setAdListener(null);
    }

    /**
     * Non-static inner class, so it reaches the fragment's fetch methods directly and holds the
     * fragment while it runs. onCreateView creates a fresh instance per call, since a second
     * execute on the same AsyncTask instance would throw.
     */
    public class LoadDrawsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the dialog is showing before any
            // request is queued and before any listener can close it.
            Message.showLoadingDialog("Veuillez patienter...",getContext());
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a worker thread but only enqueues: each call builds a request, adds it and
            // returns, so the fifteen fetches proceed inside Volley. The order here sets enqueue
            // order only; replies may arrive and fill their views in any order.
            callEncoreMiddayAPI();
            callLottoMaxAPI();
            callLotto649API();
            callMegaDiceAPI();
            callOntario49API();
            callOntarioKenoEveningAPI();
            callOntarioKenoMiddayAPI();
            callEncoreEveningAPI();
            callOntarioLottarioAPI();
            callOntarioPick2EveningAPI();
            callOntarioPick2MiddayAPI();
            callOntarioPick3EveningAPI();
            callOntarioPick3MiddayAPI();
            callOntarioPick4EveningAPI();
            callOntarioPick4MiddayAPI();
            // Nothing is handed to onPostExecute; the views are filled by the listeners, not by
            // this task's result.
            return null;
        }
        /**
         * This runs as soon as the requests are queued, not when they complete. The loading dialog
         * therefore stays up until the first response closes it, and later responses fill the
         * views in place.
         */
        @Override
        protected void onPostExecute(Void s) {
            super.onPostExecute(s);
        }
    }
    /**
     * Contract enforced in onAttach; onButtonPressed is its only caller in this class.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
