/*
 * Shows the prize tiers returned by getPrizeLotto649, one card each, through PrizeListActivity.
 */
package com.telrivia.states.lotto.Prize;

import com.telrivia.states.lotto.PrizeListActivity;

public class Lotto649PrizePayoutsActivity extends PrizeListActivity {
    public Lotto649PrizePayoutsActivity() {
        super("getPrizeLotto649", "Lotto 6/49 - Prize Payouts");
    }
}
