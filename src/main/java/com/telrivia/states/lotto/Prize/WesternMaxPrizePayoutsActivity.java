/*
 * Shows the prize tiers returned by getPrizeWestern_Max, one card each, through PrizeListActivity.
 */
package com.telrivia.states.lotto.Prize;

import com.telrivia.states.lotto.PrizeListActivity;

public class WesternMaxPrizePayoutsActivity extends PrizeListActivity {
    public WesternMaxPrizePayoutsActivity() {
        super("getPrizeWestern_Max", "Western Max - Prize Payouts");
    }
}
