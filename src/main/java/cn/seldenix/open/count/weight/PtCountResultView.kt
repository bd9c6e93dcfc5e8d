/*
 * Keeps a bitmap, its recognized rectangles and the user's edits, and draws them scaled to fit the
 * view. fitBitmap builds displayMatrix from bitmap pixels to view pixels. onDraw applies it to the
 * photo, the cover and the points, while onTap inverts it to bring a tap back into bitmap pixels
 * before editing the lists. Every list change reports the new count to onHandlePointListener and
 * invalidates the view.
 */
package cn.seldenix.open.count.weight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.callback.CountListener
import app.callback.RectRowOrderComparator
import cn.seldenix.open.count.model.PointColor
import kotlin.math.abs
import kotlin.math.min

/**
 * Shows the photo with the recognized points and lets the user edit the count: a tap on a point
 * takes it out of the count, a tap elsewhere on the photo adds one. Points are held in bitmap
 * pixels. The count is points - removedPoints + addedPoints.
 */
class PtCountResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** The recognized points; a removed one stays here and is listed in removedPoints too. */
    val points = ArrayList<RectF>()

    /** The recognized points as they came, which "reset points" restores. */
    val allPoints = ArrayList<RectF>()

    /** Recognized points tapped away: no longer counted or drawn. */
    val removedPoints = ArrayList<RectF>()

    /** Points added by tapping the photo. handledPoints and addedPoints are one list under two names. */
    val handledPoints = ArrayList<RectF>()
    val addedPoints: ArrayList<RectF> get() = handledPoints

    var onHandlePointListener: CountListener? = null

    /** Drawn size of a point relative to its box (0.5..1.5). */
    var sizeScale = 1f

    /** Opacity of the points (0.1..1). */
    var borderAlpha = 1f

    /** Opacity of the dark cover outside the main-body box (0..1). */
    var maskAlpha = 0.5f
    var pointColor = PointColor.default

    /**
     * Null until setSourceBitmap; before then, drawing, taps and fitting do nothing and
     * resultBitmap throws.
     */
    private var sourceBitmap: Bitmap? = null
    private val mainBody = RectF()
    private val displayMatrix = Matrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var downX = 0f
    private var downY = 0f

    /**
     * With 10 recognized points, 2 removed and 3 added, the count is 10 - 2 + 3 = 11.
     */
    fun getCount(): Int = points.size - removedPoints.size + addedPoints.size

    /** The photo with its points drawn at full size. */
    val resultBitmap: Bitmap
        get() {
            // The copy keeps the bitmap's own size. The view's matrix and cover are not applied;
            // only the points are drawn on it, in bitmap pixels.
            val result = sourceBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
            drawPoints(Canvas(result))
            return result
        }

    /** rect is the main-body box in bitmap pixels; an empty rect leaves the whole photo uncovered. */
    fun setSourceBitmap(bitmap: Bitmap, rect: RectF) {
        sourceBitmap = bitmap
        mainBody.set(rect)
        fitBitmap()
        invalidate()
    }

    /** New recognition result: every point counts again. */
    fun setPoints(list: ArrayList<*>) {
        // Each element is copied into a new RectF, so points and allPoints share no objects with
        // each other or with the caller. An element that is not a RectF throws ClassCastException.
        val rects = list.map { RectF(it as RectF) }
        points.clear()
        points.addAll(rects)
        allPoints.clear()
        allPoints.addAll(rects)
        removedPoints.clear()
        addedPoints.clear()
        onHandlePointListener?.showCount(getCount())
        invalidate()
    }

    /** Gives back the lists saved from points, handledPoints and removedPoints. */
    fun setPointSets(points: List<RectF>, handled: List<RectF>, removed: List<RectF>) {
        // Unlike setPoints, this leaves allPoints as it was, so new-point sizing still uses the
        // earlier recognition result. The given RectF objects are added as they are.
        this.points.clear()
        this.points.addAll(points)
        handledPoints.clear()
        handledPoints.addAll(handled)
        removedPoints.clear()
        removedPoints.addAll(removed)
        onHandlePointListener?.showCount(getCount())
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A bitmap set before layout was fitted with width and height 0, giving scale 0; this
        // refits it once the real size is known.
        fitBitmap()
    }

    private fun fitBitmap() {
        val bitmap = sourceBitmap ?: return
        // Scales to fit inside and centres: a 4000x3000 bitmap in a 1080x1920 view gets min(0.27,
        // 0.64) = 0.27, is drawn 1080x810 and is shifted down by (1920 - 810) / 2 = 555.
        val scale = min(1f * width / bitmap.width, 1f * height / bitmap.height)
        displayMatrix.setScale(scale, scale)
        displayMatrix.postTranslate((width - bitmap.width * scale) / 2, (height - bitmap.height * scale) / 2)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_UP -> {
                // A tap is a down and an up within the touch slop on both axes; anything farther
                // counts as a drag and edits nothing.
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (abs(event.x - downX) <= slop && abs(event.y - downY) <= slop) onTap(event.x, event.y)
            }
        }
        return true
    }

    private fun onTap(x: Float, y: Float) {
        val bitmap = sourceBitmap ?: return
        val inverse = Matrix()
        displayMatrix.invert(inverse)
        val pt = floatArrayOf(x, y)
        inverse.mapPoints(pt)
        if (pt[0] < 0 || pt[1] < 0 || pt[0] > bitmap.width || pt[1] > bitmap.height) return
        // Added points are checked before recognized ones, and in each list the latest match wins.
        // Hits use drawnRect, so sizeScale changes the tap area. A tap on an added point deletes
        // it. A removed point is never hit, so tapping where it was adds a new point instead.
        val added = addedPoints.lastOrNull { drawnRect(it).contains(pt[0], pt[1]) }
        val hit = points.lastOrNull { it !in removedPoints && drawnRect(it).contains(pt[0], pt[1]) }
        when {
            added != null -> addedPoints.remove(added)
            hit != null -> removedPoints.add(hit)
            else -> {
                val half = newPointSize(bitmap) / 2
                addedPoints.add(RectF(pt[0] - half, pt[1] - half, pt[0] + half, pt[1] + half))
            }
        }
        onHandlePointListener?.showCount(getCount())
        invalidate()
    }

    /** Added points take the median size of the recognized ones, or 1/20 of the photo without any. */
    private fun newPointSize(bitmap: Bitmap): Float {
        val sizes = allPoints.map { min(it.width(), it.height()) }.sorted()
        // This takes the upper median: sizes 8, 10, 12, 30 give index 2, which is 12. With no
        // recognized points, a 4000x3000 photo gets 3000 / 20 = 150.
        return if (sizes.isEmpty()) min(bitmap.width, bitmap.height) / 20f else sizes[sizes.size / 2]
    }

    /**
     * Scales the box about its centre by sizeScale: a 20x10 box at 1.5 becomes 30x15 around the
     * same centre.
     */
    private fun drawnRect(rect: RectF): RectF {
        val halfW = rect.width() * sizeScale / 2
        val halfH = rect.height() * sizeScale / 2
        return RectF(rect.centerX() - halfW, rect.centerY() - halfH, rect.centerX() + halfW, rect.centerY() + halfH)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = sourceBitmap ?: return
        canvas.drawBitmap(bitmap, displayMatrix, null)
        // The cover darkens the photo outside mainBody. Clipping first to the mapped photo keeps
        // the letterbox uncovered, and DIFFERENCE cuts out the box.
        if (!mainBody.isEmpty) {
            val image = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            val box = RectF(mainBody)
            displayMatrix.mapRect(image)
            displayMatrix.mapRect(box)
            canvas.save()
            canvas.clipRect(image)
            canvas.clipRect(box, Region.Op.DIFFERENCE)
            canvas.drawColor(Color.argb((maskAlpha * 255).toInt().coerceIn(0, 255), 0, 0, 0))
            canvas.restore()
        }
        canvas.save()
        canvas.concat(displayMatrix)
        drawPoints(canvas)
        canvas.restore()
    }

    /**
     * Draws the counted points in bitmap pixels: circles or rectangles by the point colour set,
     * numbered in reading order (rows of the median point height) when its text colour is not 0.
     */
    private fun drawPoints(canvas: Canvas) {
        val shown = points.filter { it !in removedPoints }.map { it to false } + addedPoints.map { it to true }
        val heights = shown.map { it.first.height() }.sorted()
        // Row height is the upper median of the shown heights, at least 1, and 1 when nothing is
        // shown, so the comparator never gets 0.
        val order = RectRowOrderComparator(if (heights.isEmpty()) 1f else heights[heights.size / 2].coerceAtLeast(1f))
        val rectangle = pointColor == PointColor.rectangle || pointColor == PointColor.rectangleNumber
        val alpha = (borderAlpha * 255).toInt().coerceIn(0, 255)
        shown.sortedWith { a, b -> order(a.first, b.first) }.forEachIndexed { index, (rect, added) ->
            val r = drawnRect(rect)
            paint.style = Paint.Style.FILL
            paint.color = if (added) pointColor.addSolidColor else pointColor.solidColor
            // The fill uses half the border alpha: borderAlpha 1 gives fill 127 and stroke 255.
            paint.alpha = alpha / 2
            if (rectangle) canvas.drawRect(r, paint) else canvas.drawOval(r, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = min(r.width(), r.height()) / 10
            paint.color = if (added) pointColor.addBorderColor else pointColor.borderColor
            paint.alpha = alpha
            if (rectangle) canvas.drawRect(r, paint) else canvas.drawOval(r, paint)
            if (pointColor.textColor != 0) {
                paint.style = Paint.Style.FILL
                paint.color = pointColor.textColor
                paint.textSize = min(r.width(), r.height()) / 2
                paint.textAlign = Paint.Align.CENTER
                canvas.drawText("${index + 1}", r.centerX(), r.centerY() - (paint.ascent() + paint.descent()) / 2, paint)
            }
        }
    }
}
