/*
 * Shows the prize tiers returned by getPrizeWestern_649, one card each, through PrizeListActivity.
 */
package com.telrivia.states.lotto.Prize;

import com.telrivia.states.lotto.PrizeListActivity;

public class Western649PrizePayoutsActivity extends PrizeListActivity {
    public Western649PrizePayoutsActivity() {
        super("getPrizeWestern_649", "Western 649 - Prize Payouts");
    }
}
