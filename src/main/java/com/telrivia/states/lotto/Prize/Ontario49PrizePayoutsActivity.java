/*
 * Shows the prize tiers returned by getPrizeOntario_49, one card each, through PrizeListActivity.
 */
package com.telrivia.states.lotto.Prize;

import com.telrivia.states.lotto.PrizeListActivity;

public class Ontario49PrizePayoutsActivity extends PrizeListActivity {
    public Ontario49PrizePayoutsActivity() {
        super("getPrizeOntario_49", "Ontario 49 - Prize Payouts");
    }
}
