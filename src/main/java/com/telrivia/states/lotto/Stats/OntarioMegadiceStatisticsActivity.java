/*
 * Statistics screen for getAllOntario_MegaDice, titled "MegaDice Lotto - Statistics". All counting
 * is inherited.
 */
package com.telrivia.states.lotto.Stats;

import com.telrivia.states.lotto.StatisticsListActivity;

public class OntarioMegadiceStatisticsActivity extends StatisticsListActivity {
    public OntarioMegadiceStatisticsActivity() {
        super("getAllOntario_MegaDice", "MegaDice Lotto - Statistics");
    }
}
