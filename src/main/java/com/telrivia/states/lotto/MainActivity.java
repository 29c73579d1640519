/*
 * Hosts the entry screen: a Toolbar acting as action bar over one container, where one section
 * fragment at a time is swapped in. onCreate puts Home there on a first launch. The options menu
 * then either replaces the fragment with another section or starts a Quebec history activity on
 * top. The section fragments report back through onFragmentInteraction.
 */
package com.telrivia.states.lotto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.telrivia.states.lotto.Fragments.AtlanticCanadaFragment;
import com.telrivia.states.lotto.Fragments.BritishColumbiaFragment;
import com.telrivia.states.lotto.Fragments.HomeFragment;
import com.telrivia.states.lotto.Fragments.OntarioFragment;
import com.telrivia.states.lotto.Fragments.WesternCanadaFragment;
import com.telrivia.states.lotto.Historique.QuebecAstroHistoricalActivity;
import com.telrivia.states.lotto.Historique.QuebecBancoHistoricalActivity;
import com.telrivia.states.lotto.Historique.QuebecExtraHistoricalActivity;
import com.telrivia.states.lotto.Historique.QuebecLaMiniHistoricalActivity;
import com.telrivia.states.lotto.Historique.QuebecLaQuotidienne3HistoricalActivity;
import com.telrivia.states.lotto.Historique.QuebecLaQuotidienne4HistoricalActivity;
import com.telrivia.states.lotto.Historique.QuebecLottoDHistoricalActivity;
import com.telrivia.states.lotto.Historique.QuebecSprintHistoricalActivity;
import com.telrivia.states.lotto.Historique.QuebecToutOuRienHistoricalActivity;
import com.telrivia.states.lotto.Historique.QuebecTriplexHistoricalActivity;

/**
 * The launcher: a Toolbar as action bar over a container that shows one section at a time, Home
 * first. The main menu shows the sections and opens the Quebec history screens.
 */
public class MainActivity extends AppCompatActivity implements
        HomeFragment.OnFragmentInteractionListener,
        AtlanticCanadaFragment.OnFragmentInteractionListener,
        BritishColumbiaFragment.OnFragmentInteractionListener,
        OntarioFragment.OnFragmentInteractionListener,
        WesternCanadaFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setContentView must run first, or findViewById returns null for the toolbar.
        setSupportActionBar(toolbar);
        // This runs only on a fresh start. After a recreation the FragmentManager has already
        // restored the section that was shown, and adding Home again would replace it.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    /**
     * Replaces whatever the container holds without adding to the back stack, so Back never
     * returns to an earlier section and leaves the activity instead. commit() applies the change
     * asynchronously, not before this returns.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Section items swap the fragment in place. Quebec items start a separate activity on top
        // of this one and leave the current section as it is.
        switch (item.getItemId()) {
            case R.id.nav_home:
                showFragment(new HomeFragment());
                return true;
            case R.id.nav_atlantic_canada:
                showFragment(new AtlanticCanadaFragment());
                return true;
            case R.id.nav_british_columbia:
                showFragment(new BritishColumbiaFragment());
                return true;
            case R.id.nav_ontario:
                showFragment(new OntarioFragment());
                return true;
            case R.id.nav_western_canada:
                showFragment(new WesternCanadaFragment());
                return true;
            // Each Quebec case builds an explicit Intent for its own activity. A new menu entry
            // needs both its id here and a case that returns true.
            case R.id.nav_quebec_astro:
                startActivity(new Intent(this, QuebecAstroHistoricalActivity.class));
                return true;
            case R.id.nav_quebec_banco:
                startActivity(new Intent(this, QuebecBancoHistoricalActivity.class));
                return true;
            case R.id.nav_quebec_extra:
                startActivity(new Intent(this, QuebecExtraHistoricalActivity.class));
                return true;
            case R.id.nav_quebec_la_mini:
                startActivity(new Intent(this, QuebecLaMiniHistoricalActivity.class));
                return true;
            case R.id.nav_quebec_la_quotidienne3:
                startActivity(new Intent(this, QuebecLaQuotidienne3HistoricalActivity.class));
                return true;
            case R.id.nav_quebec_la_quotidienne4:
                startActivity(new Intent(this, QuebecLaQuotidienne4HistoricalActivity.class));
                return true;
            case R.id.nav_quebec_lotto_d:
                startActivity(new Intent(this, QuebecLottoDHistoricalActivity.class));
                return true;
            case R.id.nav_quebec_sprinto:
                startActivity(new Intent(this, QuebecSprintHistoricalActivity.class));
                return true;
            case R.id.nav_quebec_tout_ou_rien:
                startActivity(new Intent(this, QuebecToutOuRienHistoricalActivity.class));
                return true;
            case R.id.nav_quebec_triplex:
                startActivity(new Intent(this, QuebecTriplexHistoricalActivity.class));
                return true;
            default:
                // Ids not handled here fall through to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * One method satisfies all five fragments' listener interfaces, and a Uri passed by any
     * section is ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
