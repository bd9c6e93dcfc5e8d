/*
 * Handler on the given looper that, for any message, hides the result activity's dot size, dot
 * alpha and cover alpha seek bar layouts.
 */
package app.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import cn.seldenix.open.count.activity.PtCountResultActivity

class ResultHandler(private val activity: PtCountResultActivity, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        activity.binding.apply {
            // The message's contents are ignored; each ?. call skips a layout that is null in this
            // binding.
            dotSizeSeekbarLayout?.visibility = View.GONE
            dotAlphaSeekbarLayout?.visibility = View.GONE
            coverAlphaSeekbarLayout?.visibility = View.GONE
        }
    }
}
