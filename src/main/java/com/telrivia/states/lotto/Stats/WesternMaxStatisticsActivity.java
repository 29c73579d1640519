/*
 * Statistics screen for getAllWestern_Max, titled "Western Max - Statistics". All counting is
 * inherited.
 */
package com.telrivia.states.lotto.Stats;

import com.telrivia.states.lotto.StatisticsListActivity;

public class WesternMaxStatisticsActivity extends StatisticsListActivity {
    public WesternMaxStatisticsActivity() {
        super("getAllWestern_Max", "Western Max - Statistics");
    }
}
