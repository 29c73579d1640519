/*
 * Robolectric tests of the home screen, which fills three panels with each game's newest draw, and
 * of its section buttons, whose clicks open a screen either at once or after an interstitial. The
 * tests drive the main looper themselves, idling it and advancing it by 200 ms to tell what a
 * click starts at once from what starts later. Started screens are read as intents from the shadow
 * application.
 */
package com.telrivia.states.lotto;

import static com.telrivia.states.lotto.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telrivia.states.lotto.Details.DailyGrandDetailsActivity;
import com.telrivia.states.lotto.Details.LottoMaxDetailsActivity;
import com.telrivia.states.lotto.Prize.Lotto649PrizePayoutsActivity;
import com.telrivia.states.lotto.Stats.DailyGrandStatisticsActivity;
import com.telrivia.states.lotto.Utils.GlobalVariable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void appStartsAfresh() {
        // The fields are static, so click counts left by an earlier test would otherwise shift
        // which click goes through the ad.
        GlobalVariable.count = 0;
        GlobalVariable.first_click = false;
    }

    @After
    public void stopServer() {
        stop();
    }

    @Test
    public void homeShowsTheNewestDrawOfEachGame() throws Exception {
        serve(DATA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(R.id.fragment_container);
        // Panels fill as their own responses arrive, in any order, so the wait is on the last
        // number of each.
        waitFor(() -> text(root, "txt_lottomax_n8").length() > 0 && text(root, "txt_lotto649_n7").length() > 0
                && text(root, "txt_daily_n6").length() > 0);

        assertPanel(root, "LottoMax", "txt_lottomax", 8, "txt_lottomax_tirage_du");
        assertPanel(root, "Lotto649", "txt_lotto649", 7, "txt_lotto649_tirage_du");
        assertPanel(root, "DailyGrand", "txt_daily", 6, "txt_daily_tirage_du");
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertTrue(errorMessages().isEmpty());
        assertFalse(loadingDialogUp());
        // The three panel requests must share one queue.
        assertTrue("request threads: " + requestThreads(), requestThreads() <= 4);
    }

    @Test
    public void aFailedRequestShowsItsErrorAndNoLoadingDialog() throws Exception {
        // No DailyGrand at all (404), and a Lotto Max draw without n8 (unreadable for the panel).
        serve(dataFile("{\"LottoMax\": [{\"tirage_du\": \"2026-12-12\", \"n1\": \"1\", \"n2\": \"2\", \"n3\": \"3\","
                + " \"n4\": \"4\", \"n5\": \"5\", \"n6\": \"6\", \"n7\": \"7\"}],"
                + " \"Lotto649\": [{\"tirage_du\": \"2026-12-12\", \"n1\": \"1\", \"n2\": \"2\", \"n3\": \"3\","
                + " \"n4\": \"4\", \"n5\": \"5\", \"n6\": \"6\", \"n7\": \"7\"}]}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(R.id.fragment_container);
        // Two dialogs are expected: one for the missing game and one for the unreadable Lotto Max
        // draw.
        waitFor(() -> text(root, "txt_lotto649_n7").length() > 0 && errorMessages().size() == 2);

        assertTrue(errorMessages().toString(), errorMessages().contains("No value for n8"));
        // Numbers read before the failing n8 stay shown. The panel is not cleared on error.
        assertEquals("7", text(root, "txt_lottomax_n7"));
        // Daily Grand never answered, so its views keep their empty text.
        assertEquals("", text(root, "txt_daily_n1"));
        assertFalse(loadingDialogUp());
    }

    /**
     * From the app's first state: click 1 opens its screen only once the interstitial failed to
     * load, clicks 2 to 4 open theirs at once, and click 5 goes through the ad again.
     */
    @Test
    public void theFirstClickAndEveryFourthGoThroughTheInterstitial() throws Exception {
        serve(DATA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the home screen's startup work before the first click.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        int[] buttons = {R.id.btnLottoMaxDetails, R.id.btnDailyGrandDetails, R.id.btnLotto649PrizePayouts,
                R.id.btnDailyGrandStatistics, R.id.btnLottoMaxDetails};
        Class<?>[] screens = {LottoMaxDetailsActivity.class, DailyGrandDetailsActivity.class,
                Lotto649PrizePayoutsActivity.class, DailyGrandStatisticsActivity.class, LottoMaxDetailsActivity.class};
        // Click 5 is the fourth click after the interstitial at click 1. Clicks 2 to 4 fall in
        // between.
        boolean[] throughAd = {true, false, false, false, true};

        for (int click = 0; click < buttons.length; click++) {
            activity.findViewById(buttons[click]).performClick();
            Intent atOnce = app.getNextStartedActivity();
            // 200 ms of looper time lets the interstitial's failed load come back and start the
            // delayed screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent afterAd = app.getNextStartedActivity();
            Intent opened = throughAd[click] ? afterAd : atOnce;
            // The intent that must be absent is checked for null. A click through the ad starts
            // nothing at once, and a direct click starts nothing after the delay.
            assertNull("click " + (click + 1), throughAd[click] ? atOnce : afterAd);
            assertNotNull("click " + (click + 1), opened);
            assertEquals(screens[click].getName(), opened.getComponent().getClassName());
        }
        // No click started a second screen.
        assertNull(app.getNextStartedActivity());
    }

    /** A section left before its interstitial is made opens nothing, and the app goes on. */
    @Test
    public void leavingASectionDuringTheInterstitialDelayOpensNothing() throws Exception {
        serve(DATA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Every section, home included, shows a btnLotto649Details button that
        // activity.findViewById can reach.
        for (int section : new int[]{R.id.nav_home, R.id.nav_atlantic_canada, R.id.nav_british_columbia,
                R.id.nav_ontario, R.id.nav_western_canada}) {
            shadowOf(activity).clickMenuItem(section);
            shadowOf(Looper.getMainLooper()).idle();
            // Resetting first_click makes this click count as the very first one, so it takes the
            // interstitial path whose delayed start must be dropped.
            GlobalVariable.first_click = false;
            activity.findViewById(R.id.btnLotto649Details).performClick();
            // Leaving before the 200 ms run means the ad's outcome arrives after the section is
            // gone.
            shadowOf(activity).clickMenuItem(R.id.nav_home);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertNull(app.getNextStartedActivity());
        }
    }
}
