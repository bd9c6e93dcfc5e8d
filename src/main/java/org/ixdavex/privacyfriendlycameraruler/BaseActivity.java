package org.ixdavex.privacyfriendlycameraruler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceActivity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.ixdavex.privacyfriendlycameraruler.cameraruler.CameraActivity;
import org.ixdavex.privacyfriendlycameraruler.screenruler.RulerActivity;

/**
 * Base activity class for the app's navigation drawer.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The delay from a click on the drawer item, until the item action is called.
     */
    static final int NAVDRAWER_LAUNCH_DELAY = 250;
    /**
     * The main content fade out animation duration
     */
    static final int MAIN_CONTENT_FADEOUT_DURATION = 150;
    /**
     * The main content fade in animation duration
     */
    static final int MAIN_CONTENT_FADEIN_DURATION = 250;
    private Handler mHandler;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on the main thread during onCreate, so delayed navigation runnables run on the
        // UI thread.
        mHandler = new Handler();
        // Suppresses the transition animation when this activity opens.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fades main_content back in when the screen shows again, e.g. back from Help or Settings.
        View mainContent = findViewById(R.id.main_content);
        if (mainContent != null) {
            mainContent.animate().alpha(1).setDuration(MAIN_CONTENT_FADEIN_DURATION);
        }
    }

    @Override
    public void onBackPressed() {
        // Looks the drawer up again on every back press, so each subclass layout must contain
        // drawer_layout.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles click events on the drawer items.
     *
     * @param item The item that has been clicked.
     * @return Whether the item has been handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return goToNavigationItem(item.getItemId());
    }

    /**
     * Handles the navigation between drawer items.
     *
     * @param itemId The id of the item to go to.
     * @return Whether the navigation was done successfully.
     */
    protected boolean goToNavigationItem(final int itemId) {
        // Choosing the screen that is already showing only closes the drawer and starts nothing.
        if (itemId == getNavigationDrawerID()) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }

        // define the behavior once the drawer has closed
        Runnable action = new Runnable() {
            @Override
            public void run() {
                callDrawerItem(itemId);
            }
        };

        // The 250 ms delay lets the drawer close before the next screen starts. The post is queued
        // before closeDrawer, and both follow onPostCreate, which sets mDrawerLayout.
        mHandler.postDelayed(action, NAVDRAWER_LAUNCH_DELAY);
        mDrawerLayout.closeDrawer(GravityCompat.START);
        selectNavigationItem(itemId);

        // main_content is optional. When it is present it fades out over 150 ms, which finishes
        // before the 250 ms launch.
        View mainContent = findViewById(R.id.main_content);
        if (mainContent != null) {
            mainContent.animate().alpha(0).setDuration(MAIN_CONTENT_FADEOUT_DURATION);
        }
        return true;
    }

    /**
     * Checks the item on the drawer.
     *
     * @param itemId The id of the item on the drawer that is to be checked.
     */
    private void selectNavigationItem(int itemId) {
        // Leaves exactly the matching item checked. An id not in the menu unchecks every item.
        for (int i = 0; i < mNavigationView.getMenu().size(); i++) {
            mNavigationView.getMenu().getItem(i).setChecked(itemId == mNavigationView.getMenu().getItem(i).getItemId());
        }
    }

    /**
     * Returns the navigation drawer id that is bound to this activity.
     *
     * @return The id that is bound to a navigation drawer activity.
     */
    protected abstract int getNavigationDrawerID();

    /**
     * Handles the create backstack when navigating from the drawer.
     *
     * @param targetIntent The intent of the target activity.
     */
    private void createBackStack(Intent targetIntent) {
        // Adds the target's declared parent activities beneath it, so Back and Up return through
        // them. This activity is not finished.
        TaskStackBuilder builder = TaskStackBuilder.create(this);
        builder.addNextIntentWithParentStack(targetIntent);
        builder.startActivities();
    }

    /**
     * Is called when an drawer item, e.g. ruler or camera, is selected.
     *
     * @param itemId The selected item.
     */
    private void callDrawerItem(int itemId) {
        // Ruler and camera replace this activity because of finish(). Help and settings are
        // stacked on top of it instead.
        if (itemId == R.id.nav_ruler) {
            startActivity(new Intent(this, RulerActivity.class));
            finish();
        } else if (itemId == R.id.nav_camera) {
            startActivity(new Intent(this, CameraActivity.class));
            finish();
        } else if (itemId == R.id.nav_help) {
            Intent helpIntent = new Intent(this, HelpActivity.class);
            createBackStack(helpIntent);
        } else if (itemId == R.id.nav_settings) {
            Intent settingsIntent = new Intent(this, SettingsActivity.class);
            // Opens settings directly on GeneralPreferenceFragment, with the header list hidden.
            settingsIntent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsActivity.GeneralPreferenceFragment.class.getName() );
            settingsIntent.putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
            createBackStack(settingsIntent);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after the subclass's setContentView in onCreate, so these views already exist here.
        Toolbar toolbar = this.findViewById(R.id.toolbar);

        // Keeps an action bar that was already set and only installs the toolbar when there is
        // none.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }

        // Init navigation drawer
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // syncState must follow addDrawerListener so the toolbar icon matches the restored drawer
        // state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        mNavigationView = findViewById(R.id.nav_view);

        // set the click listener
        mNavigationView.setNavigationItemSelectedListener(this);

        // Checks the drawer item bound to this activity when it is first shown.
        selectNavigationItem(getNavigationDrawerID());
    }

}
