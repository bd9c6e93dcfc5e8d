/*
 * Hosts a RulerView that fills the ruler_content frame and keeps its scale in step with the unit
 * setting.
 */
package org.ixdavex.privacyfriendlycameraruler.screenruler;

import android.os.Bundle;
import android.widget.FrameLayout;

import org.ixdavex.privacyfriendlycameraruler.BaseActivity;
import org.ixdavex.privacyfriendlycameraruler.R;
import org.ixdavex.privacyfriendlycameraruler.SettingsActivity;

/**
 * Shows a real-size ruler along the left edge of the screen, in the unit chosen in the settings.
 */
public class RulerActivity extends BaseActivity {
    private RulerView mRuler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler);
        // The view is created and added here, before onResume, which uses mRuler without a null
        // check.
        mRuler = new RulerView(this);
        ((FrameLayout) findViewById(R.id.ruler_content)).addView(mRuler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a unit changed in the settings shows at once.
        mRuler.setInch(SettingsActivity.isInch(this));
    }

    @Override
    protected int getNavigationDrawerID() {
        return R.id.nav_ruler;
    }
}
