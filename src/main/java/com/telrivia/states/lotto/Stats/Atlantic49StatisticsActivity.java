/*
 * Statistics screen for getAllAtlantic_49, titled "Atlantic 49 - Statistics". All counting is
 * inherited.
 */
package com.telrivia.states.lotto.Stats;

import com.telrivia.states.lotto.StatisticsListActivity;

public class Atlantic49StatisticsActivity extends StatisticsListActivity {
    public Atlantic49StatisticsActivity() {
        super("getAllAtlantic_49", "Atlantic 49 - Statistics");
    }
}
