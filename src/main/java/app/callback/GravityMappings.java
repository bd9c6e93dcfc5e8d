/*
 * Builds two static tables, filled once when the class loads, that turn enum ordinals into small
 * case numbers: one for Gravity and one for PtCoverPaintAction. Each array is sized to its enum's
 * value count at run time, so a constant that gets no number reads as 0 and matches no case. Each
 * store sits in its own try, so a constant absent at run time only leaves its slot at 0 and the
 * rest still fill.
 */
package app.callback;

import cn.seldenix.open.count.model.PtCoverPaintAction;
import cn.seldenix.open.count.weight.Gravity;

public abstract class GravityMappings {
    // Ordinal lookup tables for switches over Gravity and PtCoverPaintAction
    public static final int[] GRAVITY_CASES;
    public static final int[] PAINT_ACTION_CASES;

    static {
        int[] gravityMap = new int[Gravity.values().length];
        try {
            // Case numbers follow the order of these stores, not the ordinals. If LEFT_TOP has
            // ordinal 0, slot 0 holds 1.
            gravityMap[Gravity.LEFT_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gravityMap[Gravity.LEFT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gravityMap[Gravity.LEFT_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            gravityMap[Gravity.CENTER_TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            gravityMap[Gravity.CENTER_BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            gravityMap[Gravity.RIGHT_TOP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            gravityMap[Gravity.RIGHT_CENTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            gravityMap[Gravity.RIGHT_BOTTOM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        GRAVITY_CASES = gravityMap;
        // Same pattern as above: RESET, DRAW and WIPE get 1, 2 and 3.
        int[] paintActionMap = new int[PtCoverPaintAction.values().length];
        try {
            paintActionMap[PtCoverPaintAction.RESET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paintActionMap[PtCoverPaintAction.DRAW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paintActionMap[PtCoverPaintAction.WIPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        PAINT_ACTION_CASES = paintActionMap;
    }
}
