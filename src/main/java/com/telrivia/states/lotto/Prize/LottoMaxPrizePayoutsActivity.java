/*
 * Shows the prize tiers returned by getPrizeLottoMax, one card each, through PrizeListActivity.
 */
package com.telrivia.states.lotto.Prize;

import com.telrivia.states.lotto.PrizeListActivity;

public class LottoMaxPrizePayoutsActivity extends PrizeListActivity {
    public LottoMaxPrizePayoutsActivity() {
        super("getPrizeLottoMax", "Lotto Max - Prize Payouts");
    }
}
