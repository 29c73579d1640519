/*
 * Statistics screen for getAllLottoMax, titled "Lotto Max - Statistics". All counting is
 * inherited.
 */
package com.telrivia.states.lotto.Stats;

import com.telrivia.states.lotto.StatisticsListActivity;

public class LottoMaxStatisticsActivity extends StatisticsListActivity {
    public LottoMaxStatisticsActivity() {
        super("getAllLottoMax", "Lotto Max - Statistics");
    }
}
