/*
 * Shows every Lotto Max draw from getAllLottoMax as DrawListActivity cards under its own title.
 */
package com.telrivia.states.lotto.Details;

import com.telrivia.states.lotto.DrawListActivity;

public class LottoMaxDetailsActivity extends DrawListActivity {
    public LottoMaxDetailsActivity() {
        super("getAllLottoMax", "Lotto Max - Details");
    }
}
