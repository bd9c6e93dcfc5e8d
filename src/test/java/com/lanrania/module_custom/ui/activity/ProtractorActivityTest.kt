/*
 * Lays out ProtractorActivity, drags on ProtractorView from its centre and checks the angle, its
 * text and the angle type label, plus the reset, help and close buttons.
 */
package com.lanrania.module_custom.ui.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.lanrania.module_custom.ui.view.ProtractorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProtractorActivityTest {

    /**
     * Sends a down at the centre, one move, and an up at the centre plus (dx, dy); the expected
     * angles depend on that offset alone.
     */
    private fun drag(view: ProtractorView, dx: Float, dy: Float) {
        val cx = view.width / 2f
        val cy = view.height / 2f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cx + dx, cy + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, cx + dx, cy + dy, 0))
    }

    private fun launch(): ProtractorActivity {
        val activity = Robolectric.buildActivity(ProtractorActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The layout pass must have run, so the centre is not (0, 0).
        assertTrue(activity.binding.protractorView.width > 0)
        return activity
    }

    @Test
    fun dragSetsTheAngleResetReturnsToZeroHelpAndCloseWork() {
        val activity = launch()
        val b = activity.binding
        assertEquals("0.0°", b.tvCurrentAngle.text.toString())
        drag(b.protractorView, 0f, 100f)
        // Dragging straight down gives 90°, so y counts downward and angles run clockwise on
        // screen from the positive x axis.
        assertEquals(90f, b.protractorView.angle)
        assertEquals("90.0°", b.tvCurrentAngle.text.toString())
        assertEquals("直角 (θ = 90°)", b.tvAngleType.text.toString())

        b.btnReset.performClick()
        assertEquals(0f, b.protractorView.angle)
        assertEquals("0.0°", b.tvCurrentAngle.text.toString())
        // After reset, 0° counts as acute.
        assertTrue(b.tvAngleType.text.startsWith("锐角"))

        b.btnHelp.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("触摸屏幕拖动来测量角度"))

        b.btnClose.performClick()
        // Finishing only shows after the looper has run 400 ms ahead, so close waits on delayed
        // work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun angleTypeAtTheBoundaries() {
        val b = launch().binding
        // Each case sits just beside a type boundary: (1, 100) is just under 90° and (-1, 100)
        // just over it; (-100, 0) is 180° and (-100, -1) just over it; (100, -1) is just under
        // 360° and (100, 1) just over 0°, which is acute again.
        val cases = listOf(
            Triple(1f, 100f, "锐角"), Triple(-1f, 100f, "钝角"), Triple(-100f, 0f, "平角"),
            Triple(-100f, -1f, "优角"), Triple(100f, -1f, "优角"), Triple(100f, 1f, "锐角"),
        )
        for ((dx, dy, type) in cases) {
            drag(b.protractorView, dx, dy)
            assertTrue("$dx,$dy: ${b.tvAngleType.text}", b.tvAngleType.text.startsWith(type))
        }
        drag(b.protractorView, 100f, -1f)
        // atan2(-1, 100) is about -0.57°, which wraps to 359.43° and shows with one decimal as
        // 359.4°.
        assertEquals("359.4°", b.tvCurrentAngle.text.toString())
    }
}
