/*
 * Holds a bitmap with its gravity, plus mutable bounds and offsets.
 */
package app.callback

import android.graphics.Bitmap
import android.graphics.RectF

import cn.seldenix.open.count.weight.Gravity

class ImageItem(val image: Bitmap, val gravity: Gravity) {
    val bounds = RectF()
    var offsetX = 0f
    var offsetY = 0f
}
