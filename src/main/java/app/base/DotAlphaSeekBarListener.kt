/*
 * Maps dot alpha seek bar progress onto the count result view's border alpha and redraws it, then
 * either consumes the activity's pending-reset flag or asks the activity to show the seek bar.
 */
package app.base

import android.widget.SeekBar
import app.count.base.SimpleSeekBarListener
import cn.seldenix.open.count.activity.PtCountResultActivity

class DotAlphaSeekBarListener(private val activity: PtCountResultActivity) : SimpleSeekBarListener() {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress 0 gives alpha 0.1, progress 90 gives 1.0.
        val alpha = progress + 10
        activity.binding.countResultView.borderAlpha = alpha.toFloat() / 100
        activity.binding.countResultView.invalidate()

        // A set flag is cleared instead of showing the bar, so one flagged change skips the show
        // call.
        if (activity.dotAlphaResetPending) {
            activity.dotAlphaResetPending = false
        } else {
            PtCountResultActivity.showDotAlphaSeekBar(activity)
        }
    }
}
