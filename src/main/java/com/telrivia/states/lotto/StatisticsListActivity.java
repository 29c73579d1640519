/*
 * Turns the JSON array of draws returned for the screen's endpoint into list rows. toRows tallies
 * every number in a map, orders the distinct numbers and formats one two-text row per number.
 */
package com.telrivia.states.lotto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Counts, over every draw of getAll&lt;Game&gt;, how often each number came out under any of the
 * keys n1, n2, ...: a card a number, most drawn first, ties by number.
 */
public abstract class StatisticsListActivity extends ResultListActivity {
    protected StatisticsListActivity(String endpoint, String title) {
        super(endpoint, title);
    }

    /**
     * Any JSONException from a malformed draw propagates to the caller, and no rows are produced.
     */
    @Override
    protected List<String[]> toRows(JSONArray response) throws JSONException {
        final Map<Integer, Integer> times = new HashMap<>();
        for (int i = 0; i < response.length(); i++) {
            JSONObject draw = response.getJSONObject(i);
            // Keys are probed in order n1, n2, … and the loop stops at the first one missing. So a
            // draw with n1, n2 and n4 counts only n1 and n2, and a draw without n1 adds nothing.
            for (int n = 1; draw.has("n" + n); n++) {
                // merge starts a new number at 1 and adds 1 on each later sighting. "07" and "7"
                // parse to the same key.
                times.merge(Integer.parseInt(draw.getString("n" + n)), 1, Integer::sum);
            }
        }
        List<Integer> numbers = new ArrayList<>(times.keySet());
        Collections.sort(numbers, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                // Comparing b to a puts higher counts first. For example, 12 drawn 5 times comes
                // before 3 drawn 4 times, and 3 and 8, both drawn 4 times, stay in order 3, 8.
                int byTimes = times.get(b).compareTo(times.get(a));
                return byTimes != 0 ? byTimes : a.compareTo(b);
            }
        });
        List<String[]> rows = new ArrayList<>();
        for (Integer number : numbers) {
            rows.add(new String[]{"Number " + number, "Times drawn: " + times.get(number)});
        }
        return rows;
    }
}
