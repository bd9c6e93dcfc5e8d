/*
 * Turns vertical drags on the camera screen into zoom changes: onDrag writes
 * PtCameraActivity.zoomLevel directly and then asks the activity to refresh its zoom display.
 * Touch start and every drag both post MSG_HIDE_SEEKBAR to the activity's handler 3000 ms later,
 * so hiding is left to whatever that handler does with the message.
 */
package app.base;

import app.callback.GestureTouchListener;
import cn.seldenix.open.count.activity.PtCameraActivity;

import kotlin.ranges.RangesKt;

public final class CameraZoomGestureListener extends GestureTouchListener {

    public final PtCameraActivity activity;

    public CameraZoomGestureListener(PtCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchStart(float startX, float startY) {
        // Touch down changes no zoom; it only refreshes the display and schedules the hide
        // message.
        activity.updateZoomDisplay();
        activity.handler.sendEmptyMessageDelayed(PtCameraActivity.MSG_HIDE_SEEKBAR, 3000L);
    }

    @Override
    public final void onDrag(float offsetY) {
        // A positive (downward) offset zooms out and a negative one zooms in, by 0.01 per event,
        // clamped to 0..1. A zero offset leaves zoom unchanged.
        if (offsetY > 0) {
            activity.zoomLevel = RangesKt.coerceIn(activity.zoomLevel - 0.01f, 0.0f, 1.0f);
        } else if (offsetY < 0) {
            activity.zoomLevel = RangesKt.coerceIn(activity.zoomLevel + 0.01f, 0.0f, 1.0f);
        }
        activity.updateZoomDisplay();
        // Every event queues another delayed message 0. Earlier ones are not removed here.
        activity.handler.sendEmptyMessageDelayed(PtCameraActivity.MSG_HIDE_SEEKBAR, 3000L);
    }
}
