/*
 * Handles every message the same way, whatever its what code, by hiding the camera activity's seek
 * bar layout, but only while the activity is in landscape.
 */
package app.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import cn.seldenix.open.count.activity.PtCameraActivity

class CameraHideHandler(private val activity: PtCameraActivity, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (activity.isLandscape()) {
            activity.binding.seekbarLayout.visibility = View.GONE
        }
    }

}
