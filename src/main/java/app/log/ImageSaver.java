/*
 * Makes a reduced JPEG copy of an image file in the app cache with two decodes: the first reads
 * only the dimensions, and the second decodes at a power-of-two sample size picked from them.
 * Every failure path returns the input file itself, so the result is never null.
 */
package app.log;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageSaver {
    /** The longer side of a compressed copy is at most this many pixels. */
    private static final int MAX_SIDE = 1280;

    private ImageSaver() {
    }

    /**
     * Writes a smaller JPEG copy (quality 80) of the image at path into the cache directory and
     * returns it. The image is decoded with the largest power-of-two sample size that keeps its
     * longer side above MAX_SIDE / 2. An image that cannot be decoded or written gives back the
     * original file.
     */
    public static File compressToCache(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For a 4000x3000 image, 4000/1 and 4000/2 exceed 1280 but 4000/4 = 1000 does not, so
        // sample is 4 and the decode is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // Fresh options leave inJustDecodeBounds false, so this second decode produces real
        // pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        File source = new File(path);
        if (bitmap == null) {
            return source;
        }
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (IOException e) {
            Logger.logError(e);
            return source;
        } finally {
            bitmap.recycle();
        }
    }
}
