/*
 * Checks that accelerometer readings become tilt text. A fake accelerometer goes into the shadowed
 * sensor manager and the activity is built and resumed. The screen's one TextView is found by
 * walking the view tree, then events are sent and the text is checked after each.
 */
package org.woheller69.level

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class LevelActivityTest {

    @Test
    fun showsTheTiltOfBothAxesFromTheAccelerometer() {
        val sensorManager = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // This must come before the activity is built: setup() runs it through onResume, and sent
        // events reach only the listeners registered by then.
        shadowOf(sensorManager).addSensor(sensor)
        val activity = Robolectric.buildActivity(LevelActivity::class.java).setup().get()
        val texts = mutableListOf<TextView>()
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.window.decorView)
        // single() fails unless exactly one TextView exists, and that same view is re-read after
        // each event. Before any event both tilts read 0.0.
        assertEquals("X: 0.0°   Y: 0.0°", texts.single().text.toString())
        val g = SensorManager.GRAVITY_EARTH
        val a = Math.toRadians(10.0)
        // Gravity is tipped 10° from z toward x, and atan2(g·sin10°, g·cos10°) = 10°, so X reads
        // 10.0. With y = 0, Y stays 0.0.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor,
            floatArrayOf((g * sin(a)).toFloat(), 0f, (g * cos(a)).toFloat())).build())
        assertEquals("X: 10.0°   Y: 0.0°", texts.single().text.toString())
        // All of gravity lies along −y with x = z = 0, so Y reaches its limit of −90.0 while X
        // stays 0.0.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor,
            floatArrayOf(0f, -g, 0f)).build())
        assertEquals("X: 0.0°   Y: -90.0°", texts.single().text.toString())
    }
}
