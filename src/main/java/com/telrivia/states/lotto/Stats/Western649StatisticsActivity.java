/*
 * Statistics screen for getAllWestern_649, titled "Western 649 - Statistics". All counting is
 * inherited.
 */
package com.telrivia.states.lotto.Stats;

import com.telrivia.states.lotto.StatisticsListActivity;

public class Western649StatisticsActivity extends StatisticsListActivity {
    public Western649StatisticsActivity() {
        super("getAllWestern_649", "Western 649 - Statistics");
    }
}
