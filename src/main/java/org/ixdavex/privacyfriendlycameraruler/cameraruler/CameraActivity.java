/*
 * Measures a photo in two phases. A picture comes either from the camera app, written to a cache
 * file through a FileProvider, or from the gallery. It is decoded down to at most MAX_SIDE pixels
 * a side and handed to MeasureView, which clears both lines. confirmReference turns the typed
 * length into centimetres and switches the view to measuring. After that, every lifted finger
 * calls showResult, which scales the measured line by the reference ratio. The picture URIs
 * survive recreation through the saved state, and onResume reads the unit again.
 */
package org.ixdavex.privacyfriendlycameraruler.cameraruler;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import org.ixdavex.privacyfriendlycameraruler.BaseActivity;
import org.ixdavex.privacyfriendlycameraruler.R;
import org.ixdavex.privacyfriendlycameraruler.SettingsActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Measures on a photo: takes one with the camera app or picks one from the gallery, lets the user
 * draw a reference line and type its real length, then shows the length of a second line drawn on
 * the picture, in the unit chosen in the settings. A "func_type" extra from the home screen is
 * not needed here.
 */
public class CameraActivity extends BaseActivity {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_PERMISSION = 3;
    private static final String STATE_PHOTO = "photo";
    private static final String STATE_IMAGE = "image";
    /**
     * Longest side, in pixels, that showPicture lets a decoded picture keep.
     */
    private static final int MAX_SIDE = 2048;

    private MeasureView mPicture;
    private TextView mDescription;
    private TextView mUnits;
    private EditText mSizeInput;
    /** Where the camera app writes the photo. */
    private Uri mPhotoUri;
    /** The picture shown. */
    private Uri mImageUri;
    /** Real length of the confirmed reference line in centimetres, 0 while none is confirmed. */
    private float mReferenceCm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        mPicture = findViewById(R.id.pictureView);
        mDescription = findViewById(R.id.size_discription);
        mUnits = findViewById(R.id.units);
        mSizeInput = findViewById(R.id.size_input);
        findViewById(R.id.from_camera_button).setOnClickListener(v -> fromCamera());
        findViewById(R.id.from_gallery_button).setOnClickListener(v -> fromGallery());
        findViewById(R.id.confirm_reference).setOnClickListener(v -> confirmReference());
        // Called whenever a line is finished. showResult ignores it until a reference is confirmed
        // and a measure line exists.
        mPicture.setOnLineDrawnListener(this::showResult);

        if (savedInstanceState != null) {
            // mPhotoUri is restored because this activity may be destroyed while the camera app
            // runs, and onActivityResult then needs the URI to find the photo.
            mPhotoUri = savedInstanceState.getParcelable(STATE_PHOTO);
            Uri image = savedInstanceState.getParcelable(STATE_IMAGE);
            if (image != null) {
                // Decoding the picture again clears both lines and the confirmed reference, so a
                // measurement starts over after recreation.
                showPicture(image);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PHOTO, mPhotoUri);
        outState.putParcelable(STATE_IMAGE, mImageUri);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a unit changed in the settings shows at once.
        mUnits.setText(SettingsActivity.isInch(this) ? R.string.ruler_inch : R.string.ruler_cm);
        // Shows an existing result again in the new unit. It does nothing until a reference and a
        // measure line exist.
        showResult();
    }

    @Override
    protected int getNavigationDrawerID() {
        return R.id.nav_camera;
    }

