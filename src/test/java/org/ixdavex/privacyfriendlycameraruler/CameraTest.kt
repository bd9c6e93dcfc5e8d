/*
 * Robolectric tests drive CameraActivity in "count" mode: pick a picture, draw a reference line,
 * type its length, then measure a second line and check the description text. drag sends down,
 * move and up events to pictureView. confirm types a length and presses the confirm button.
 * pickFromGallery clicks the gallery button and answers the request it started with a generated
 * PNG. The unit comes from the PREF_UOM default preference and is picked up again on resume.
 * Further tests cover the content fade around Settings and the camera permission and capture flow.
 */
package org.ixdavex.privacyfriendlycameraruler

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.ixdavex.privacyfriendlycameraruler.cameraruler.CameraActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    /**
     * Built during field initialization, and JUnit makes a new instance per test, so every test
     * starts from a freshly resumed activity.
     */
    private val controller = Robolectric.buildActivity(CameraActivity::class.java,
        Intent().putExtra("func_type", "count")).setup()
    private val activity = controller.get()
    /**
     * A getter, so every read returns the current description text.
     */
    private val text get() = activity.findViewById<TextView>(R.id.size_discription)!!.text.toString()

    /**
     * A blank 300×200 PNG. Parent directories are created first because the photo path has a
     * subdirectory.
     */
    private fun picture(file: File) = file.apply {
        parentFile!!.mkdirs()
        outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Down, then a move to the midpoint, then up, all with downTime and eventTime 0.
     */
    private fun drag(x0: Float, y0: Float, x1: Float, y1: Float) {
        val view = activity.findViewById<View>(R.id.pictureView)!!
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, x0, y0),
                Triple(MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2), Triple(MotionEvent.ACTION_UP, x1, y1))) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
    }

    private fun confirm(length: String) {
        activity.findViewById<EditText>(R.id.size_input)!!.setText(length)
        activity.findViewById<View>(R.id.confirm_reference)!!.performClick()
    }

    private fun pickFromGallery() {
        activity.findViewById<View>(R.id.from_gallery_button)!!.performClick()
        val uri = Uri.fromFile(picture(File(activity.cacheDir, "gallery.png")))
        // Answers the most recent startActivityForResult intent with RESULT_OK and the file uri as
        // data.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Drawer -> Settings fades the content out; back from Settings it fades in again. */
    @Test
    fun contentShowsAgainBackFromSettings() {
        activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(GravityCompat.START, false)
        activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.nav_settings, 0)
        // 700 ms lets the drawer close and the fade run before the started Settings activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val content = activity.findViewById<View>(R.id.main_content)!!
        assertEquals(0f, content.alpha)
        // Coming back from Settings goes through restart. 300 ms then lets the fade-in finish.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1f, content.alpha)
    }

    @Test
    fun measuresAPictureFromTheGalleryAgainstAReference() {
        pickFromGallery()
        assertEquals(activity.getString(R.string.reference_phase_title), text)
        // The 200 px reference is 10 cm, so 20 px per cm. The measured line has dx 60 and dy 80,
        // so 100 px, which is 5.00 cm.
        drag(10f, 10f, 210f, 10f)
        confirm("10")
        assertEquals(activity.getString(R.string.measurement_phase_title), text)
        drag(20f, 20f, 80f, 100f)
        assertEquals("Length: 5.00 cm", text)

        // Switching to inch and resuming re-expresses the same line: 5 / 2.54 = 1.97 in.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(SettingsActivity.PREF_UOM, "inch").commit()
        controller.pause().resume()
        assertEquals("Length: 1.97 in", text)
    }

    @Test
    fun referenceLengthIsTypedInTheChosenUnit() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(SettingsActivity.PREF_UOM, "inch").commit()
        pickFromGallery()
        // A 40 px vertical reference typed as 2 in gives 20 px per inch. The next line is 30 by
        // 40, so 50 px, which is 2.50 in.
        drag(0f, 0f, 0f, 40f)
        confirm("2")
        drag(0f, 0f, 30f, 40f)
        assertEquals("Length: 2.50 in", text)
    }

    @Test
    fun measuringWaitsForAReferenceLineAndLength() {
        pickFromGallery()
        // Confirming before any line is drawn shows the noInput toast.
        confirm("10")
        assertEquals(activity.getString(R.string.noInput), ShadowToast.getTextOfLatestToast())
        drag(10f, 10f, 110f, 10f)
        // An empty length after a line keeps the reference phase.
        confirm("")
        assertEquals(activity.getString(R.string.reference_phase_title), text)
        // Still the reference phase: this drag redraws the reference line.
        drag(10f, 10f, 60f, 10f)
        // 50 px is 5 cm, so 10 px per cm, and the 100 px line measures 10.00 cm.
        confirm("5")
        drag(10f, 10f, 110f, 10f)
        assertEquals("Length: 10.00 cm", text)
    }

    @Test
    fun takesAPhotoWithTheCameraOnceThePermissionIsGranted() {
        activity.findViewById<View>(R.id.from_camera_button)!!.performClick()
        // Without the grant, the click requests only CAMERA. The test grants it and delivers the
        // permission result itself.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // A picture is written to cacheDir/photos/photo.jpg before the RESULT_OK with null data
        // arrives, after which the activity shows the reference phase.
        picture(File(activity.cacheDir, "photos/photo.jpg"))
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        assertEquals(activity.getString(R.string.reference_phase_title), text)
    }
}
