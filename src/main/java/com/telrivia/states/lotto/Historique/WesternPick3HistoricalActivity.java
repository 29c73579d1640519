/*
 * Lists every Pick 3 draw returned by getAllWestern_Pick_3, with date and numbers, through
 * DrawListActivity.
 */
package com.telrivia.states.lotto.Historique;

import com.telrivia.states.lotto.DrawListActivity;

public class WesternPick3HistoricalActivity extends DrawListActivity {
    public WesternPick3HistoricalActivity() {
        super("getAllWestern_Pick_3", "Pick 3 - Historical");
    }
}
