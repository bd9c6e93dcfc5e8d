/*
 * Gives seek-bar listeners empty touch callbacks, so subclasses need to supply only the progress
 * callback. The start-of-touch callback is final and can't be overridden.
 */
package app.count.base;

import android.widget.SeekBar;

public abstract class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
