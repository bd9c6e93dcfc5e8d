/*
 * Dispatches cover-paint messages on the given looper. MSG_HIDE_SEEKBAR hides the seek bar layout
 * if it exists, and what code 1 fades out the paint view. Other codes do nothing.
 */
package app.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import cn.seldenix.open.count.activity.PtCoverPaintActivity

class CoverPaintHandler(private val activity: PtCoverPaintActivity, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            PtCoverPaintActivity.MSG_HIDE_SEEKBAR -> activity.binding.seekbarLayout?.visibility = View.GONE
            1 -> activity.binding.coverPaintView.fadeOut()
        }
    }

}
