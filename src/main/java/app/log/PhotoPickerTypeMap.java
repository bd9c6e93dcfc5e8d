/*
 * Builds, once on class load, a table from PhotoPicker.Type ordinals to case numbers: IMAGES_ONLY
 * 1, VIDEO_ONLY 2, IMAGES_AND_VIDEO 3. Other slots stay 0, and a constant absent at run time is
 * skipped.
 */
package app.log;

import cn.seldenix.open.count.util.PhotoPicker;

public abstract class PhotoPickerTypeMap {
    // Ordinal lookup table for switches over PhotoPicker.Type
    public static final int[] TYPE_CASES;

    static {
        int[] map = new int[PhotoPicker.Type.values().length];
        try {
            map[PhotoPicker.Type.IMAGES_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PhotoPicker.Type.VIDEO_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PhotoPicker.Type.IMAGES_AND_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        TYPE_CASES = map;
    }
}
