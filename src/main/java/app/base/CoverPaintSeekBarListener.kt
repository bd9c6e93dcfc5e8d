/*
 * Links the seek bar to the cover paint view. Each progress change calls adjustStrokeWidth, and
 * the view is drawn fully opaque while the bar is touched. Releasing the bar posts message 1 to
 * the activity's handler 100 ms later.
 */
package app.base

import android.widget.SeekBar
import cn.seldenix.open.count.activity.PtCoverPaintActivity

class CoverPaintSeekBarListener(private val activity: PtCoverPaintActivity) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        PtCoverPaintActivity.adjustStrokeWidth(activity, 0f)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        activity.binding.coverPaintView.paintAlpha = 255
        activity.binding.coverPaintView.invalidate()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        activity.handler.sendEmptyMessageDelayed(
            1,
            100L
        )
    }

}
