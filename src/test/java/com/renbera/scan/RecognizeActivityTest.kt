package com.renbera.scan

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.renbera.scan.server.ObjectService
import com.renbera.scan.server.TextService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.OkHttpClient

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognizeActivityTest {

    companion object {
        // The app builds each client once, from these settings, so one pair of stand-ins serves all tests.
        var text = TextService().also { System.setProperty("scan.textin.url", it.url) }
        val objects = ObjectService().also { System.setProperty("scan.tianapi.url", it.url) }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // What utilcode's own provider does at app start (Robolectric creates no providers).
        Utils.init(app)
        Logger.getLogger(OkHttpClient::class.java.name).level = Level.WARNING
    }

    @Test
    fun textRecognitionShowsTheLinesAndCopiesThem() {
        val activity = launch(RecognizeActivity.TEXT_RECOGNIZE, picture(800, 300) {
            val paint = Paint().apply { textSize = 72f; isAntiAlias = true }
            drawText("HELLO WORLD", 40f, 120f, paint)
            drawText("SCAN 2024", 40f, 240f, paint)
        })
        waitUntil { activity.model.ldaEditImageState.value != null && done(activity) }
        assertEquals(800, activity.model.ldaEditImageState.value!!.dewarpImage.width)

        activity.binding.tvRecognize.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.flContent) != null && done(activity) }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flContent) as PicTextRecognizeResultFragment
        assertEquals("HELLO WORLD\nSCAN 2024\n", fragment.binding.tvResult.text.toString())

        fragment.binding.tvCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("HELLO WORLD\nSCAN 2024\n", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    private fun launch(type: Int, uri: Uri): RecognizeActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RecognizeActivity.start(host, type, uri)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(RecognizeActivity::class.java, intent).setup().get()
    }

    /** The loading dialog has closed. */
    private fun done(activity: RecognizeActivity) =
        activity.model.loadingText.value == null && ShadowDialog.getLatestDialog()?.isShowing != true

    private fun picture(width: Int, height: Int, draw: Canvas.() -> Unit): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE) }.draw()
        val file = File(app.cacheDir, "picture-${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
