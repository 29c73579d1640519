/*
 * Statistics screen for getAllDailyGrand, titled "Daily Grand - Statistics". All counting is
 * inherited.
 */
package com.telrivia.states.lotto.Stats;

import com.telrivia.states.lotto.StatisticsListActivity;

public class DailyGrandStatisticsActivity extends StatisticsListActivity {
    public DailyGrandStatisticsActivity() {
        super("getAllDailyGrand", "Daily Grand - Statistics");
    }
}
