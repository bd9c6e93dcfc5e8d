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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountFlowTest {

    @Before
    fun setUp() {
        server
        signIn()
    }

    /** startIdentify -> main body (box found by the service) -> distinguish -> count, edit, close. */
    @Test
    fun identifyFindsTheBodyCountsTheDiscsAndReportsTheEditedCount() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Pair<Bitmap, Int>? = null
        PtCount.setMainBodyEnabled(true)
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
        waitFor("box moved to the discs") { mainBody.binding.mainBodyBox.mainBodyBox.left in 80f..90f }
        assertEquals(View.VISIBLE, mainBody.findViewById<View>(R.id.backAction)!!.visibility)
        assertEquals(View.GONE, mainBody.findViewById<View>(R.id.retakeAction)!!.visibility)

        mainBody.findViewById<View>(R.id.distinguishAction)!!.performClick()
        val resultIntent = shadowOf(mainBody).nextStartedActivity
        val screen = Robolectric.buildActivity(PtCountResultActivity::class.java, resultIntent).setup().get()
        val count = screen.findViewById<TextView>(R.id.count)!!
        waitFor("three discs counted") { count.text == "3" }
        val view = screen.binding.countResultView
        val p = view.points[0]
        touch(view, point(view, p.centerX(), p.centerY()), point(view, p.centerX(), p.centerY()))
        assertEquals("2", count.text)
        screen.findViewById<View>(R.id.closeAction)!!.performClick()
        assertEquals(2, result!!.second)
        assertNotNull(result!!.first)
    }

    private fun point(view: cn.seldenix.open.count.weight.PtCountResultView, x: Float, y: Float): Pair<Float, Float> {
        val bitmapScale = minOf(view.width / 400f, view.height / 300f)
        return (view.width - 400 * bitmapScale) / 2 + x * bitmapScale to (view.height - 300 * bitmapScale) / 2 + y * bitmapScale
    }
}
