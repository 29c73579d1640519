/*
 * Shows the prize tiers returned by getPrizeOntario_LOTTARIO, one card each, through
 * PrizeListActivity, titled Lottario.
 */
package com.telrivia.states.lotto.Prize;

import com.telrivia.states.lotto.PrizeListActivity;

public class OntarioLottarioPrizePayoutsActivity extends PrizeListActivity {
    public OntarioLottarioPrizePayoutsActivity() {
        super("getPrizeOntario_LOTTARIO", "Lottario - Prize Payouts");
    }
}
