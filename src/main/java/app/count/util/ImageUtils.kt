/*
 * Helpers for the current time in millis, saving JPEG files, scaling a RectF about a pivot, and
 * converting between RectF edges and IRect's x, y, width and height.
 */
package app.count.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import cn.seldenix.open.count.model.IRect
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

fun now() = System.currentTimeMillis()

// Writes the bitmap to the file as JPEG, then recycles the bitmap
fun saveBitmap(bitmap: Bitmap, file: File): Boolean {
    // Stays false unless every step succeeds, and an IOException is printed rather than thrown.
    var result = false
    val format = Bitmap.CompressFormat.JPEG
    var out: OutputStream? = null
    try {
        if (!file.exists()) file.createNewFile()
        out = BufferedOutputStream(FileOutputStream(file))
        bitmap.compress(format, 100, out)
        if (!bitmap.isRecycled) bitmap.recycle()
        result = true
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            if (out != null) out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return result
}

/**
 * Scales the rect in place about (px, py), so (0,0,10,10) scaled by 2 about (5,5) becomes
 * (-5,-5,15,15).
 */
fun RectF.scaleRect(scaleX: Float, scaleY: Float, px: Float, py: Float) {
    val matrix = Matrix()
    matrix.setScale(scaleX, scaleY, px, py)
    matrix.mapRect(this)
}

fun RectF.toIRect(): IRect {
    // Each value is truncated toward zero, so left 1.7 and right 5.2 give x 1 and width 3, from
    // 3.5.
    return IRect(left.toInt(), top.toInt(), (right - left).toInt(), (bottom - top).toInt())
}

fun IRect.toRectF(): RectF {
    return RectF(x.toFloat(), y.toFloat(), (x + w).toFloat(), (y + h).toFloat())
}
