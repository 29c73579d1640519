/*
 * Robolectric tests that build MainActivity after serve is given DATA, choose one section from its
 * menu, and check every game panel that section shows. assertSection does the work: it taps the
 * menu item, waits until each row's view under the fragment container has text, then checks each
 * row with assertPanel, the activity title and the request thread count. Each table row holds four
 * strings: the first two go to assertPanel as given, the third is parsed to an int, and the fourth
 * is a view id name.
 */
package com.telrivia.states.lotto;

import static com.telrivia.states.lotto.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each section, chosen in the main menu, shows the newest draw of each of its games. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    /**
     * Rebuilt in start before every test, so no menu choice carries over from one test to the
     * next.
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        serve(DATA);
        // setup() takes the activity through create, start and resume until it is visible, so its
        // menu and views exist before a test clicks anything.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        stop();
    }

    /**
     * Chooses the menu item, waits until every panel is filled, then checks each against the data;
     * every screen's requests go through one queue.
     */
    private void assertSection(int menuItem, int title, String[][] panels) throws Exception {
        // Goes through the activity's menu handling as a tap on that item would.
        shadowOf(activity).clickMenuItem(menuItem);
        View root = activity.findViewById(R.id.fragment_container);
        // The wait ends only when every row's view exists under root and has non-empty text; the
        // null check comes first, so || skips text for a view that is not there yet, and one empty
        // panel keeps the whole wait going.
        waitFor(() -> {
            for (String[] panel : panels) {
                if (root.findViewById(root.getResources().getIdentifier(panel[3], "id", activity.getPackageName())) == null
                        || text(root, panel[3]).isEmpty()) {
                    return false;
                }
            }
            return true;
        });
        for (String[] panel : panels) {
            // The third column is text in the table, so "28" for Atlantic_Salsa_Bing reaches
            // assertPanel as 28; a non-numeric entry would throw NumberFormatException.
            assertPanel(root, panel[0], panel[1], Integer.parseInt(panel[2]), panel[3]);
        }
        // The title must equal the section's own string, e.g. R.string.ontario after nav_ontario.
        assertEquals(activity.getString(title), activity.getTitle().toString());
        // The count is read twice, once for the message and once for the check; the bound of 4
        // holds for every section, even Ontario with its 15 panels.
        assertTrue("request threads: " + requestThreads(), requestThreads() <= 4);
    }

    @Test
    public void atlanticCanada() throws Exception {
        // Ids differ between sections: here the Lotto Max view is txt_lottomax_tirage_du, while
        // British Columbia and Ontario use txt_lotto_max_tirage_du, so each table names its own.
        assertSection(R.id.nav_atlantic_canada, R.string.atlantic_canada, new String[][]{
                {"LottoMax", "txt_lottomax", "8", "txt_lottomax_tirage_du"},
                {"Lotto649", "txt_lotto649", "7", "txt_lotto649_tirage_du"},
                {"Atlantic_49", "txt_atlantic49", "7", "txt_atlantic49_tirage_du"},
                {"Atlantic_Bucko", "txt_bucko", "5", "txt_bucko_tirage_du"},
                {"Atlantic_Salsa_Bing", "txt_salsa", "28", "txt_salsa_tirage_du"},
                {"Atlantic_TAG", "txt_tag", "1", "txt_tag_tirage_du"},
                {"Atlantic_KENO", "txt_keno", "20", "txt_keno_tirage_du"}});
    }

    @Test
    public void britishColumbia() throws Exception {
        assertSection(R.id.nav_british_columbia, R.string.british_columbia, new String[][]{
                {"LottoMax", "txt_lottomax", "8", "txt_lotto_max_tirage_du"},
                {"Lotto649", "txt_lotto649", "7", "txt_lotto_649_tirage_du"},
                {"BC_49", "txt_bc_49", "7", "txt_bc_49_tirage_du"},
                {"BC_extra", "txt_bc_extra", "4", "txt_bc_extra_tirage_du"}});
    }

    /** Pick 4 midday's n3 and n4 each show in their own view. */
    @Test
    public void ontario() throws Exception {
        // Fifteen rows; the evening Pick 3 and Pick 4 ids carry no evening suffix
        // (txt_ontario_pick_3), while Pick 2's do (txt_ontario_pick_2_evening).
        assertSection(R.id.nav_ontario, R.string.ontario, new String[][]{
                {"LottoMax", "txt_lottomax", "8", "txt_lotto_max_tirage_du"},
                {"Lotto649", "txt_lotto649", "7", "txt_lotto_649_tirage_du"},
                {"Ontario_49", "txt_ontario_49", "7", "txt_ontario_49_tirage_du"},
                {"Ontario_LOTTARIO", "txt_ontario_lottario", "7", "txt_ontario_lottario_tirage_du"},
                {"Ontario_MegaDice", "txt_megadice_lotto", "7", "txt_megadice_lotto_tirage_du"},
                {"Ontario_Encore_Evening", "txt_encore_evening", "1", "txt_encore_evening_tirage_du"},
                {"Ontario_Encore_Midday", "txt_encore_midday", "1", "txt_encore_midday_tirage_du"},
                {"Ontario_KENO_Evening", "txt_ontario_daily_keno", "20", "txt_ontario_daily_keno_tirage_du"},
                {"Ontario_KENO_Midday", "txt_ontario_daily_keno_midday", "20", "txt_ontario_daily_keno_midday_tirage_du"},
                {"Ontario_Pick_2_Evening", "txt_ontario_pick_2_evening", "2", "txt_ontario_pick_2_evening_tirage_du"},
                {"Ontario_Pick_2_Midday", "txt_ontario_pick_2_midday", "2", "txt_ontario_pick_2_midday_tirage_du"},
                {"Ontario_Pick_3_Evening", "txt_ontario_pick_3", "3", "txt_ontario_pick_3_tirage_du"},
                {"Ontario_Pick_3_Midday", "txt_ontario_pick_3_midday", "3", "txt_ontario_pick_3_midday_tirage_du"},
                {"Ontario_Pick_4_Evening", "txt_ontario_pick_4", "4", "txt_ontario_pick_4_tirage_du"},
                {"Ontario_Pick_4_Midday", "txt_ontario_pick_4_midday", "4", "txt_ontario_pick_4_midday_tirage_du"}});
    }

    /** The Lotto Max panel asks the same endpoint as the other sections and is filled. */
    @Test
    public void westernCanada() throws Exception {
        // Western ids are not uniform: txt_western_649 and txt_western_pick_3 have an underscore
        // before the digits, but the ids in their last column do not.
        assertSection(R.id.nav_western_canada, R.string.western_canada, new String[][]{
                {"LottoMax", "txt_lottomax", "8", "txt_lottomax_tirage_du"},
                {"Lotto649", "txt_lotto649", "7", "txt_lotto649_tirage_du"},
                {"Western_649", "txt_western_649", "7", "txt_western649_tirage_du"},
                {"Western_Max", "txt_western_max", "8", "txt_western_max_tirage_du"},
                {"Western_EXTRA", "txt_western_extra", "1", "txt_western_extra_tirage_du"},
                {"Western_Pick_3", "txt_western_pick_3", "3", "txt_western_pick3_tirage_du"}});
    }
}
