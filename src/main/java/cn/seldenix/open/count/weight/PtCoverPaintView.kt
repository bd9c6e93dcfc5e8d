/*
 * Shows a bitmap under a cover layer that the user paints or wipes with one finger, and lets two
 * fingers pan and zoom the image. setBitmap fits the image to the view with one matrix, builds a
 * cover bitmap of the same size and replays the listener's history onto it. onTouchEvent maps each
 * touch back through the inverse matrix, so strokes land in bitmap pixels, and hands each finished
 * stroke to the listener as a step. contentRect and boxRect hold the image and the box in view
 * coordinates and get every pan and zoom, so drawing and clamping need no extra mapping. setBitmap
 * must run after layout, and after setOnCoverPaintListener if the history should be replayed.
 */
package cn.seldenix.open.count.weight

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_POINTER_DOWN
import android.view.MotionEvent.ACTION_POINTER_UP
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import app.base.CoverPaintStepListener
import app.callback.CoverPaintListener
import cn.seldenix.open.count.activity.PtCoverPaintActivity
import cn.seldenix.open.count.model.PtCoverPaintAction
import cn.seldenix.open.count.model.PtCoverPaintStep
import app.count.util.scaleRect
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * onTouchEvent returns true for every event, so the view keeps the whole gesture once touched; the
 * fields below are shared state between onTouchEvent, onDraw and the replay methods.
 */
