/*
 * Steps the dot-size seekbar of PtCountResultActivity by one unit per vertical drag event, with
 * downward drags giving smaller values. setProgress forwards an actual change to the seekbar's
 * change listener, and showDotSizeSeekBar runs on touch start and after each drag, keeping the bar
 * visible while the finger moves.
 */
package app.base;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.callback.GestureTouchListener;
import cn.seldenix.open.count.activity.PtCountResultActivity;

public final class DotSizeGestureListener extends GestureTouchListener {

    public final PtCountResultActivity activity;

    public DotSizeGestureListener(PtCountResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchStart(float startX, float startY) {
        // Touch down only shows the bar; progress is left unchanged.
        PtCountResultActivity.showDotSizeSeekBar(activity);
    }

    @Override
    public final void onDrag(float offsetY) {
        // A positive offset lowers dot size progress by one and a negative offset raises it.
        // SeekBar clamps the value to its own range.
        if (offsetY > 0) {
            AppCompatSeekBar seekbar = activity.getDotSizeSeekBar();
            seekbar.setProgress(seekbar.getProgress() - 1);
        } else if (offsetY < 0) {
            AppCompatSeekBar seekbar = activity.getDotSizeSeekBar();
            seekbar.setProgress(seekbar.getProgress() + 1);
        }
        // Runs on every drag event, including a zero offset that leaves progress unchanged.
        PtCountResultActivity.showDotSizeSeekBar(activity);
    }
}
