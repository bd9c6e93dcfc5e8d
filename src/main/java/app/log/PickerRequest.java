/*
 * Immutable holder passing a PhotoPicker.Type to PickImagesContract.createIntent, which reads it
 * by ordinal.
 */
package app.log;

import cn.seldenix.open.count.util.PhotoPicker;

/**
 * What the system picker started by PickImagesContract offers.
 */
public final class PickerRequest {
    public final PhotoPicker.Type type;

    public PickerRequest(PhotoPicker.Type type) {
        this.type = type;
    }
}
