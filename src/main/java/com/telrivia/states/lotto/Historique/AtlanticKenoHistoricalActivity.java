/*
 * Lists every KENO draw returned by getAllAtlantic_KENO, with date and numbers, through
 * DrawListActivity.
 */
package com.telrivia.states.lotto.Historique;

import com.telrivia.states.lotto.DrawListActivity;

public class AtlanticKenoHistoricalActivity extends DrawListActivity {
    public AtlanticKenoHistoricalActivity() {
        super("getAllAtlantic_KENO", "KENO - Historical");
    }
}
