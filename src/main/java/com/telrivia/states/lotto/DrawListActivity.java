/*
 * Turns a getAll response into card rows for ResultListActivity, with each draw giving two lines:
 * its date, then its numbers joined by dashes.
 */
package com.telrivia.states.lotto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a game's past draws from getAll&lt;Game&gt;, in the API's order (newest first): a card a
 * draw with its date (tirage_du) and its numbers n1, n2, ... as far as the draw has them.
 */
public abstract class DrawListActivity extends ResultListActivity {
    protected DrawListActivity(String endpoint, String title) {
        super(endpoint, title);
    }

    @Override
    protected List<String[]> toRows(JSONArray response) throws JSONException {
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            JSONObject draw = response.getJSONObject(i);
            // getString throws JSONException when n1 or tirage_du is missing, and callAPI then
            // shows the error dialog instead of any list.
            StringBuilder numbers = new StringBuilder(draw.getString("n1"));
            // Counts up from n2 until a key is absent, so keys n1 to n5 give "4 - 11 - 23 - 30 -
            // 42". If n3 were missing, n4 and later would be dropped too.
            for (int n = 2; draw.has("n" + n); n++) {
                numbers.append(" - ").append(draw.getString("n" + n));
            }
            rows.add(new String[]{draw.getString("tirage_du"), numbers.toString()});
        }
        return rows;
    }
}
