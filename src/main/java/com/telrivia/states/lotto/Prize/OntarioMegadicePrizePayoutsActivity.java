/*
 * Shows the prize tiers returned by getPrizeOntario_MegaDice, one card each, through
 * PrizeListActivity, titled MegaDice Lotto.
 */
package com.telrivia.states.lotto.Prize;

import com.telrivia.states.lotto.PrizeListActivity;

public class OntarioMegadicePrizePayoutsActivity extends PrizeListActivity {
    public OntarioMegadicePrizePayoutsActivity() {
        super("getPrizeOntario_MegaDice", "MegaDice Lotto - Prize Payouts");
    }
}
