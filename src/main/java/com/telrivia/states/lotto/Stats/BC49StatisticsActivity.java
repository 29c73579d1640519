/*
 * Statistics screen for getAllBC_49, titled "BC/49 - Statistics". All counting is inherited.
 */
package com.telrivia.states.lotto.Stats;

import com.telrivia.states.lotto.StatisticsListActivity;

public class BC49StatisticsActivity extends StatisticsListActivity {
    public BC49StatisticsActivity() {
        super("getAllBC_49", "BC/49 - Statistics");
    }
}
