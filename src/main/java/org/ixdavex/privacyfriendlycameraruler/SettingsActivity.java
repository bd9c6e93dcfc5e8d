/*
 * Holds the unit setting that both rulers read and hosts the preference screens. isInch is the
 * only reader, and both ruler screens call it on every resume, so a change made here takes effect
 * when the user goes back. onCreate puts the fragment class named in the intent, or the general
 * one, into the settings container.
 */
package org.ixdavex.privacyfriendlycameraruler;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

/**
 * Shows the settings: the fragment named by the PreferenceActivity extras that the drawer sets.
 */
public class SettingsActivity extends BaseActivity {
    /**
     * Key of the unit of measurement in the default shared preferences ("cm" or "inch").
     */
    public static final String PREF_UOM = "pref_uom";

    /**
     * Returns whether the rulers measure in inches rather than in centimetres.
     *
     * @param context Any context of the app.
     * @return True when the chosen unit of measurement is the inch.
     */
    public static boolean isInch(Context context) {
        // Only the exact value "inch" gives true. Any other stored or default value gives false,
        // so the scale falls back to centimetres.
        return "inch".equals(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_UOM, context.getString(R.string.pref_uom_default)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // This is skipped on recreation, because the fragment manager restores the fragment it was
        // showing, and a second replace would redo that work.
        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT);
            if (name == null) {
                name = GeneralPreferenceFragment.class.getName();
            }
            getFragmentManager().beginTransaction()
                    .replace(R.id.settings_fragment, Fragment.instantiate(this, name))
                    .commit();
        }
    }

    @Override
    protected int getNavigationDrawerID() {
        return R.id.nav_settings;
    }

    /**
     * The general settings: the unit of measurement that both rulers read.
     */
    public static class GeneralPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_general);
        }
    }
}
