/*
 * Turns raw touch events into tap, vertical drag and two-finger pinch callbacks for subclasses.
 * onTouch runs a state machine on touchMode, where midpoint holds the last single-finger position
 * or the two-finger centre and pinchDistance holds the last finger spacing. A press lifted without
 * moving reports onTouchStart and then onTouchEnd. The first move after a press reports
 * onTouchStart and starts a drag, and each later move reports the vertical step. A second finger
 * switches to pinching until the last finger lifts.
 */
package app.callback

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

import kotlin.math.sqrt

abstract class GestureTouchListener : View.OnTouchListener {
    // 0 idle, 1 pressed, 2 dragging, 3 pinching
    var touchMode = 0
    var pinchDistance = 0f
    val midpoint = PointF()

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Indexed assignment calls PointF.set(x, y), recording the press point as the drag
                // reference.
                midpoint[x] = y
                touchMode = 1
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (event.pointerCount >= 2) {
                    touchMode = 3
                    midpoint[(event.getX(0) + event.getX(1)) / 2] = (event.getY(0) + event.getY(1)) / 2
                    val dx = (event.getX(0) - event.getX(1)).toDouble()
                    val dy = (event.getY(0) - event.getY(1)).toDouble()
                    pinchDistance = sqrt(dy * dy + dx * dx).toFloat()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (touchMode == 1) {
                    onTouchStart(x, y)
                }
                touchMode = 0
                onTouchEnd()
            }
            // Reports the ratio of the new distance to the previous one, e.g. going from 100 to
            // 140 px gives onPinchZoom(1.4).
            MotionEvent.ACTION_MOVE -> if (touchMode == 3) {
                if (event.pointerCount >= 2) {
                    val dx = (event.getX(0) - event.getX(1)).toDouble()
                    val dy = (event.getY(0) - event.getY(1)).toDouble()
                    val newDist = sqrt(dy * dy + dx * dx).toFloat()
                    onPinchZoom(newDist / pinchDistance)
                    pinchDistance = newDist
                }
            } else {
                if (touchMode == 1) {
                    onTouchStart(x, y)
                    touchMode = 2
                } else if (touchMode == 2) {
                    // The value is positive when the finger moves down, e.g. y going from 300 to
                    // 320 reports onDrag(20); the reference then moves, so each call gets only the
                    // latest step.
                    onDrag(y - midpoint.y)
                    midpoint[x] = y
                }
            }
        }
        return true
    }

    abstract fun onTouchStart(x: Float, y: Float)
    abstract fun onDrag(dy: Float)
    open fun onPinchZoom(zoom: Float) {}
    open fun onTouchEnd() {}
}
