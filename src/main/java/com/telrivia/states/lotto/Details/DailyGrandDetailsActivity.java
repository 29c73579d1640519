/*
 * Shows every Daily Grand draw from getAllDailyGrand, titled Daily Grand - Details, through
 * DrawListActivity.
 */
package com.telrivia.states.lotto.Details;

import com.telrivia.states.lotto.DrawListActivity;

public class DailyGrandDetailsActivity extends DrawListActivity {
    public DailyGrandDetailsActivity() {
        super("getAllDailyGrand", "Daily Grand - Details");
    }
}
