/*
 * Robolectric tests of list screens: each test passes data to serve, opens one activity with
 * openList, and compares the card texts of its R.id.rv list, flattened by lines, with strings
 * built from the same data. stopServer calls stop after every test, failed ones too, since JUnit
 * always runs @After methods.
 */
package com.telrivia.states.lotto;

import static com.telrivia.states.lotto.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivia.states.lotto.Details.LottoMaxDetailsActivity;
import com.telrivia.states.lotto.Prize.DailyGrandPrizePayoutsActivity;
import com.telrivia.states.lotto.Prize.LottoMaxPrizePayoutsActivity;
import com.telrivia.states.lotto.Stats.Lotto649StatisticsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Details, Prize payouts and Statistics screens. */
@RunWith(RobolectricTestRunner.class)
public class ResultListTest {
    @After
    public void stopServer() {
        stop();
    }

    private static List<String> lines(Activity activity, int lineCount) {
        List<String> lines = new ArrayList<>();
        for (View card : cards(activity.findViewById(R.id.rv))) {
            for (int line = 1; line <= lineCount; line++) {
                lines.add(text(card, "txt_line" + line));
            }
        }
        return lines;
    }

    @Test
    public void detailsListTheDrawsNewestFirst() throws Exception {
        serve(DATA);
        Activity activity = openList(LottoMaxDetailsActivity.class);
        List<String> expected = new ArrayList<>();
        // The expected order is the order draws returns, and each draw adds two strings: its
        // tirage_du, then its numbers.
        for (JSONObject draw : draws("LottoMax")) {
            expected.add(draw.getString("tirage_du"));
            StringBuilder numbers = new StringBuilder(draw.getString("n1"));
            // n1 to n8 are joined by " - ", so a draw with numbers 1 to 8 expects "1 - 2 - 3 - 4 -
            // 5 - 6 - 7 - 8"; a draw missing any of those keys makes getString throw and the test
            // errors.
            for (int n = 2; n <= 8; n++) {
                numbers.append(" - ").append(draw.getString("n" + n));
            }
            expected.add(numbers.toString());
        }
        assertEquals(expected, lines(activity, 2));
    }

    @Test
    public void prizePayoutsShowTheTiersOfTheNewestDraw() throws Exception {
        serve(DATA);
        Activity activity = openList(LottoMaxPrizePayoutsActivity.class);
        List<String> expected = new ArrayList<>();
        // Only the first draw that draws returns is read, and each of its tiers gives three lines,
        // in array order, matching lineCount 3 below.
        JSONArray tiers = draws("LottoMax").get(0).getJSONArray("prizes");
        for (int i = 0; i < tiers.length(); i++) {
            expected.add(tiers.getJSONObject(i).getString("categorie"));
            // The raw strings get fixed labels: a tier with gagnants "2" expects "Winners: 2".
            expected.add("Winners: " + tiers.getJSONObject(i).getString("gagnants"));
            expected.add("Prize: " + tiers.getJSONObject(i).getString("lot"));
        }
        assertEquals(expected, lines(activity, 3));
    }

    /** 5 comes out twice in one draw; 5, 12 and 40 tie, as do 3 and 7: ties go by number, not text. */
    @Test
    public void statisticsCountEveryNumberMostDrawnFirst() throws Exception {
        // Counts over the three draws: 5, 12 and 40 twice each, 3 and 7 once; sorted as text, "12"
        // and "40" would come before "5". The third draw has no n3, so only the keys a draw holds
        // are counted.
        serve(dataFile("{\"Lotto649\": [{\"tirage_du\": \"2026-12-12\", \"n1\": \"5\", \"n2\": \"5\", \"n3\": \"12\"},"
                + " {\"tirage_du\": \"2026-12-09\", \"n1\": \"12\", \"n2\": \"3\", \"n3\": \"40\"},"
                + " {\"tirage_du\": \"2026-12-05\", \"n1\": \"40\", \"n2\": \"7\"}]}"));
        Activity activity = openList(Lotto649StatisticsActivity.class);

        assertEquals(List.of("Number 5", "Times drawn: 2", "Number 12", "Times drawn: 2", "Number 40", "Times drawn: 2",
                "Number 3", "Times drawn: 1", "Number 7", "Times drawn: 1"), lines(activity, 2));
    }

    @Test
    public void aFailedRequestShowsTheErrorDialog() throws Exception {
        // The data holds only LottoMax, with no draws; the test expects exactly one error message,
        // no adapter on the list and no loading dialog left up.
        serve(dataFile("{\"LottoMax\": []}"));
        Activity activity = openList(DailyGrandPrizePayoutsActivity.class);

        assertEquals(1, errorMessages().size());
        assertNull(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter());
        assertFalse(loadingDialogUp());
    }
}
