/*
 * Ties touches on the cover paint screen's wipe tool to PtCoverPaintActivity, following the same
 * steps as the draw listener except that touch start selects wipe mode. In landscape the touch
 * resets stroke width with an offset of 0, each drag forces full paint alpha and passes its dy to
 * adjustStrokeWidth, and touch end schedules message 1 on the activity's handler after 100 ms.
 */
package app.base

import app.callback.GestureTouchListener
import cn.seldenix.open.count.activity.PtCoverPaintActivity

/**
 * CoverPaintActivity Touch Listener
 */
class WipeActionGestureListener(private val activity: PtCoverPaintActivity) :
    GestureTouchListener() {

    override fun onTouchStart(x: Float, y: Float) {
        // Every touch selects wipe mode first, in any orientation.
        PtCoverPaintActivity.selectWipeMode(activity)
        if (activity.isLandscape()) {
            PtCoverPaintActivity.adjustStrokeWidth(activity, 0f)
        }
    }

    override fun onDrag(dy: Float) {
        if (activity.isLandscape()) {
            // Full opacity while dragging keeps the stroke visible until the fade.
            activity.binding.coverPaintView.paintAlpha = 255
            activity.binding.coverPaintView.invalidate()
            PtCoverPaintActivity.adjustStrokeWidth(activity, dy)
        }
    }

    override fun onTouchEnd() {
        if (activity.isLandscape()) {
            // Restarts the 100 ms fade timer, so the view fades only after the last touch ends.
            if (activity.handler.hasMessages(1)) {
                activity.handler.removeMessages(1)
            }
            activity.handler.sendEmptyMessageDelayed(1, 100L)
        }
    }
}
