/*
 * Tests RulerActivity's navigation drawer. Choosing an item starts Help, Settings or the camera
 * ruler, choosing the current item only closes the drawer, and back closes an open drawer before
 * it finishes the activity. choose opens the drawer without animation, fires the menu item and
 * then settles the close. Each test gets a fresh resumed activity from the field initializers.
 */
package org.ixdavex.privacyfriendlycameraruler

import android.os.Looper
import android.preference.PreferenceActivity
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import org.ixdavex.privacyfriendlycameraruler.cameraruler.CameraActivity
import org.ixdavex.privacyfriendlycameraruler.screenruler.RulerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val activity = Robolectric.buildActivity(RulerActivity::class.java).setup().get()
    private val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!

    private fun choose(id: Int) {
        // Opening without animation puts the drawer in its open state at once, so the item fires
        // as if from a drawer the user had opened.
        drawer.openDrawer(GravityCompat.START, false)
        activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(id, 0)
        settle()
    }

    /** Runs the drawer's close animation to its end (Robolectric draws no frames). */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // After time has advanced, steps the drawer's scrolling once, then runs whatever that
        // posts.
        drawer.computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        assertTrue(activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.findItem(R.id.nav_ruler).isChecked)
        choose(R.id.nav_help)
        assertEquals(HelpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Help leaves the ruler running. Settings opens on the general fragment through
        // EXTRA_SHOW_FRAGMENT. Camera finishes the ruler.
        assertFalse(activity.isFinishing)
        choose(R.id.nav_settings)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, settings.component!!.className)
        assertEquals(SettingsActivity.GeneralPreferenceFragment::class.java.name,
            settings.getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT))
        choose(R.id.nav_camera)
        assertEquals(CameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun currentItemOnlyClosesTheDrawerAndBackClosesTheDrawerFirst() {
        choose(R.id.nav_ruler)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // Choosing the current item leaves the content fully opaque.
        assertEquals(1f, activity.findViewById<View>(R.id.main_content)!!.alpha)

        drawer.openDrawer(GravityCompat.START, false)
        // The first back only closes the open drawer; the second finishes the activity.
        activity.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
