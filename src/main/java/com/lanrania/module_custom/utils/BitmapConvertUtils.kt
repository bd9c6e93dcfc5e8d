/*
 * Converts pictures to and from Base64 text. Encoding scales the picture down, compresses it to
 * JPEG and encodes it without line breaks; decoding reverses those steps. Both wrap their work in
 * runCatching, so any failure becomes null.
 */
package com.lanrania.module_custom.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Pictures as Base64 text, the form in which count records store them. */
object BitmapConvertUtils {

    /** JPEG (quality 80), scaled down to at most 1080 px on its longer side so that a record stays small; null when it fails. */
    @JvmStatic
    fun convertImageToBase64(bitmap: Bitmap): String? = runCatching {
        // For example, 4000x3000 gives a scale of 0.27 and a 1080x810 picture; pictures already at
        // most 1080 px keep their size.
        val scale = 1080f / maxOf(bitmap.width, bitmap.height)
        val image = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else bitmap
        ByteArrayOutputStream().use {
            image.compress(Bitmap.CompressFormat.JPEG, 80, it)
            Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)
        }
    }.getOrNull()

    /** The picture of [base64], or null when it holds none. */
    @JvmStatic
    fun convertBase64ToImage(base64: String): Bitmap? = runCatching {
        // DEFAULT decoding also accepts the NO_WRAP text that the encoder writes; decodeByteArray
        // gives null for bytes that are not an image.
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()
}
