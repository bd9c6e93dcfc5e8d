/*
 * Hands out the result activity's dot alpha seek bar, read from the binding each time it is
 * invoked.
 */
package app.base

import androidx.appcompat.widget.AppCompatSeekBar
import cn.seldenix.open.count.activity.PtCountResultActivity

class DotAlphaSeekbarGetter(private val activity: PtCountResultActivity) : Function0<AppCompatSeekBar> {
    override operator fun invoke(): AppCompatSeekBar {
        // The cast throws if the bound view is null or not an AppCompatSeekBar.
        return activity.binding.dotAlphaSeekbar as AppCompatSeekBar
    }
}
