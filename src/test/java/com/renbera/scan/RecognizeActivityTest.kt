/*
 * Tests launch RecognizeActivity for text or object recognition on pictures drawn into PNG files
 * in the cache dir, then wait until the corrected image, the result fragment or a toast appears
 * and the loading dialog has closed. The companion's TextService and ObjectService put their urls
 * into system properties once per class. Recognition finishes off the main thread, so waitUntil
 * alternates idling the main looper with real sleeps instead of idling once. One test stops the
 * text service midway and rebuilds it on the same port in a finally block, so later tests still
 * reach it.
 */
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
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.UtilsFileProvider
import com.renbera.scan.databinding.ItemStuffSimilarBinding
import com.renbera.scan.server.ObjectService
import com.renbera.scan.server.TextService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.net.URI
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
        /**
         * Held in a field because java.util.logging keeps loggers only weakly, and a level set on
         * an unreferenced logger could be lost.
         */
        val okHttpLog: Logger = Logger.getLogger(OkHttpClient::class.java.name)
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // utilcode's provider (in the manifest) starts Utils on app start; Robolectric creates no providers.
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create()
        // Raises OkHttp's logger threshold so that only warnings and worse are printed during the
        // tests.
        okHttpLog.level = Level.WARNING
    }

    @Test
    fun textRecognitionShowsTheLinesAndCopiesThem() {
        // Two lines of large anti-aliased text on a white 800×300 picture.
        val activity = launch(RecognizeActivity.TEXT_RECOGNIZE, picture(800, 300) {
            val paint = Paint().apply { textSize = 72f; isAntiAlias = true }
            drawText("HELLO WORLD", 40f, 120f, paint)
            drawText("SCAN 2024", 40f, 240f, paint)
        })
        // The corrected image arrives asynchronously. Its dewarpImage keeps the 800 px width of
        // the source.
        waitUntil { activity.model.ldaEditImageState.value != null && done(activity) }
        assertEquals(800, activity.model.ldaEditImageState.value!!.dewarpImage.width)

        activity.binding.tvRecognize.performClick()
        // The result fragment is attached only after recognition returns, so it is awaited the
        // same way.
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.flContent) != null && done(activity) }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flContent) as PicTextRecognizeResultFragment
        // Each recognized line ends with a newline, the last one included.
        assertEquals("HELLO WORLD\nSCAN 2024\n", fragment.binding.tvResult.text.toString())

        // Copy puts exactly the shown text into the first clip item.
        fragment.binding.tvCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("HELLO WORLD\nSCAN 2024\n", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun objectRecognitionShowsTheColoursWithScoresAndSharesThem() {
        // Red fills 240 of the 320 columns and blue the other 80, which gives the expected 75% and
        // 25%, listed with red first.
        val activity = launch(RecognizeActivity.THINGS_RECOGNIZE, picture(320, 160) {
            drawRect(0f, 0f, 240f, 160f, Paint().apply { color = Color.RED })
            drawRect(240f, 0f, 320f, 160f, Paint().apply { color = Color.BLUE })
        })
        activity.binding.tvRecognize.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.flContent) != null && done(activity) }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flContent) as StuffRecoResultFragment
        // The picture view gets its drawable after the fragment is attached, hence a second wait.
        waitUntil { fragment.binding.ivPicture.drawable != null }
        val rows = fragment.binding.rvSimilar
        assertEquals(2, rows.childCount)
        val first = ItemStuffSimilarBinding.bind(rows.getChildAt(0))
        assertEquals("红色", first.tvStuffName.text.toString())
        assertEquals("75%", first.tvSimilar.text.toString())
        // The progress bar holds the same percentage as the text.
        assertEquals(75, first.pb.progress)

        fragment.binding.tvShare.performClick()
        // Share starts a chooser wrapping a send intent. Its text is a header line followed by one
        // "colour percent" line per result.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("物体识别结果：\n红色 75%\n蓝色 25%", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun unreadablePicturesEndInToastsAndCloseTheLoadingDialog() {
        // A file named .png that holds plain text, so it cannot be decoded as a picture.
        val junk = Uri.fromFile(File(app.cacheDir, "junk.png").apply { writeText("no picture") })
        val text = launch(RecognizeActivity.TEXT_RECOGNIZE, junk)
        // The failure toast and the closed dialog are awaited together, and no corrected picture
        // is kept.
        waitUntil { toast() == "图片处理异常" && done(text) }
        assertNull(text.model.ldaEditImageState.value)

        // The object service answers an error code for the empty picture it is sent.
        val things = launch(RecognizeActivity.THINGS_RECOGNIZE, junk)
        things.binding.tvRecognize.performClick()
        waitUntil { toast() == "物体识别失败~" && done(things) }
        // A failed recognition attaches no result fragment.
        assertNull(things.supportFragmentManager.findFragmentById(R.id.flContent))
    }

    @Test
    fun textServiceErrorsLeaveNoCorrectedPictureOrEndInAToast() {
        // dewarp answers an error code for a picture under 20 pixels: nothing to recognize.
        val tiny = launch(RecognizeActivity.TEXT_RECOGNIZE, picture(10, 10) {})
        // observeForever needs no lifecycle owner, and it records every value posted from now on.
        val states = mutableListOf<Any?>()
        tiny.model.ldaEditImageState.observeForever { states += it }
        waitUntil { states.isNotEmpty() && done(tiny) }
        // The failure posts exactly one value, and that value is null.
        assertNull(states.single())
        tiny.binding.tvRecognize.performClick()
        // With no corrected picture, the click leaves no loading text behind and shows no toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(tiny.model.loadingText.value)
        assertNull(toast())

        // The service goes away after the picture was corrected.
        val activity = launch(RecognizeActivity.TEXT_RECOGNIZE, picture(100, 40) {})
        waitUntil { activity.model.ldaEditImageState.value != null && done(activity) }
        // Stopping the service after correction makes the recognition request itself fail.
        text.stop()
        try {
            activity.binding.tvRecognize.performClick()
            waitUntil { toast() == "识别文字失败~" && done(activity) }
            assertNull(activity.supportFragmentManager.findFragmentById(R.id.flContent))
        } finally {
            // Rebuilds the text service on the old port, so the system property set in the
            // companion still points to a running server.
            text = TextService(URI(text.url).port)
        }
    }

    /**
     * Goes through RecognizeActivity.start from a plain host activity, then builds the activity
     * from the captured intent, so the extras that start writes are the ones used.
     */
    private fun launch(type: Int, uri: Uri): RecognizeActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RecognizeActivity.start(host, type, uri)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(RecognizeActivity::class.java, intent).setup().get()
    }

    /** The loading dialog has closed. */
    private fun done(activity: RecognizeActivity) =
        activity.model.loadingText.value == null && ShadowDialog.getLatestDialog()?.isShowing != true

    /** The text of the latest toast (utilcode shows it in its own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Draws on a white ARGB bitmap and saves it as lossless PNG. nanoTime in the file name keeps
     * the pictures of separate calls apart.
     */
    private fun picture(width: Int, height: Int, draw: Canvas.() -> Unit): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE) }.draw()
        val file = File(app.cacheDir, "picture-${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Polls for up to 60 s of real time: each pass runs queued main-thread work, checks the
     * condition, then sleeps 20 ms so background threads can progress. On timeout, check throws
     * IllegalStateException.
     */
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
