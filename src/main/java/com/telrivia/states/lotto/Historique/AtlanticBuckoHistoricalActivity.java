/*
 * Lists every Bucko draw returned by getAllAtlantic_Bucko, with date and numbers, through
 * DrawListActivity.
 */
package com.telrivia.states.lotto.Historique;

import com.telrivia.states.lotto.DrawListActivity;

public class AtlanticBuckoHistoricalActivity extends DrawListActivity {
    public AtlanticBuckoHistoricalActivity() {
        super("getAllAtlantic_Bucko", "Bucko - Historical");
    }
}
