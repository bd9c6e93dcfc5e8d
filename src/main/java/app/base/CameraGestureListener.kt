/*
 * Turns touch gestures on the camera preview into focus, exposure and zoom changes. It reads and
 * writes state kept on the activity (startTime, pinchScale, zoomLevel) and posts messages to the
 * activity's handler so the seek bar can be hidden later.
 */
package app.base

import app.callback.GestureTouchListener
import cn.seldenix.open.count.activity.PtCameraActivity

/**
 * 相机视图手势监听器
 */
class CameraGestureListener(private val activity: PtCameraActivity) : GestureTouchListener() {

    override fun onTouchStart(x: Float, y: Float) {
        val time = System.currentTimeMillis()
        // Taps within 200 ms of the activity's startTime skip focusing, but the hide message below
        // is still sent.
        if (time - activity.startTime > 200) {
            val min =
                activity.binding.cameraView.cameraOptions?.exposureCorrectionMinValue ?: 0f
            val max =
                activity.binding.cameraView.cameraOptions?.exposureCorrectionMaxValue ?: 1f
            // Midpoint of the exposure range: min -2 and max 2 give 2 - 4/2 = 0, and with no
            // options it is 0.5.
            val def = max - (max - min) / 2f
            activity.binding.focusView.updateExposure(floatArrayOf(min, max), def)
            // 显示焦点
            activity.binding.focusView.showFocus(x, y, def)
            activity.binding.cameraView.startAutoFocus(x, y)
            activity.binding.cameraView.exposureCorrection = def
        }
        activity.handler.sendEmptyMessage(PtCameraActivity.MSG_HIDE_SEEKBAR)
    }

    override fun onPinchZoom(zoom: Float) {
        // 双指缩放
        if (activity.pinchScale == 0f) {
            activity.pinchScale = zoom
        } else {
            // Direction comes from the previous event's scale, not the new one: 1.01 zooms in,
            // 0.98 zooms out, 1.0005 holds.
            val direction = if (activity.pinchScale > 1.001f) {
                1
            } else if (activity.pinchScale < 0.999f) {
                -1
            } else {
                0
            }
            activity.zoomLevel =
                (activity.zoomLevel + direction * 0.0045f).coerceIn(0f, 1f)
            activity.pinchScale = zoom
            activity.updateZoomDisplay()
        }
        activity.handler.sendEmptyMessageDelayed(
            0,
            3000L
        )
    }

    override fun onDrag(dx: Float) = activity.binding.focusView.adjustExposureBySlide(
        -dx,
        activity.binding.cameraView::setExposureCorrection
    )
}
