/*
 * Handles a detected main-body rectangle: it clears the activity's detecting flag, switches the
 * loading area to its finished state and shows the quick-box control. It then either animates the
 * box to the new rectangle or just hides the box layout.
 */
package app.base

import android.graphics.RectF
import android.view.View
import app.count.util.toRectF
import cn.seldenix.open.count.activity.PtMainBodyActivity
import cn.seldenix.open.count.model.IRect

class MainBodyRectObserver(private val activity: PtMainBodyActivity) : Function1<IRect?, Unit> {
    override operator fun invoke(rect: IRect?) {
        activity.detecting = false
        activity.binding.apply {
            loadingText.text = "智能框完成"
            loadingProgress.visibility = View.GONE
            ignoreLoading.visibility = View.VISIBLE
            quickBox.visibility = View.VISIBLE
            val box = mainBodyBox
            // A null rect throws here.
            val rectF: RectF = rect!!.toRectF()
            // A zero-width or zero-height rect counts as no result and only hides the box layout.
            if (rectF.width() == 0f || rectF.height() == 0f) {
                this@MainBodyRectObserver.activity.hideBoxLayout()
            } else {
                // Once the user has touched the box, the detected rect no longer moves it and the
                // box layout is left as is.
                if (!box.hasTouched) {
                    box.animateBoxTo(rectF)
                    this@MainBodyRectObserver.activity.hideBoxLayout()
                }
            }
        }
    }
}
