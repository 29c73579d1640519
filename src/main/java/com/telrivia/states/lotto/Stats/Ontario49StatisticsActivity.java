/*
 * Statistics screen for getAllOntario_49, titled "Ontario 49 - Statistics". All counting is
 * inherited.
 */
package com.telrivia.states.lotto.Stats;

import com.telrivia.states.lotto.StatisticsListActivity;

public class Ontario49StatisticsActivity extends StatisticsListActivity {
    public Ontario49StatisticsActivity() {
        super("getAllOntario_49", "Ontario 49 - Statistics");
    }
}
