/*
 * Shows the help screen inside BaseActivity's drawer layout. getNavigationDrawerID marks the help
 * item, so choosing it again only closes the drawer. HelpFragment fills itself from the help XML.
 */
package org.ixdavex.privacyfriendlycameraruler;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * Shows the user some help.
 */
public class HelpActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // Repeats BaseActivity's call so the help screen opens without a transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getNavigationDrawerID() {
        return R.id.nav_help;
    }

    public static class HelpFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.help);
        }
    }
}
