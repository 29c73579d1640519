/*
 * Statistics screen for getAllOntario_LOTTARIO, titled "Lottario - Statistics". All counting is
 * inherited.
 */
package com.telrivia.states.lotto.Stats;

import com.telrivia.states.lotto.StatisticsListActivity;

public class OntarioLottarioStatisticsActivity extends StatisticsListActivity {
    public OntarioLottarioStatisticsActivity() {
        super("getAllOntario_LOTTARIO", "Lottario - Statistics");
    }
}