@SuppressLint("ClickableViewAccessibility")
class PtCoverPaintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * Read from ViewConfiguration on the first touch event; zero means it has not been read yet.
     */
    private var touchSlop = 0
    /**
     * Finger spread at the previous two-finger event; each move divides the new spread by it, so
     * zoom is applied in small relative steps. Example: 200 px then 220 px gives a factor of 1.1.
     */
    private var lastScaleDistance = 0f
    /**
     * Must be a CoverPaintStepListener, because onTouchEvent and rebuildCover cast it to reach the
     * activity, and the cast throws for any other type.
     */
    private var listener: CoverPaintListener? = null
    /**
     * Box corners in view coordinates, refilled from boxRect every frame in the order left-top,
     * right-top, left-bottom, right-bottom.
     */
    private val cornerPoints = FloatArray(8)
    /**
     * Brush width in view pixels; getDrawStrokeWidth turns it into bitmap pixels for the paint.
     */
    private var strokeWidth = 90F


    companion object {
        private const val MASK_ALPHA = 0x80
    }

    /**
     * Scale that fits the whole bitmap inside the view at zoom 1.
     */
    private var fitScale = 1f
    /**
     * During a draw, the view point of the last drawn segment; during a zoom, the midpoint of the
     * first two pointers.
     */
    private val downPoint = PointF()
    /**
     * Maps bitmap pixels to view pixels; fit, pan and zoom are all post-concatenated onto it, and
     * its inverse maps touches back.
     */
    private val matrix = Matrix()
    /**
     * Bitmap bounds in view coordinates, kept in step with matrix by applying the same offsets and
     * scales to it.
     */
    private val contentRect = RectF()
    private var sourceBitmap: Bitmap? = null
    /**
     * Read at each ACTION_DOWN: DRAW paints with SRC, WIPE clears with CLEAR, and any other value
     * keeps whatever xfermode the paint already had.
     */
    internal var action = PtCoverPaintAction.DRAW

    /**
     * box
     */
    private var boxRect: RectF = RectF()
    /**
     * SRC writes the opaque white stroke onto the cover; CLEAR makes stroked pixels transparent,
     * so the source bitmap shows through in onDraw.
     */
    internal val xfermodeForDraw = PorterDuffXfermode(PorterDuff.Mode.SRC)
    internal val xfermodeForWipe = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    /**
     * Draws into the cover bitmap, so its width is in bitmap pixels; replaySteps changes its width
     * and xfermode, which is why ACTION_DOWN sets both again.
     */
    internal val strokePaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
        setStrokeWidth(this@PtCoverPaintView.strokeWidth)
        style = Paint.Style.STROKE
        xfermode = xfermodeForDraw
    }

    /**
     * Same size as the source bitmap; it holds the painted layer and is only usable after
     * setBitmap.
     */
    internal lateinit var coverPaintBitmap: Bitmap
    private lateinit var coverPaintCanvas: Canvas

    //region path
    private val path = Path()
    /**
     * Last touch point in bitmap coordinates; it becomes the control point of the next quadratic
     * segment.
     */
    private var lastPoint = PointF()
    //endregion

    private var borderPaint = Paint().apply {
        isAntiAlias = true
        setStrokeWidth(5f)
        color = Color.WHITE
    }

    /**
     * Needs a laid-out view, since width and height set the fit. Example: a 1080x1920 view and a
     * 3000x4000 bitmap give scaleX 0.36 and scaleY 0.48, so fitScale is 0.36, the image is
     * 1080x1440 and is moved down by (1920-1440)/2 = 240. boxRect arrives in bitmap coordinates
     * and is mapped to the view here.
     */
    fun setBitmap(bitmap: Bitmap, boxRect: RectF) {
        this.sourceBitmap = bitmap
        // A new transparent cover is made for each bitmap; rebuildCover has to come after this
        // because it erases and draws on this bitmap.
        coverPaintBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        coverPaintCanvas = Canvas(coverPaintBitmap)
        rebuildCover()
        this.boxRect.set(boxRect)
        contentRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val scaleX = 1f * width / bitmap.width
        val scaleY = 1f * height / bitmap.height
        fitScale = min(scaleX, scaleY)
        matrix.setScale(fitScale, fitScale)
        matrix.postTranslate(
            (width - bitmap.width * fitScale) / 2,
            (height - bitmap.height * fitScale) / 2
        )
        // Both rects go through the same matrix, so they start in view coordinates and later pans
        // and zooms only need offsets and scales.
        matrix.mapRect(contentRect)
        matrix.mapRect(this.boxRect)
        // The paint width depends on fitScale and contentRect, so it is recomputed only after both
        // are set.
        strokePaint.strokeWidth = getDrawStrokeWidth()
        invalidate()
    }

    /**
     * Alpha of the brush-size preview circle drawn by onDraw.
     */
    var paintAlpha = 0

    /**
     * Each animation frame stores the value and redraws, so the preview circle appears fully
     * opaque and then fades out linearly over 300 ms.
     */
    fun fadeOut() {
        val fadeOut = ObjectAnimator.ofInt(255, 0)
        fadeOut.setDuration(300)
        fadeOut.interpolator = LinearInterpolator()
        fadeOut.addUpdateListener {
            paintAlpha = it.animatedValue as Int
            invalidate()
        }
        fadeOut.start()
    }

    private val maskAlpha = MASK_ALPHA   // 调整这里控制遮罩的透明度 (0-255)

    /**
     * NONE: no gesture; DOWN: one finger down, not yet moved past touchSlop; DRAW: stroking;
     * SCALE: two-finger pan and zoom.
     */
    enum class CoverPaintMode {
        NONE, DOWN, DRAW, SCALE
    }

    private var mode = CoverPaintMode.NONE



    /**
     * Paints in layers: source bitmap, then the cover with the same matrix, a translucent black
     * mask over the image outside the box, the box border and the preview circle. Nothing is drawn
     * before setBitmap has run.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        sourceBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, matrix, null)
            canvas.drawBitmap(coverPaintBitmap, matrix, null)
            // draw mask
            canvas.save()
            // 设置裁剪区域
            canvas.clipRect(contentRect, Region.Op.INTERSECT)
            // INTERSECT then DIFFERENCE leaves the image area minus the box, so the box stays
            // undimmed and the view outside the image is not masked.
            canvas.clipRect(boxRect, Region.Op.DIFFERENCE)
            // 在去除指定矩形后的图像上绘制遮罩
            canvas.drawColor(Color.argb(maskAlpha, 0, 0, 0))
            // 恢复画布状态，清除裁剪区域
            canvas.restore()
            // draw box border
            cornerPoints.run {
                sourceBitmap?.let {
                    this[0] = boxRect.left
                    this[1] = boxRect.top
                    this[2] = boxRect.right
                    this[3] = boxRect.top
                    this[4] = boxRect.left
                    this[5] = boxRect.bottom
                    this[6] = boxRect.right
                    this[7] = boxRect.bottom
                }

            }

            // Four lines join the corners to form the top, left, right and bottom edges.
            cornerPoints.run {
                val startX = this[0]
                val startY = this[1]
                val endXTop = this[2]
                val endYTop = this[3]
                val endXBottom = this[6]
                val endYBottom = this[7]
                val endXLeft = this[4]
                val endYLeft = this[5]
                canvas.drawLine(startX, startY, endXTop, endYTop, borderPaint)
                canvas.drawLine(startX, startY, endXLeft, endYLeft, borderPaint)
                canvas.drawLine(endXTop, endYTop, endXBottom, endYBottom, borderPaint)
                canvas.drawLine(endXLeft, endYLeft, endXBottom, endYBottom, borderPaint)
            }


            // draw stroke
            val paint = Paint().also {
                it.isAntiAlias = true
                it.color = Color.WHITE
                // paintAlpha starts at 0, so this brush-size preview circle is invisible until fadeOut
                // animates it from 255 to 0.
                it.alpha = this@PtCoverPaintView.paintAlpha
            }
            // Centred in the view with diameter strokeWidth, the on-screen brush size at any zoom.
            canvas.drawCircle(1f * width / 2, 1f * height / 2, strokeWidth / 2, paint)

        }
    }

    /**
     * Turns the on-screen width into bitmap pixels by dividing by the total bitmap-to-view scale:
     * fitScale times the zoom, which is how far contentRect exceeds the view along the side it
     * fills (1 at fit). Example: view 1080x1920, bitmap 2160x3840, fitScale 0.5; at fit, 90/0.5/1
     * = 180 bitmap px; zoomed 2x, contentRect is 2160 wide, so 90/0.5/2 = 90 and the stroke still
     * looks 90 px wide.
     */
    private fun getDrawStrokeWidth(): Float {
        val scale = contentRect.run {
            max(width() * 1f / (width), height() * 1f / height)
        }
        return strokeWidth / fitScale / scale
    }

    /**
     * Sets fontScale back to 1 on the view's Resources configuration on every read, so text sizes
     * ignore the system font scale; the !! throws if super returns null.
     */
    override fun getResources(): Resources {
        val res: Resources? = super.getResources()
        res?.let { res ->
            res.configuration?.let { config ->
                if (config.fontScale != 1f) {//non-default
                    config.fontScale = 1f
                    res.updateConfiguration(config, res.displayMetrics)
                }
            }
        }
        return res!!
    }

    fun setOnCoverPaintListener(listener: CoverPaintListener) {
        this.listener = listener
    }

    /**
     * Every event first asks the activity to hide its seek bar. After that, one finger draws or
     * wipes in bitmap coordinates and a second finger switches to pan and zoom.
     */
    @SuppressLint("Recycle")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        listener?.let { (it as CoverPaintStepListener).activity.handler.sendEmptyMessage(PtCoverPaintActivity.MSG_HIDE_SEEKBAR) }
        if (touchSlop == 0) {
            touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        }
        event?.actionMasked?.also { actionMasked ->
            val x = event.x
            val y = event.y
            when (actionMasked) {
                ACTION_DOWN -> {
                    downPoint.set(x, y)
                    strokePaint.setStrokeWidth(getDrawStrokeWidth())
                    mode = CoverPaintMode.DOWN
                    when (action) {
                        PtCoverPaintAction.DRAW -> strokePaint.xfermode =
                            xfermodeForDraw

                        PtCoverPaintAction.WIPE -> strokePaint.xfermode =
                            xfermodeForWipe


                        else -> {}
                    }
                    // map the touch point into bitmap coordinates
                    val pts = floatArrayOf(x, y)
                    // Inverting matrix maps the view touch into bitmap pixels, the space that the
                    // cover bitmap and saved paths use.
                    val inverse = Matrix()
                    matrix.invert(inverse)
                    inverse.mapPoints(pts)
                    val point = PointF(pts[0], pts[1])
                    lastPoint.set(point)
                    path.moveTo(lastPoint.x, lastPoint.y)
                }

                ACTION_MOVE -> {
                    // Moves within touchSlop of downPoint are ignored. Since a draw move resets
                    // downPoint, each new segment needs that much travel, which drops small
                    // jitter.
                    if (abs(x - downPoint.x) > touchSlop
                        || abs(y - downPoint.y) > touchSlop
                    ) {

                    } else {
                        return true
                    }

                    when (mode) {
                        CoverPaintMode.DOWN, CoverPaintMode.DRAW -> {
                            mode = CoverPaintMode.DRAW
                            // draw flow
                            val pts = floatArrayOf(x, y)
                            val inverse = Matrix()
                            matrix.invert(inverse)
                            inverse.mapPoints(pts)
                            val point = PointF(pts[0], pts[1])
                            // The segment ends halfway between the last and the new touch and uses
                            // the last touch as its control point, so consecutive segments join
                            // smoothly.
                            val cX = (point.x + lastPoint.x) / 2
                            val cY = (point.y + lastPoint.y) / 2
                            // 画二阶贝塞尔曲线
                            path.quadTo(lastPoint.x, lastPoint.y, cX, cY)
                            // The whole path so far is redrawn on each move; with SRC or CLEAR,
                            // repainting the same pixels gives the same result.
                            coverPaintCanvas.drawPath(path, strokePaint)
                            lastPoint.set(point.x, point.y)
                            downPoint.set(x, y)
                        }

                        CoverPaintMode.SCALE -> {
                            val newDownPoint: PointF =
                                PointF().also {
                                    val x = (event.getX(0) + event.getX(1)) / 2
                                    val y = (event.getY(0) + event.getY(1)) / 2
                                    it.set(x, y)
                                }
                            val dx = (event.getX(0) - event.getX(1)).toDouble()
                            val dy = (event.getY(0) - event.getY(1)).toDouble()
                            // The view pans by how far the pointer midpoint moved, then zooms by
                            // the change in finger spread about the new midpoint; contentRect,
                            // boxRect and matrix all get the same change.
                            val distance = sqrt(dy * dy + dx * dx).toFloat()
                            // change scale
                            // add movement
                            panBy(newDownPoint.x - downPoint.x, newDownPoint.y - downPoint.y)
                            // add scale
                            val s = distance / lastScaleDistance
                            val newX = newDownPoint.x
                            val newY = newDownPoint.y
                            // scaleRect gets the same factor and pivot as matrix.postScale below,
                            // which keeps both rects aligned with the drawn bitmap.
                            contentRect.scaleRect(
                                s,
                                s,
                                newX, newY
                            )
                            boxRect.scaleRect(
                                s,
                                s,
                                newX, newY
                            )
                            matrix.postScale(s, s, newX, newY)
                            downPoint.set(newDownPoint)
                            lastScaleDistance = distance

                            // restrict size to bound the movement
                            val zoom = contentRect.run {
                                max(width() * 1f / (width), height() * 1f / height)
                            }
                            // Zoom is held between 1 and 5 relative to the fit: a result of 6
                            // gives a factor of 5/6, and 0.8 gives 1/0.8 = 1.25, each applied
                            // about the midpoint.
                            var scaleBack = false
                            var scaleFactor = 1f
                            when {
                                zoom > 5f -> {
                                    scaleBack = true
                                    scaleFactor = (5f / zoom)
                                }

                                zoom < 1f -> {
                                    scaleBack = true
                                    scaleFactor = (1f / zoom)
                                }
                            }
                            if (scaleBack) {
                                val pivotX = downPoint.x
                                val pivotY = downPoint.y
                                contentRect.scaleRect(scaleFactor, scaleFactor, pivotX, pivotY)
                                boxRect.scaleRect(scaleFactor, scaleFactor, pivotX, pivotY)
                                matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY)
                            }

                            // restrict position to bound the movement
                            when {
                                // Horizontal clamp. An image no wider than the view is kept inside
                                // it: its right edge is pulled back to the view edge when it runs
                                // over, or its left edge is moved to 0 when it is negative. A
                                // wider image is kept covering the view: its right edge is pulled
                                // to the view edge when a gap opens on the right, otherwise its
                                // left edge is moved to 0.
                                contentRect.width() <= width -> {
                                    when {
                                        contentRect.left > 0f -> {
                                            if (contentRect.right >= width) {
                                                panBy(width - contentRect.right, 0f)
                                            }
                                        }

                                        else -> {
                                            panBy(-contentRect.left, 0f)
                                        }
                                    }
                                }

                                else -> {
                                    when {
                                        contentRect.left < 0f -> {
                                            if (contentRect.right <= width) {
                                                panBy(width - contentRect.right, 0f)
                                            }
                                        }

                                        else -> {
                                            panBy(-contentRect.left, 0f)
                                        }
                                    }
                                }
                            }
                            when {
                                // Same rule on the vertical axis, using top and bottom.
                                contentRect.height() <= height -> {
                                    when {
                                        contentRect.top > 0f -> {
                                            if (contentRect.bottom >= height) {
                                                panBy(0f, height - contentRect.bottom)
                                            }
                                        }

                                        else -> {
                                            panBy(0f, -contentRect.top)
                                        }
                                    }
                                }

                                else -> {
                                    when {
                                        contentRect.top < 0f -> {
                                            if (contentRect.bottom <= height) {
                                                panBy(0f, height - contentRect.bottom)
                                            }
                                        }

                                        else -> {
                                            panBy(0f, -contentRect.top)
                                        }
                                    }
                                }
                            }
                        }

                        else -> {}
                    }

                    // Redraws after both draw moves and zoom moves; moves within the slop returned
                    // earlier.
                    invalidate()
                }

                // Lifting any finger ends the gesture: a stroke is saved, while a zoom only
                // refreshes the paint width for the new zoom. Later moves with fingers still down
                // find mode NONE and change nothing.
                ACTION_UP, ACTION_POINTER_UP -> {
                    when (mode) {
                        CoverPaintMode.DRAW -> {
                            listener?.let {
                                // The step copies the path, because the path is reset next, and it
                                // records the width in bitmap pixels so replay does not depend on
                                // the zoom.
                                val step = PtCoverPaintStep(Path(path), getDrawStrokeWidth(), action)
                                it.onCoverPaintStep(step)
                            }
                            this.path.reset()
                        }

                        CoverPaintMode.SCALE -> {
                            strokePaint.setStrokeWidth(getDrawStrokeWidth())
                        }

                        else -> {}
                    }
                    mode = CoverPaintMode.NONE
                }

                ACTION_POINTER_DOWN -> {
                    // Entering SCALE records the pointer midpoint and spread as the baseline for
                    // the first zoom move.
                    if (event.pointerCount >= 2) {
                        // A stroke cut short by the second finger is kept as a step of its own.
                        if (mode == CoverPaintMode.DRAW) {
                            listener?.onCoverPaintStep(PtCoverPaintStep(Path(path), getDrawStrokeWidth(), action))
                            this.path.reset()
                        }
                        mode = CoverPaintMode.SCALE
                        downPoint.set(PointF().also {
                            it.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
                        })
                        val dx = (event.getX(0) - event.getX(1)).toDouble()
                        val dy = (event.getY(0) - event.getY(1)).toDouble()
                        lastScaleDistance = sqrt(dy * dy + dx * dx).toFloat()
                    }
                }
            }
        }
        return true
    }

    /**
     * Width comes in view pixels; the paint gets the matching bitmap-pixel width for the current
     * fit and zoom.
     */
    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        strokePaint.setStrokeWidth(getDrawStrokeWidth())
        invalidate()
    }

    /**
     * Moves the image, box and content rect together by view pixels; no clamping is done here.
     */
    fun panBy(dx: Float, dy: Float) {
        matrix.postTranslate(dx, dy)
        boxRect.offset(dx, dy)
        contentRect.offset(dx, dy)
    }

    /**
     * Clears the cover and replays the activity's history; without a listener the cover stays
     * empty. It uses coverPaintBitmap, so it can only run after setBitmap.
     */
    fun rebuildCover() {
        coverPaintBitmap.eraseColor(Color.TRANSPARENT)
        listener?.let {
            val steps =
                (it as CoverPaintStepListener).activity.viewModel.history
            // The history alone is replayed: it already starts with PtMainBodyActivity.steps, and
            // it is what completing hands back.
            replaySteps(steps)

        }
    }

    /**
     * Draws each step onto the cover in order, and a RESET step erases everything drawn before it.
     * Afterwards the paint keeps the width and xfermode of the last step drawn.
     */
    fun replaySteps(steps: ArrayList<PtCoverPaintStep>) {
        steps.forEach { step ->
            when (step.action) {
                PtCoverPaintAction.RESET -> {
                    coverPaintBitmap.eraseColor(Color.TRANSPARENT)
                }

                PtCoverPaintAction.DRAW -> {
                    strokePaint.setStrokeWidth(step.width)
                    strokePaint.xfermode = xfermodeForDraw
                    coverPaintCanvas.drawPath(step.path, strokePaint)
                }

                PtCoverPaintAction.WIPE -> {
                    strokePaint.strokeWidth = step.width
                    strokePaint.xfermode = xfermodeForWipe
                    coverPaintCanvas.drawPath(step.path, strokePaint)
                }

                else -> {}
            }
        }
    }


}
