/*
 * Robolectric tests of the history list screens against the data server. Each test serves a data
 * file, opens a screen, waits through Harness until it shows a list or an error, then checks
 * cards, titles and dialogs against the served data.
 */
package com.telrivia.states.lotto;

import static com.telrivia.states.lotto.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivia.states.lotto.Historique.AtlanticBuckoHistoricalActivity;
import com.telrivia.states.lotto.Historique.Pick4HistoricalActivity;
import com.telrivia.states.lotto.Historique.QuebecLottoDHistoricalActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Stopping after every test keeps a server from one test out of the next.
     */
    @After
    public void stopServer() {
        stop();
    }

    @Test
    public void aHistoryScreenListsEveryDrawNewestFirst() throws Exception {
        serve(DATA);
        Activity activity = openList(Pick4HistoricalActivity.class);
        List<JSONObject> draws = draws("Ontario_Pick_4_Evening");
        List<View> cards = cards(activity.findViewById(R.id.rv));

        // One card per draw, in the same newest-first order that draws() produces.
        assertEquals(draws.size(), cards.size());
        for (int i = 0; i < cards.size(); i++) {
            assertEquals(draws.get(i).getString("tirage_du"), text(cards.get(i), "txt_tirage_du"));
            for (int n = 1; n <= 4; n++) {
                assertEquals(draws.get(i).getString("n" + n), text(cards.get(i), "txt_n" + n));
            }
        }
        // The loading dialog must be closed once the list is shown.
        assertFalse(loadingDialogUp());
    }

    @Test
    public void aDrawLackingAKeyShowsTheErrorAndNoList() throws Exception {
        // The second draw lacks n3, while the first is complete.
        serve(dataFile("{\"Ontario_Pick_4_Evening\": [{\"tirage_du\": \"2026-12-12\", \"n1\": \"1\", \"n2\": \"2\","
                + " \"n3\": \"3\", \"n4\": \"4\"}, {\"tirage_du\": \"2026-12-11\", \"n1\": \"1\", \"n2\": \"2\", \"n4\": \"4\"}]}"));
        Activity activity = openList(Pick4HistoricalActivity.class);

        // A single bad draw fails the whole screen. The one error shown is the JSONException text
        // for the missing key, and the complete first draw is not listed either.
        assertEquals("[No value for n3]", errorMessages().toString());
        assertNull(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter());
        assertFalse(loadingDialogUp());
    }

    @Test
    public void aNewHistoryScreenListsItsGamesDraws() throws Exception {
        serve(DATA);
        Activity activity = openList(AtlanticBuckoHistoricalActivity.class);
        List<JSONObject> draws = draws("Atlantic_Bucko");
        List<View> cards = cards(activity.findViewById(R.id.rv));

        assertEquals(draws.size(), cards.size());
        for (int i = 0; i < cards.size(); i++) {
            JSONObject draw = draws.get(i);
            // This screen uses a two-line card: the date, then the five numbers joined by " - ".
            assertEquals(draw.getString("tirage_du"), text(cards.get(i), "txt_line1"));
            assertEquals(draw.getString("n1") + " - " + draw.getString("n2") + " - " + draw.getString("n3") + " - "
                    + draw.getString("n4") + " - " + draw.getString("n5"), text(cards.get(i), "txt_line2"));
        }
        // Also checks that the title given to the screen reaches the activity.
        assertEquals("Bucko - Historical", activity.getTitle().toString());
    }

    @Test
    public void aQuebecMenuItemOpensItsScreen() throws Exception {
        serve(DATA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu item only starts an intent, so the test reads the started component instead of
        // building the screen.
        shadowOf(activity).clickMenuItem(R.id.nav_quebec_lotto_d);

        assertEquals(QuebecLottoDHistoricalActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Screens opened one after the other send their requests through one queue. */
    @Test
    public void theUpArrowClosesAScreen() throws Exception {
        serve(DATA);
        // Each screen is opened and closed in turn, so its requests run before the next screen
        // starts.
        for (Class<? extends Activity> screen : List.of(Pick4HistoricalActivity.class, AtlanticBuckoHistoricalActivity.class)) {
            Activity activity = openList(screen);
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
        // Four threads are one queue's worth. A queue per screen would leave more than four alive.
        assertTrue("request threads: " + requestThreads(), requestThreads() <= 4);
    }
}
