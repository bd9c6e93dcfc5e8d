/*
 * Builds, once on class load, a table from PtCoverPaintAction ordinals to cases 1–3 for RESET,
 * DRAW and WIPE. Other slots stay 0, and a constant absent at run time is skipped.
 */
package app.callback;

import cn.seldenix.open.count.model.PtCoverPaintAction;

public abstract class PaintActionMappings {
    // Ordinal lookup table for switches over PtCoverPaintAction
    public static final int[] PAINT_ACTION_CASES;

    static {
        int[] map = new int[PtCoverPaintAction.values().length];
        try {
            map[PtCoverPaintAction.RESET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PtCoverPaintAction.DRAW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PtCoverPaintAction.WIPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        PAINT_ACTION_CASES = map;
    }
}
