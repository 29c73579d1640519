/*
 * Shows the prize tiers returned by getPrizeDailyGrand, one card each, through PrizeListActivity.
 */
package com.telrivia.states.lotto.Prize;

import com.telrivia.states.lotto.PrizeListActivity;

public class DailyGrandPrizePayoutsActivity extends PrizeListActivity {
    public DailyGrandPrizePayoutsActivity() {
        super("getPrizeDailyGrand", "Daily Grand - Prize Payouts");
    }
}
