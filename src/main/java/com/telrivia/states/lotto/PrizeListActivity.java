/*
 * Turns a getPrize response into three-line cards for ResultListActivity. Tiers keep the API's
 * order, and the counts get text labels.
 */
package com.telrivia.states.lotto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the prize tiers of a game's newest draw from getPrize&lt;Game&gt;: a card a tier with its
 * category (categorie), its number of winners (gagnants) and its prize (lot).
 */
public abstract class PrizeListActivity extends ResultListActivity {
    protected PrizeListActivity(String endpoint, String title) {
        super(endpoint, title);
    }

    @Override
    protected List<String[]> toRows(JSONArray response) throws JSONException {
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            JSONObject tier = response.getJSONObject(i);
            // A missing key makes getString throw and fails the whole list. For example,
            // {categorie: "6/6", gagnants: "2", lot: "1000"} gives the lines "6/6", "Winners: 2"
            // and "Prize: 1000".
            rows.add(new String[]{tier.getString("categorie"), "Winners: " + tier.getString("gagnants"),
                    "Prize: " + tier.getString("lot")});
        }
        return rows;
    }
}
