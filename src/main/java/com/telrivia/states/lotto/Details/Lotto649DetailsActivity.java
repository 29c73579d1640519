/*
 * Shows every Lotto 6/49 draw from getAllLotto649 as DrawListActivity cards under its own title.
 */
package com.telrivia.states.lotto.Details;

import com.telrivia.states.lotto.DrawListActivity;

public class Lotto649DetailsActivity extends DrawListActivity {
    public Lotto649DetailsActivity() {
        super("getAllLotto649", "Lotto 6/49 - Details");
    }
}
