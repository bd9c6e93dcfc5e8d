/*
 * Named color sets for point markers: a border and fill pair, a second pair under the add names,
 * and a text color.
 */
package cn.seldenix.open.count.model

data class PointColor(
    val borderColor: Int,
    val solidColor: Int,
    val addBorderColor: Int,
    val addSolidColor: Int,
    val textColor: Int,
) {

    companion object {
        /**
         * The hex literals are Longs above Int.MAX_VALUE, so toInt keeps the ARGB bit pattern as a
         * negative Int; a text color of 0 is fully transparent.
         */
        val default: PointColor =
            PointColor(0xFF87D13F.toInt(), 0xFF87D13F.toInt(), 0xFFFA0018.toInt(), 0xFFFA0018.toInt(), 0)
        /**
         * Same as default except for opaque white text.
         */
        val circleNumber: PointColor =
            PointColor(0xFF87D13F.toInt(), 0xFF87D13F.toInt(), 0xFFFA0018.toInt(), 0xFFFA0018.toInt(), 0xFFFFFFFF.toInt())
        val rectangle: PointColor =
            PointColor(0xFF1655FF.toInt(), 0xFF1655FF.toInt(), 0xFFFBC141.toInt(), 0xFFFBC141.toInt(), 0)
        val rectangleNumber: PointColor =
            PointColor(0xFF1655FF.toInt(), 0xFF1655FF.toInt(), 0xFFFBC141.toInt(), 0xFFFBC141.toInt(), 0xFFFFFFFF.toInt())
    }
}
