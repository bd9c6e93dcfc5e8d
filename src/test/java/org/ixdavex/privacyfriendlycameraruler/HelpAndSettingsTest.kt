/*
 * Tests that HelpActivity's preference-based help fragment lists its sections, and that
 * SettingsActivity, opened with the extras the drawer sends, shows the general fragment. That
 * fragment's unit list writes the value that isInch reads.
 */
package org.ixdavex.privacyfriendlycameraruler

import android.content.Intent
import android.preference.ListPreference
import android.preference.PreferenceActivity
import android.preference.PreferenceCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HelpAndSettingsTest {

    @Test
    fun helpShowsItsEntries() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val fragment = activity.fragmentManager.findFragmentById(R.id.help_fragment) as HelpActivity.HelpFragment
        // Index 1 of the screen is the camera ruler category, and entry 1 inside it carries the
        // help_camera_ruler2 summary.
        val camera = fragment.preferenceScreen.getPreference(1) as PreferenceCategory
        assertEquals(activity.getString(R.string.help_camera_ruler_heading), camera.title)
        assertEquals(activity.getString(R.string.help_camera_ruler2), camera.getPreference(1).summary)
    }

    @Test
    fun settingsShowTheFragmentOfTheDrawerExtrasAndStoreTheUnit() {
        val app = RuntimeEnvironment.getApplication()
        // Uses the same extras the drawer sends: open this fragment directly and show no headers.
        val intent = Intent(app, SettingsActivity::class.java)
            .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsActivity.GeneralPreferenceFragment::class.java.name)
            .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val fragment = activity.fragmentManager.findFragmentById(R.id.settings_fragment)
                as SettingsActivity.GeneralPreferenceFragment
        val unit = fragment.findPreference(SettingsActivity.PREF_UOM) as ListPreference
        // The default is SI. Setting the ListPreference value to "inch" stores it, and isInch then
        // turns true.
        assertFalse(SettingsActivity.isInch(app))
        assertEquals(activity.getString(R.string.units_si), unit.entry)
        unit.value = "inch"
        assertTrue(SettingsActivity.isInch(app))
    }
}
