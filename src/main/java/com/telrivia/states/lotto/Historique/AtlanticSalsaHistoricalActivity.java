/*
 * Lists every Salsa Bingo draw returned by getAllAtlantic_Salsa_Bing, with date and numbers,
 * through DrawListActivity.
 */
package com.telrivia.states.lotto.Historique;

import com.telrivia.states.lotto.DrawListActivity;

public class AtlanticSalsaHistoricalActivity extends DrawListActivity {
    public AtlanticSalsaHistoricalActivity() {
        super("getAllAtlantic_Salsa_Bing", "Salsa Bingo - Historical");
    }
}
