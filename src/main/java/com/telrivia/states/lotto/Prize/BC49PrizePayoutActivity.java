/*
 * Shows the prize tiers returned by getPrizeBC_49, one card each, through PrizeListActivity.
 */
package com.telrivia.states.lotto.Prize;

import com.telrivia.states.lotto.PrizeListActivity;

public class BC49PrizePayoutActivity extends PrizeListActivity {
    public BC49PrizePayoutActivity() {
        super("getPrizeBC_49", "BC/49 - Prize Payouts");
    }
}
