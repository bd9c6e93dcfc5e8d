/*
 * Shares fixed credentials and a local count server among the tests, plus helpers that draw and
 * save photos, send touch gestures and wait on the main looper. The server is created lazily, and
 * creating it publishes its base URL as the count.baseUrl system property. signIn then forces
 * ApiConfig onto that URL and syncs the signature with the same key and secret. waitFor mixes
 * looper time with real sleeps because work finishing on other threads posts back to the main
 * thread.
 */
package cn.seldenix.open.count

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import app.count.network.ApiConfig
import countserver.CountServer
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The count service stand-in shared by the tests, and helpers to drive the screens. */
object CountTestSupport {
    /**
     * The server and PtCount.syncSignature are given the same key and secret.
     */
    const val KEY = "test-key"
    const val SECRET = "test-secret"

    /** Started before ApiConfig is first read, so the SDK's base URL points at it. */
    val server: CountServer by lazy {
        // The property is set as soon as the first access creates the server.
        CountServer(KEY, SECRET).also { System.setProperty("count.baseUrl", it.baseUrl()) }
    }

    /** Points the SDK at the stand-in even when another test built ApiConfig first. */
    fun signIn() {
        // Sets cosUp on the server, replaces both the first entry of baseUrls and baseUrl with the
        // server's URL, then syncs the signature.
        server.cosUp = true
        ApiConfig.baseUrls[0] = server.baseUrl()
        ApiConfig.baseUrl = server.baseUrl()
        PtCount.syncSignature(KEY, SECRET)
    }

    /** A white photo with dark discs at the given centres (radius r). */
    fun photo(w: Int, h: Int, r: Float, vararg centres: Pair<Float, Float>): Bitmap {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Discs are drawn in near-black rgb(20, 20, 20) on white; a call with no centres gives a
        // plain white photo.
        val paint = Paint().apply { color = Color.rgb(20, 20, 20) }
        centres.forEach { (x, y) -> canvas.drawCircle(x, y, r, paint) }
        return bitmap
    }

    fun save(bitmap: Bitmap, file: File): String {
        file.parentFile?.mkdirs()
        // Writes a JPEG at quality 95, overwriting any existing file; use closes the stream even
        // if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.absolutePath
    }

    /** Runs the main looper until the condition holds (network calls run on real threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        // Gives up after 15 s of wall-clock time; each round runs 20 ms of looper time and sleeps
        // 10 ms.
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // One last idle and check, so a condition that turns true at the deadline still passes;
        // otherwise the assertion fails with the message what.
        ShadowLooper.idleMainLooper()
        assertTrue(what, condition())
    }

    /** Sends a touch gesture: each point is (x, y); the first is DOWN, the last UP. */
    fun touch(view: View, vararg points: Pair<Float, Float>) {
        // Event times step by 10 ms. Since index 0 is matched first, a single point sends only a
        // DOWN, and two points send DOWN then UP.
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val event = MotionEvent.obtain(0, i * 10L, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }
}
