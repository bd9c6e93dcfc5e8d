package app.callback

import android.os.Handler
import android.os.Looper
import android.os.Message

import cn.seldenix.open.count.weight.PtCameraFocusView

/**
 * Handler used by [PtCameraFocusView] that calls [PtCameraFocusView.fadeOut] for each message.
 */
class FocusHandler(private val view: PtCameraFocusView, looper: Looper) : Handler(looper) {
    /**
     * Every message triggers fadeOut on this handler's looper thread, whatever its what code or
     * payload.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        view.fadeOut()
    }

}
