/*
 * Statistics screen for getAllLotto649, titled "Lotto 6/49 - Statistics". All counting is
 * inherited.
 */
package com.telrivia.states.lotto.Stats;

import com.telrivia.states.lotto.StatisticsListActivity;

public class Lotto649StatisticsActivity extends StatisticsListActivity {
    public Lotto649StatisticsActivity() {
        super("getAllLotto649", "Lotto 6/49 - Statistics");
    }
}
