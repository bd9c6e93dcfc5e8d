/*
 * Checks that the screen ruler draws its numbered ticks at real physical spacing from the
 * display's ydpi: in centimetres by default, and in inches after the unit preference changes and
 * the activity resumes. The ruler view is measured and laid out at 400×800 by hand, then drawn
 * into a Canvas that only records its lines.
 */
package org.ixdavex.privacyfriendlycameraruler

import android.graphics.Canvas
import android.graphics.Paint
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import org.ixdavex.privacyfriendlycameraruler.screenruler.RulerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulerTest {
    /** Records the y of every tick drawn with the longest length (the numbered ones). */
    private class Ticks : Canvas() {
        /**
         * Each entry holds a line's start y and its horizontal length.
         */
        val lines = mutableListOf<Pair<Float, Float>>()
        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
            lines += startY to stopX - startX
        }
        /**
         * The numbered ticks are the lines of the greatest length, and their ys are returned in
         * draw order.
         */
        fun numbered() = lines.filter { it.second == lines.maxOf { l -> l.second } }.map { it.first }
    }

    private fun numberedTicks(controller: org.robolectric.android.controller.ActivityController<RulerActivity>): List<Float> {
        val ruler = controller.get().findViewById<FrameLayout>(R.id.ruler_content)!!.getChildAt(0)
        ruler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        ruler.layout(0, 0, 400, 800)
        return Ticks().also { ruler.draw(it) }.numbered()
    }

    @Test
    fun ticksAreRealCentimetresOrInchesAfterAUnitSwitch() {
        val controller = Robolectric.buildActivity(RulerActivity::class.java).setup()
        val activity = controller.get()
        val dpi = activity.resources.displayMetrics.ydpi
        val cm = numberedTicks(controller)
        // One centimetre is ydpi / 2.54 px, so the second and third numbered ticks sit 1 cm and 2
        // cm from the top.
        assertEquals(dpi / 2.54f, cm[1], 0.01f)
        assertEquals(2 * dpi / 2.54f, cm[2], 0.01f)

        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(SettingsActivity.PREF_UOM, "inch").commit()
        controller.pause().resume()
        val inch = numberedTicks(controller)
        assertEquals(dpi, inch[1], 0.01f)
        // Inch ticks run from 0 to the largest whole inch that fits in 800 px, which makes (800 /
        // dpi).toInt() + 1 of them.
        assertEquals((800 / dpi).toInt() + 1, inch.size)
    }
}
