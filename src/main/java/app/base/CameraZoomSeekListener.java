/*
 * Turns user drags on a zoom seek bar into PtCameraActivity's zoom level and asks its handler to
 * hide the bar three seconds after the touch ends.
 */
package app.base;

import android.widget.SeekBar;

import app.count.base.SimpleSeekBarListener;
import cn.seldenix.open.count.activity.PtCameraActivity;

public final class CameraZoomSeekListener extends SimpleSeekBarListener {

    public final PtCameraActivity activity;

    public CameraZoomSeekListener(PtCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress is divided by 100, so progress 250 gives zoom level 2.5; changes not made
            // by the user are ignored.
            activity.zoomLevel = (progress / 100.0F);
            activity.updateZoomDisplay();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        activity.handler.sendEmptyMessageDelayed(PtCameraActivity.MSG_HIDE_SEEKBAR, 3000L);
    }
}
