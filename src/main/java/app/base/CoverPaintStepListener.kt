/*
 * Records each finished cover-paint step. It tints the reset button with the theme color and shows
 * the withdraw button's disabled image. It then empties the view model's queue, appends the step
 * to its history, and refreshes the action icons.
 */
package app.base

import app.callback.CoverPaintListener
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.R
import cn.seldenix.open.count.activity.PtCoverPaintActivity
import cn.seldenix.open.count.model.PtCoverPaintStep

class CoverPaintStepListener(val activity: PtCoverPaintActivity) : CoverPaintListener {

    override fun onCoverPaintStep(coverPaintStep: PtCoverPaintStep) {
        activity.binding.resetAction.imageTintList = PtCount.themeColor
        activity.binding.withdrawAction.setImageResource(R.drawable.cover_pen_resume_disabled_btn)
        activity.viewModel.queue.clear()
        activity.viewModel.history.add(coverPaintStep)
        activity.updateActionIcons()
    }

}
