/*
 * Tells whether a rotation in degrees is a quarter turn: true only for exactly 90 or 270.
 */
package app.count.base;

import cn.seldenix.open.count.weight.seekbar.VerticalSeekBar;

public final class OrientationUtil {
    public static final boolean isQuarterTurn(int degrees) {
        int rotationAngle = VerticalSeekBar.rotationAngle;
        return degrees == 90 || degrees == 270;
    }
}