    private void fromCamera() {
        // Without the camera permission this method only asks for it. onRequestPermissionsResult
        // calls it again once the permission is granted; a refusal leaves nothing to do.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            return;
        }
        // Every capture reuses the same cache file, so a new photo overwrites the previous one.
        File dir = new File(getCacheDir(), "photos");
        dir.mkdirs();
        // The authority must name a declared FileProvider whose paths cover this photos folder,
        // otherwise getUriForFile throws.
        mPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".cameraruler.fileprovider",
                new File(dir, "photo.jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // A device with no camera app throws ActivityNotFoundException, which is shown as a
            // toast instead of a crash.
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.camera_crash, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array means the request was interrupted, and it is treated like a
        // refusal.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fromCamera();
        }
    }

    private void fromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image_from_gallery)), REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.gallery_crash, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the current picture and lines as they are.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // With EXTRA_OUTPUT the photo is found through the remembered mPhotoUri, not through
            // the result intent.
            showPicture(mPhotoUri);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            showPicture(data.getData());
        }
    }

    private void showPicture(Uri uri) {
        Bitmap bitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inJustDecodeBounds = true;
            decode(uri, options);
            // Lengths are measured as ratios on the picture, so a smaller copy measures the same.
            options.inJustDecodeBounds = false;
            // Doubles inSampleSize until the longest side fits. For a 4000 by 3000 photo, 4000 / 1
            // > 2048, then 4000 / 2 = 2000, so inSampleSize is 2 and the bitmap is 2000 by 1500.
            // If the bounds pass failed, outWidth is -1, the loop never runs and the second decode
            // yields null.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            bitmap = decode(uri, options);
        } catch (IOException | SecurityException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(this, R.string.gallery_crash, Toast.LENGTH_LONG).show();
            return;
        }
        mImageUri = uri;
        // A new picture drops the old reference, so showResult stays quiet until the user confirms
        // a reference again.
        mReferenceCm = 0;
        mPicture.setImage(bitmap);
        mDescription.setText(R.string.reference_phase_title);
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void confirmReference() {
        float value;
        try {
            // The comma becomes a dot, so a decimal comma such as "2,5" parses as 2.5. Text that
            // cannot be parsed becomes 0 and is refused below.
            value = Float.parseFloat(mSizeInput.getText().toString().replace(',', '.'));
        } catch (NumberFormatException e) {
            value = 0;
        }
        // !(value > 0) also refuses NaN, which value <= 0 would let through. A reference line of
        // zero length is refused as well, which keeps measure from dividing by zero.
        if (mPicture.getReferenceLength() <= 0 || !(value > 0)) {
            Toast.makeText(this, R.string.noInput, Toast.LENGTH_SHORT).show();
            return;
        }
        // The length is typed in the unit of the settings; kept in centimetres.
        mReferenceCm = SettingsActivity.isInch(this) ? value * 2.54f : value;
        // From here on, drags draw the measure line and the reference line stays as it is.
        mPicture.setMeasuring(true);
        mDescription.setText(R.string.measurement_phase_title);
    }

    /**
     * Shows the length of the line to measure, once a reference is confirmed and the line drawn.
     */
    private void showResult() {
        if (mReferenceCm <= 0 || mPicture.getMeasureLength() <= 0) {
            return;
        }
        float cm = measure(mReferenceCm, mPicture.getReferenceLength(), mPicture.getMeasureLength());
        boolean inch = SettingsActivity.isInch(this);
        // The centimetre result is converted back for display, so 25.4 cm shows as 10 in inch
        // mode.
        mDescription.setText(getString(R.string.length, inch ? cm / 2.54f : cm,
                getString(inch ? R.string.ruler_inch : R.string.ruler_cm)));
    }

    /**
     * The measuring rule: lengths on one picture plane are in proportion to their pixel lengths.
     *
     * @param referenceLength The real length of the reference line.
     * @param referencePixels The reference line's length on the picture.
     * @param pixels          The measured line's length on the picture.
     * @return The real length of the measured line, in the unit of referenceLength.
     */
    static float measure(float referenceLength, float referencePixels, float pixels) {
        // A 10 cm reference drawn 200 px long and a measured line of 300 px give 10 × 300 / 200 =
        // 15 cm. referencePixels must not be 0, and confirmReference ensures this before measuring
        // can start.
        return referenceLength * pixels / referencePixels;
    }
}
