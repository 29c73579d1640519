/*
 * Shows the prize tiers returned by getPrizeAtlantic_49, one card each, through PrizeListActivity.
 */
package com.telrivia.states.lotto.Prize;

import com.telrivia.states.lotto.PrizeListActivity;

public class Atlantic49PrizePayoutsActivity extends PrizeListActivity {
    public Atlantic49PrizePayoutsActivity() {
        super("getPrizeAtlantic_49", "Atlantic 49 - Prize Payouts");
    }
}
