/*
 * Lists every TAG draw returned by getAllAtlantic_TAG, with date and numbers, through
 * DrawListActivity.
 */
package com.telrivia.states.lotto.Historique;

import com.telrivia.states.lotto.DrawListActivity;

public class AtlanticTagHistoricalActivity extends DrawListActivity {
    public AtlanticTagHistoricalActivity() {
        super("getAllAtlantic_TAG", "TAG - Historical");
    }
}
