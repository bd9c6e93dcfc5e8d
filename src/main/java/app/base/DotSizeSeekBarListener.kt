/*
 * Maps dot size seek bar progress onto the count result view's size scale and redraws it, then
 * either consumes the activity's pending-reset flag or asks the activity to show the seek bar.
 */
package app.base

import android.widget.SeekBar
import app.count.base.SimpleSeekBarListener
import cn.seldenix.open.count.activity.PtCountResultActivity

class DotSizeSeekBarListener(private val activity: PtCountResultActivity) : SimpleSeekBarListener() {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress 0 gives scale 0.5, progress 50 gives 1.0.
        val scale = progress + 50
        activity.binding.countResultView.sizeScale = scale.toFloat() / 100
        activity.binding.countResultView.invalidate()

        // A set flag is cleared instead of showing the bar, so one flagged change skips the show
        // call.
        if (activity.dotSizeResetPending) {
            activity.dotSizeResetPending = false
        } else {
            PtCountResultActivity.showDotSizeSeekBar(activity)
        }
    }
}
