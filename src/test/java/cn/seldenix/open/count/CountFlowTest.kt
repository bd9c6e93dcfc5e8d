/*
 * Runs the counting screens end to end under Robolectric with native graphics, so bitmaps are
 * really drawn and their pixels can be read. Each test builds a plain host activity and lets the
 * library start a screen from it. It then takes the started intent from the shadow and builds that
 * screen by hand, because Robolectric records started activities without launching them. waitFor
 * polls until background recognition has updated the views, and point maps photo coordinates to
 * view positions for touches.
 */
package cn.seldenix.open.count

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import cn.seldenix.open.count.CountTestSupport.photo
import cn.seldenix.open.count.CountTestSupport.server
import cn.seldenix.open.count.CountTestSupport.signIn
import cn.seldenix.open.count.CountTestSupport.touch
import cn.seldenix.open.count.CountTestSupport.waitFor
import cn.seldenix.open.count.activity.PtCountResultActivity
import cn.seldenix.open.count.activity.PtMainBodyActivity
import cn.seldenix.open.count.model.Model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import android.content.DialogInterface
import android.graphics.RectF
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import app.base.LoadingDialog
import app.base.ResultNavigator
import app.count.network.ApiConfig
import cn.seldenix.open.count.CountTestSupport.save
import cn.seldenix.open.count.activity.PtCameraActivity
import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.PointColor
import cn.seldenix.open.count.model.SignatureData
import launcher.MainBodyLauncher
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountFlowTest {

    @Before
    fun setUp() {
        // Only evaluates server, so whatever creating it involves happens before signIn.
        server
        signIn()
    }

    /** startIdentify -> main body (box found by the service) -> distinguish -> count, edit, close. */
    @Test
    fun identifyFindsTheBodyCountsTheDiscsAndReportsTheEditedCount() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Pair<Bitmap, Int>? = null
        PtCount.setMainBodyEnabled(true).setPointStylesEnabled(false)
        // A 400 by 300 photo with three centres, which matches the count of 3 expected on the
        // result screen.
        val bitmap = photo(400, 300, 15f, 100f to 100f, 200f to 100f, 300f to 200f)
        PtCount.startIdentify(host, Model.钢筋, bitmap, object : PtCount.OnCountCallback {
            override fun onCountCall(bitmap: Bitmap, count: Int) {
                result = bitmap to count
            }

            override fun onCancel() {}
        })
        val mainBodyIntent = shadowOf(host).nextStartedActivity
        val mainBody = Robolectric.buildActivity(PtMainBodyActivity::class.java, mainBodyIntent).setup().get()
        val loading = mainBody.findViewById<TextView>(R.id.loadingText)!!
        waitFor("main body found") { loading.text == "智能框完成" }
        // 80..90 brackets 85, which is the leftmost centre x of 100 minus the 15f passed to photo.
        waitFor("box moved to the discs") { mainBody.binding.mainBodyBox.mainBodyBox.left in 80f..90f }
        // the panel has slid behind the bottom bar: its 一键框选 is neither seen nor pressed there
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val quick = mainBody.findViewById<View>(R.id.quickBox)!!
        val at = IntArray(2).also { quick.getLocationInWindow(it) }
        val (x, y) = at[0] + quick.width / 2f to at[1] + quick.height / 2f
        val root = mainBody.window.decorView
        // Draws the whole window into a bitmap; a black pixel at the button's centre shows that
        // something is drawn over it.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        assertEquals(Color.BLACK, shot.getPixel(x.toInt(), y.toInt()))
        // The press goes through the decor view as a real touch would. The cancel afterwards ends
        // the gesture so no press is left behind.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertFalse(quick.isPressed)
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0))
        assertEquals(View.VISIBLE, mainBody.findViewById<View>(R.id.backAction)!!.visibility)
        assertEquals(View.GONE, mainBody.findViewById<View>(R.id.retakeAction)!!.visibility)

        mainBody.findViewById<View>(R.id.distinguishAction)!!.performClick()
        val resultIntent = shadowOf(mainBody).nextStartedActivity
        val screen = Robolectric.buildActivity(PtCountResultActivity::class.java, resultIntent).setup().get()
        val count = screen.findViewById<TextView>(R.id.count)!!
        // Recognition updates the count later, so the test waits before editing.
        waitFor("three discs counted") { count.text == "3" }
        val view = screen.binding.countResultView
        val p = view.points[0]
        // Two identical positions make a tap. On a recognised point the tap removes it, so 3 drops
        // to 2.
        touch(view, point(view, p.centerX(), p.centerY()), point(view, p.centerX(), p.centerY()))
        assertEquals("2", count.text)
        // Closing hands the edited count, not the recognised one, to the onCountCall callback
        // captured above.
        screen.findViewById<View>(R.id.closeAction)!!.performClick()
        assertEquals(2, result!!.second)
        assertNotNull(result!!.first)
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The result screen on a photo as ResultNavigator opens it (mode 1: camera button shown). */
    private fun resultScreen(bitmap: Bitmap, box: IRect = IRect()): ActivityController<PtCountResultActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // nanoTime gives each call its own cache file, so screens in one test never share a photo.
        ResultNavigator.openResult(host, save(bitmap, File(app.cacheDir, "r${System.nanoTime()}.jpg")), "", Model.钢管.id, box)
        return Robolectric.buildActivity(PtCountResultActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    /**
     * Four centres, hence the counts of 4 expected below.
     */
    private fun discs() = photo(400, 300, 15f, 100f to 100f, 200f to 100f, 300f to 200f, 60f to 250f)

    private fun count(screen: Activity) = screen.findViewById<TextView>(R.id.count)!!.text.toString()

    @Test
    fun wrongSignatureFailsTheVoucherAndShowsTheServiceMessage() {
        // A wrong value is paired with the right key, so the signature check fails and no points
        // arrive.
        PtCount.syncSignature(CountTestSupport.KEY, "other-secret")
        val screen = resultScreen(discs()).get()
        waitFor("error shown") { ShadowToast.getTextOfLatestToast() == "签名校验失败" }
        assertTrue(screen.binding.countResultView.points.isEmpty())
        assertEquals("0", count(screen))
        // the producer's headers are sent as they are
        PtCount.asyncSignature(object : PtCount.SignatureProducer {
            override fun produce(): SignatureData {
                val ts = "1700000000000"
                PtCount.syncSignature(CountTestSupport.KEY, CountTestSupport.SECRET)
                // Each call also restores the matching sync pair and registers the producer again
                // before returning the signed values.
                return SignatureData(CountTestSupport.KEY, ApiConfig.sign(ts), ts).also { PtCount.asyncSignature(this) }
            }
        })
        val signed = resultScreen(discs()).get()
        waitFor("counted with produced signature") { count(signed) == "4" }
    }

    @Test
    fun uploadFallsBackToOssWhenCosIsDown() {
        server.cosUp = false
        // The box spans x 0..250 and y 0..150. It holds the centres (100, 100) and (200, 100) but
        // not (300, 200) or (60, 250), hence 2.
        val screen = resultScreen(discs(), IRect(0, 0, 250, 150)).get()
        waitFor("two discs inside the box counted") { count(screen) == "2" }
    }

    @Test
    fun photoWithoutObjectsGivesNoPointsAndMainBodyKeepsItsBox() {
        val blank = photo(400, 300, 0f)
        val screen = resultScreen(blank).get()
        // Also waits for the loading dialog to close, so the 0 read next is the final count and
        // not the value shown before recognition.
        waitFor("recognition finished") { screen.binding.countResultView.allPoints.isEmpty() && !loadingShown() }
        assertEquals("0", count(screen))
        PtCount.setMainBodyEnabled(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainBodyLauncher.launch(host, save(blank, File(app.cacheDir, "blank.jpg")))
        val mainBody = Robolectric.buildActivity(PtMainBodyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor("empty result handled") { mainBody.findViewById<TextView>(R.id.loadingText)!!.text == "智能框完成" }
        // With nothing found the box keeps its default, the 400 by 300 photo inset by a fifth on
        // each side: 400 / 5 = 80 and 300 / 5 = 60.
        assertEquals(RectF(80f, 60f, 320f, 240f), mainBody.binding.mainBodyBox.mainBodyBox)
    }

    /**
     * False when no dialog has been shown yet or when the latest dialog is of another kind.
     */
    private fun loadingShown() = (ShadowDialog.getLatestDialog() as? LoadingDialog)?.isShowing == true

    /** Taps remove and add points, reset restores the recognized ones, styles and sliders survive recreation. */
    @Test
    fun editedCountStylesAndSlidersSurviveRecreation() {
        PtCount.setPointStylesEnabled(true)
        val controller = resultScreen(discs())
        var screen = controller.get()
        waitFor("counted") { count(screen) == "4" }
        val view = screen.binding.countResultView
        val first = view.points[0]
        touch(view, point(view, first.centerX(), first.centerY()), point(view, first.centerX(), first.centerY()))
        // The taps at (380, 20) and (200, 20) hit no disc, so each one adds a point, giving 4 − 1
        // + 2 = 5.
        touch(view, point(view, 380f, 20f), point(view, 380f, 20f))
        touch(view, point(view, 200f, 20f), point(view, 200f, 20f))
        assertEquals(listOf(first), view.removedPoints)
        assertEquals(2, view.addedPoints.size)
        assertEquals("5", count(screen))
        // Tapping an added point again removes it, bringing the count back to 4.
        touch(view, point(view, 200f, 20f), point(view, 200f, 20f))
        assertEquals("4", count(screen))
        // styles: rectangle with numbers sets the dot alpha to 50 %
        screen.findViewById<View>(R.id.rectangleNumberStyle)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(PointColor.rectangleNumber, view.pointColor)
        assertEquals(0.5f, view.borderAlpha, 0.001f)
        // the dot-size slider changes the dot size (not the cover) and shows its own bar, hidden after 3 s
        screen.findViewById<View>(R.id.dot_size_plus)!!.performClick()
        // One plus press is a step of 0.01 from 1, while the cover alpha stays at 0.5.
        assertEquals(1.01f, view.sizeScale, 0.001f)
        assertEquals(0.5f, view.maskAlpha, 0.001f)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.dotSizeSeekbarLayout)!!.visibility)
        // A drag from y 50 up to y 30 on the cover control raises the cover alpha by one step to
        // 0.51. It also swaps the visible bar, because only one slider bar shows at a time.
        touch(screen.findViewById(R.id.coverAlphaAction)!!, 5f to 50f, 5f to 40f, 5f to 30f, 5f to 30f)
        assertEquals(0.51f, view.maskAlpha, 0.001f)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.coverAlphaSeekbarLayout)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.dotSizeSeekbarLayout)!!.visibility)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.coverAlphaSeekbarLayout)!!.visibility)
        // recreate destroys and rebuilds the activity, so every value checked below comes from
        // saved state. view still points at the old instance, which is why the new one is read
        // into restored.
        controller.recreate()
        screen = controller.get()
        ShadowLooper.idleMainLooper()
        val restored = screen.binding.countResultView
        assertEquals("4", count(screen))
        assertEquals(listOf(first), restored.removedPoints)
        assertEquals(PointColor.rectangleNumber, restored.pointColor)
        assertEquals(1.01f, restored.sizeScale, 0.001f)
        assertEquals(0.51f, restored.maskAlpha, 0.001f)
        // reset restores the defaults without showing a slider
        screen.findViewById<View>(R.id.reset)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1f, restored.sizeScale, 0.001f)
        assertEquals(0.5f, restored.maskAlpha, 0.001f)
        assertEquals(PointColor.default, restored.pointColor)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.dotSizeSeekbarLayout)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.coverAlphaSeekbarLayout)!!.visibility)
        // Neither slider may be left with a pending reset.
        assertFalse(screen.dotSizeResetPending || screen.coverAlphaResetPending)
        // "reset points" asks, then restores the recognized points
        screen.findViewById<View>(R.id.resetPointsAction)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("4", count(screen))
        assertTrue(restored.removedPoints.isEmpty() && restored.addedPoints.isEmpty())
        // the camera button opens the camera screen again
        screen.findViewById<View>(R.id.cameraAction)!!.performClick()
        // Only the class in the started intent is checked; the camera screen itself is not built.
        assertEquals(PtCameraActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    private fun point(view: cn.seldenix.open.count.weight.PtCountResultView, x: Float, y: Float): Pair<Float, Float> {
        // Assumes the photo is fitted whole and centred in the view. In an 800 by 800 view the
        // scale is min(2, 2.67) = 2 and the offsets are 0 and 100, so (100, 100) maps to (200,
        // 300).
        val bitmapScale = minOf(view.width / 400f, view.height / 300f)
        return (view.width - 400 * bitmapScale) / 2 + x * bitmapScale to (view.height - 300 * bitmapScale) / 2 + y * bitmapScale
    }
}
