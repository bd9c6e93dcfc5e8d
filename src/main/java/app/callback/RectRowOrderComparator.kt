/*
 * Orders rectangles by row index, which is the centre y divided by rowHeight and truncated, then
 * by centre x. With rowHeight 50, a centre y of 120 gives row 2.
 */
package app.callback

import android.graphics.RectF

/**
 * 先根据每个RectF的中心点位于哪一行（rowHeight为行高）排序，然后再根据中心点x坐标排序，
 * 相当于按照阅读方向先从上到下，再从左到右排序
 * @param rowHeight 行高
 */
class RectRowOrderComparator(private val rowHeight: Float) : Function2<RectF, RectF, Int> {
    override fun invoke(o1: RectF, o2: RectF): Int = o1.run {
        val row1 = (o1.centerY() / rowHeight).toInt()
        val row2 = (o2.centerY() / rowHeight).toInt()
        if (row1 == row2) {
            centerX().compareTo(o2.centerX())
        } else {
            row1.compareTo(row2)
        }
    }
}
