/*
 * Connects the Activity Result API to the system media picker: createIntent builds the picker
 * Intent from a PickerRequest, and parseResult turns the returned Intent into a list of Uris. It
 * reads a single pick from getData and multiple picks from ClipData.
 */
package app.log;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks media through the system picker: the photo picker on Android 13 and later, the document
 * chooser before. The result is the picked Uris, empty when the pick is cancelled.
 */
public final class PickImagesContract extends ActivityResultContract<PickerRequest, List<Uri>> {

    @Override
    public Intent createIntent(Context context, PickerRequest input) {
        // ACTION_PICK_IMAGES is used from Android 13 on. Older versions use ACTION_GET_CONTENT,
        // where CATEGORY_OPENABLE limits results to content that can be opened as a stream.
        Intent intent = SdkVersion.isAndroid13OrLater()
                ? new Intent(MediaStore.ACTION_PICK_IMAGES)
                : new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        switch (PhotoPickerTypeMap.TYPE_CASES[input.type.ordinal()]) {
            case 1:
                intent.setType("image/*");
                break;
            case 2:
                intent.setType("video/*");
                break;
            default:
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                break;
        }
        return intent;
    }

    @Override
    public List<Uri> parseResult(int resultCode, Intent intent) {
        // A cancelled pick or a missing result Intent yields an empty, immutable list.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return Collections.emptyList();
        }
        List<Uri> uris = new ArrayList<>();
        if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        ClipData clip = intent.getClipData();
        // A Uri already taken from getData or from an earlier clip item is skipped, so a pick
        // present in both appears once, in first-seen order.
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            Uri uri = clip.getItemAt(i).getUri();
            if (uri != null && !uris.contains(uri)) {
                uris.add(uri);
            }
        }
        return uris;
    }
}
