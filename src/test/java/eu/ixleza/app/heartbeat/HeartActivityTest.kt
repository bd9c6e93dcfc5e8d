/*
 * Tests HeartActivity's pulse measurement by feeding measureFrame solid-colour bitmaps whose red
 * channel follows a sine wave, and by calling the companion valleys and beatsPerMinute on sampled
 * arrays directly. The first test reads the status text through each path: permission denied, no
 * camera found, measurement started, a real pulse and a flat signal. The second shows that valleys
 * are still found when the red level drifts steadily upward.
 */
package eu.ixleza.app.heartbeat

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class HeartActivityTest {

    /** A red level per frame: a pulse of [bpm] around 200 plus [drift] per second. */
    private fun pulse(bpm: Double, tMs: Long, drift: Double = 0.0) =
        200 + 8 * sin(2 * PI * bpm / 60.0 * tMs / 1000.0) + drift * tMs / 1000.0

    /**
     * A 4×4 frame of one colour: red is truncated to an int, and green and blue stay at 20.
     */
    private fun frame(red: Double) = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        .apply { eraseColor(Color.rgb(red.toInt(), 20, 20)) }

    private fun text(activity: HeartActivity) = activity.findViewById<TextView>(R.id.textView)!!.text.toString()

    @Test
    fun measuresBeatsPerMinuteFromTheFrames() {
        val app = RuntimeEnvironment.getApplication()
        val denied = Robolectric.buildActivity(HeartActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.cameraPermissionRequired), text(denied))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(HeartActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.camera_not_found), text(activity))

        activity.findViewById<android.view.View>(R.id.floatingActionButton)!!.performClick()
        assertEquals(app.getString(R.string.output_hint, 20), text(activity))
        // Frames come about every 33 ms (about 30 per second) for just over 20 s, with timestamps
        // shifted by 1000 ms. At 72 bpm, 20 s holds 72 / 60 × 20 = 24 cycles, matching the 24
        // valleys in the message.
        for (t in 0L..20_100L step 33) activity.measureFrame(frame(pulse(72.0, t)), 1_000 + t)
        assertTrue(text(activity), text(activity).startsWith("心率：72 次/分钟（24 个波谷"))

        activity.findViewById<android.view.View>(R.id.floatingActionButton)!!.performClick()
        // A constant red level has no valleys at all, so the no-valley message replaces a rate.
        for (t in 0L..20_100L step 33) activity.measureFrame(frame(200.0), t)
        assertEquals(app.getString(R.string.no_valleys_detected), text(activity))
    }

    @Test
    fun valleysAreCountedAgainstTheLocalMeanUnderDrift() {
        // 20 s sampled every 40 ms gives 501 samples. At 100 bpm the 20 s hold 33.3 cycles, so 33
        // valleys, while the level climbs 6 per second.
        val times = (0L..20_000L step 40).toList().toLongArray()
        val values = times.map { pulse(100.0, it, drift = 6.0).toFloat() }.toFloatArray()
        val valleys = HeartActivity.valleys(times, values)
        assertEquals(33, valleys.size)
        assertEquals(100, HeartActivity.beatsPerMinute(times, valleys))
        // A single valley gives 0: at least two are needed to measure an interval.
        assertEquals(0, HeartActivity.beatsPerMinute(times, valleys.copyOf(1)))
    }
}
