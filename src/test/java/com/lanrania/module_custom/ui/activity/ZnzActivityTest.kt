/*
 * Robolectric tests drive ZnzActivity with a shadow orientation sensor, location permissions,
 * provider switches and a location broadcast, then read the bound views to check the compass dial,
 * the direction label and the location rows. launch registers the shadow sensor and then builds
 * the activity, and turn pushes one sensor event to every listener registered with the shadow
 * manager. After each broadcast the main looper is idled so the receiver has run before any view
 * is read. The last test steps the lifecycle by hand to check when the receiver and the sensor
 * listener are attached.
 */
package com.lanrania.module_custom.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class ZnzActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * One sensor object per test instance: launch adds it to the manager and turn builds its
     * events against it, so the activity's listener receives them.
     */
    private val sensor: Sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)

    /**
     * The sensor is added before setup(), which creates, starts and resumes the activity, so an
     * orientation sensor already exists when the activity looks for one.
     */
    private fun launch(): ZnzActivity {
        shadowOf(sensorManager).addSensor(sensor)
        return Robolectric.buildActivity(ZnzActivity::class.java).setup().get()
    }

    /**
     * Only values[0], the azimuth, varies; pitch and roll stay zero.
     */
    private fun turn(azimuth: Float) = shadowOf(sensorManager).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(sensor, floatArrayOf(azimuth, 0f, 0f)).build()
    )

    @Test
    fun dialFollowsTheSensorLocationButtonAndBroadcastFillTheRows() {
        val activity = launch()
        val b = activity.binding
        turn(90f)
        // The dial turns opposite to the heading: an azimuth of 90 gives a rotation of -90.
        assertEquals(-90f, b.imgCompass.rotation)
        assertEquals("东", b.tvDirection.text.toString())
        assertEquals("90°", b.tvDirectionValue.text.toString())

        // No location permission has been granted yet, so the error row shows from the start.
        assertEquals(View.VISIBLE, b.lvLocationInfoError.visibility)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // permission granted but location switched off: the error stays
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // With the permission granted but both providers off, the click leaves the error showing.
        // Enabling GPS alone is enough for the next click to hide it.
        b.btnLocation.performClick()
        assertEquals(View.VISIBLE, b.lvLocationInfoError.visibility)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        b.btnLocation.performClick()
        assertEquals(View.GONE, b.lvLocationInfoError.visibility)

        // A negative latitude gets the southern label and a positive longitude the eastern one.
        // Speed and altitude show two decimals plus a unit, and bearing shows one decimal plus a
        // degree sign.
        app.sendBroadcast(Intent("com.example.Location_Data")
            .putExtra("latitude", -33.5).putExtra("longitude", 151.25).putExtra("speed", 2.5f)
            .putExtra("bearing", 45f).putExtra("altitude", 12.0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("南纬", b.tvLatitudeZone.text.toString())
        assertEquals("-33.5", b.tvLatitude.text.toString())
        assertEquals("东经", b.tvLongitudeZone.text.toString())
        assertEquals("151.25", b.tvLongitude.text.toString())
        assertEquals("2.50(m/s)", b.tvSpeed.text.toString())
        assertEquals("45.0°", b.tvLocationDirection.text.toString())
        assertEquals("12.00(m)", b.tvAltitude.text.toString())
    }

    @Test
    fun directionFromAzimuth() {
        val b = launch().binding
        // The cases sit on both sides of the sector edges: 22 is north and 23 northeast, 337 is
        // northwest and 338 north. Both 0.5 and 359.5 count as due north.
        val cases = mapOf(0.5f to "正北", 359.5f to "正北", 22f to "北", 23f to "东北", 180f to "南",
            337f to "西北", 338f to "北", 247f to "西南")
        for ((azimuth, direction) in cases) {
            turn(azimuth)
            // The azimuth is the failure message, so a failing case names itself.
            assertEquals("$azimuth", direction, b.tvDirection.text.toString())
        }
        turn(359.5f)
        // 359.5 is shown as 0°, so the displayed value wraps at 360 and never reads 360.
        assertEquals("0°", b.tvDirectionValue.text.toString())
        // Due north turns the label red, and 1°, which is plain north, turns it back to white.
        assertEquals(Color.RED, b.tvDirection.currentTextColor)
        turn(1f)
        assertEquals(Color.WHITE, b.tvDirection.currentTextColor)
    }

    /** Location broadcasts reach the screen only while it is started; closing it lets the compass sensor go. */
    @Test
    fun broadcastsOnlyWhileStartedAndSensorReleasedOnClose() {
        // Same steps as launch, but the controller is kept so the lifecycle can be stepped by
        // hand.
        shadowOf(sensorManager).addSensor(sensor)
        val screen = Robolectric.buildActivity(ZnzActivity::class.java).setup()
        val latitude = screen.get().binding.tvLatitude
        // Sends a broadcast carrying only a latitude, then runs the main looper so that a
        // registered receiver handles it before the check.
        fun send(value: Double) {
            app.sendBroadcast(Intent("com.example.Location_Data").putExtra("latitude", value))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // While the activity is stopped, the broadcast is missed and the row keeps its placeholder
        // "--".
        screen.pause().stop()
        send(10.0)
        assertEquals("--", latitude.text.toString())
        screen.start().resume()
        send(20.0)
        assertEquals("20.0", latitude.text.toString())
        // Exactly one sensor listener is registered while resumed, and none are left after
        // destroy.
        assertEquals(1, shadowOf(sensorManager).listeners.size)
        screen.pause().stop().destroy()
        assertEquals(0, shadowOf(sensorManager).listeners.size)
    }
}
