/*
 * Applies each progress change of the cover-alpha seekbar to the count result view's maskAlpha,
 * whether the change came from the user or from code, and then usually re-shows the seekbar.
 */
package app.base

import android.widget.SeekBar
import app.count.base.SimpleSeekBarListener
import cn.seldenix.open.count.activity.PtCountResultActivity

class CoverAlphaSeekBarListener(private val activity: PtCountResultActivity) : SimpleSeekBarListener() {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Maps progress straight to a fraction, so progress 50 gives 0.5 mask alpha.
        activity.binding.countResultView.maskAlpha = progress.toFloat() / 100
        // maskAlpha is a plain field read in onDraw, so the view must be invalidated for the new
        // value to appear.
        activity.binding.countResultView.invalidate()

        // The pending flag swallows exactly one change without showing the seekbar, then clears
        // itself.
        if (activity.coverAlphaResetPending) {
            activity.coverAlphaResetPending = false
        } else {
            PtCountResultActivity.showCoverAlphaSeekBar(activity)
        }
    }
}
