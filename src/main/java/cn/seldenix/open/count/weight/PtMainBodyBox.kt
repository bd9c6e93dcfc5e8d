/*
 * Shows a bitmap scaled to fit the view, with a rectangle over it that the user can move, resize
 * and pinch. Moving is done by dragging inside the rectangle, and resizing by dragging one of
 * eight edge and corner handles. setBitmap must run first: it fits the image into the view through
 * displayMatrix and creates the transparent cover layer that onDraw, drawCoverPaintSteps and
 * loadBitmapWithCover use. cropBox and imageBounds are kept in view pixels, while setBox and
 * animateBoxTo take rectangles in bitmap pixels and map them through displayMatrix, and
 * mainBodyBox maps the box back. onDraw places the handle bitmaps and stores their bounds, which
 * onTouchEvent then hit-tests and uses as the minimum box size.
 */
package cn.seldenix.open.count.weight

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import cn.seldenix.open.count.R
import cn.seldenix.open.count.model.PtCoverPaintAction
import cn.seldenix.open.count.model.PtCoverPaintStep

import app.callback.ImageItem

import java.util.ArrayList

/**
 * The box and image rectangles, the corner points and the touch position are all held in view
 * pixels. Bitmap pixels appear only where a method maps through displayMatrix.
 */
class PtMainBodyBox @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Maps bitmap pixels to view pixels as a uniform scale followed by a centring translation. It
     * is rebuilt only in setBitmap.
     */
    private val displayMatrix = Matrix()
    /**
     * The displayed image rectangle in view pixels. It is the outer limit for every clamp of
     * cropBox and the area that onDraw dims.
     */
    private val imageBounds = RectF()
    /**
     * The selection rectangle in view pixels. Touch handling, setBox and the animator all write it
     * directly, and onDraw reads it on each frame.
     */
    private val cropBox = RectF()
    private var sourceBitmap: Bitmap? = null
    /**
     * Has the same pixel size as the source bitmap, so stroke paths in bitmap coordinates land in
     * place. It is created by setBitmap, and because it is lateinit any use before that throws.
     */
    private lateinit var coverPaintBitmap: Bitmap
    private lateinit var coverPaintCanvas: Canvas

    private val borderPaint = Paint()
    /**
     * The eight handles. Each handle's bounds are filled in by onDraw, and the size of handles[0]
     * also sets the minimum box size during a pinch.
     */
    private val handles = ArrayList<ImageItem>()
    /**
     * Reused buffer of the box corners as x,y pairs, in the order top-left, top-right,
     * bottom-left, bottom-right.
     */
    private val cornerPoints = FloatArray(8)

    /**
     * Last pointer position in view pixels. Box drags and handle drags apply the difference from
     * it and then overwrite it.
     */
    private val lastTouch = PointF()
    // 0 = idle, 1 = moving the box, 2 = dragging a handle, 3 = pinch scaling
    private var touchMode = 0
    /**
     * Finger spacing at the previous pinch step, so each move scales by the change since the last
     * event rather than since the pinch began.
     */
    private var pinchDistance = 0f
    private var activeHandle: ImageItem? = null

    /**
     * Becomes true on the first touch event of any kind and is not cleared anywhere in this class.
     */
    internal var hasTouched = false

    init {
        borderPaint.isAntiAlias = true
        borderPaint.strokeWidth = 5f
        borderPaint.color = Color.WHITE
        // Each handle bitmap is decoded through the overridden getResources below, so the font
        // scale reset already runs during construction.
        var bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_upper_left_btn)
        handles.add(ImageItem(bmp, Gravity.LEFT_TOP))
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_left_btn)
        handles.add(ImageItem(bmp, Gravity.LEFT_CENTER))
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_lower_left_btn)
        handles.add(ImageItem(bmp, Gravity.LEFT_BOTTOM))
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_upper_btn)
        handles.add(ImageItem(bmp, Gravity.CENTER_TOP))
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_upper_btn)
        handles.add(ImageItem(bmp, Gravity.CENTER_BOTTOM))
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_upper_right_btn)
        handles.add(ImageItem(bmp, Gravity.RIGHT_TOP))
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_left_btn)
        handles.add(ImageItem(bmp, Gravity.RIGHT_CENTER))
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_lower_right_btn)
        handles.add(ImageItem(bmp, Gravity.RIGHT_BOTTOM))
    }

    /**
     * Forces the font scale of the returned resources' configuration back to 1.0 on every call and
     * writes the change with updateConfiguration. Resources resolved afterwards therefore see a
     * font scale of 1.0 whatever the system setting is.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res != null) {
            val config: Configuration? = res.configuration
            if (config != null && config.fontScale != 1.0f) {
                config.fontScale = 1.0f
                res.updateConfiguration(config, res.displayMetrics)
            }
        }
        return res!!
    }

    /**
     * Draws the cover layer over a freshly decoded file at the origin without scaling. The file
     * must decode to the same pixel size as the bitmap given to setBitmap for the strokes to line
     * up. The decoded source is recycled even if drawing throws, and the caller owns the returned
     * copy.
     */
    fun loadBitmapWithCover(filePath: String): Bitmap {
        val source = BitmapFactory.decodeFile(filePath)
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(result)
            canvas.drawBitmap(source, 0f, 0f, null)
            canvas.drawBitmap(coverPaintBitmap, 0f, 0f, null)
        } finally {
            source.recycle()
        }
        return result
    }

    /**
     * Rebuilds the cover layer from scratch by replaying the steps in order, so the list must hold
     * the full history, not just new steps. A null list leaves the layer untouched.
     */
    fun drawCoverPaintSteps(list: ArrayList<PtCoverPaintStep>?) {
        if (list != null) {
            coverPaintBitmap.eraseColor(Color.TRANSPARENT)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = Color.WHITE
            paint.strokeCap = Paint.Cap.ROUND
            paint.style = Paint.Style.STROKE
            for (step in list) {
                when (step.action) {
                    PtCoverPaintAction.DRAW -> {
                        // SRC writes the opaque white stroke pixels over whatever is already there
                        // instead of blending with it.
                        paint.strokeWidth = step.width
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                        coverPaintCanvas.drawPath(step.path, paint)
                    }
                    PtCoverPaintAction.WIPE -> {
                        paint.strokeWidth = step.width
                        // CLEAR turns the stroked pixels fully transparent, erasing earlier
                        // strokes along the path.
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                        coverPaintCanvas.drawPath(step.path, paint)
                    }
                    PtCoverPaintAction.RESET -> {
                        // Discards everything drawn by earlier steps, while later steps in the
                        // list still apply.
                        coverPaintBitmap.eraseColor(Color.TRANSPARENT)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Converts the box back to bitmap pixels through the inverse display matrix. Example: with
     * scale 0.5 and offset (0,100), the view box (50,150,250,350) becomes (100,100,500,500). If
     * the matrix cannot be inverted, as when the scale is 0, invert leaves the identity in place
     * and the box comes back in view pixels.
     */
    val mainBodyBox: RectF get() {
        val out = RectF()
        out.set(cropBox)
        val inverse = Matrix()
        displayMatrix.invert(inverse)
        inverse.mapRect(out)
        return out
    }

    /**
     * Must run after layout because it reads the view's width and height. At zero size the scale
     * is 0 and the image collapses to a point.
     */
    fun setBitmap(bitmap: Bitmap) {
        sourceBitmap = bitmap
        coverPaintBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        coverPaintCanvas = Canvas(coverPaintBitmap)
        imageBounds.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

        // The initial box covers the middle 60 percent of each dimension, in bitmap pixels, and is
        // mapped into view pixels below.
        cropBox.set(
            bitmap.width * 0.2f,
            bitmap.height * 0.2f,
            bitmap.width * 0.8f,
            bitmap.height * 0.8f
        )

        // Fits the whole image and centres it. Example: a 1000x500 bitmap in a 1080x1920 view
        // gives scale min(1.08, 3.84) = 1.08, dx 0 and dy 690. The initial box (200,100,800,400)
        // then maps to (216,798,864,1122).
        val scale = Math.min(width * 1.0f / bitmap.width, height * 1.0f / bitmap.height)
        displayMatrix.setScale(scale, scale)
        val dx = (width - bitmap.width * scale) / 2.0f
        val dy = (height - bitmap.height * scale) / 2.0f
        displayMatrix.postTranslate(dx, dy)

        // Both rectangles are mapped in place, so imageBounds and cropBox end up in view pixels.
        displayMatrix.mapRect(imageBounds)
        displayMatrix.mapRect(cropBox)

        invalidate()
    }

    /**
     * Takes a box in bitmap pixels and clamps each edge to the image separately. A box that
     * extends past the image is trimmed rather than shifted, and no minimum size is applied.
     */
    fun setBox(rect: RectF) {
        val out = RectF(rect)
        displayMatrix.mapRect(out)
        cropBox.set(out)

        if (cropBox.left < imageBounds.left) {
            cropBox.left = imageBounds.left
        }
        if (cropBox.top < imageBounds.top) {
            cropBox.top = imageBounds.top
        }
        if (cropBox.right > imageBounds.right) {
            cropBox.right = imageBounds.right
        }
        if (cropBox.bottom > imageBounds.bottom) {
            cropBox.bottom = imageBounds.bottom
        }

        invalidate()
    }

    /**
     * Works like setBox, but maps and clamps the rect argument in place, so afterwards the
     * caller's rect holds view pixels.
     */
    fun animateBoxTo(rect: RectF) {
        displayMatrix.mapRect(rect)
        if (rect.left < imageBounds.left) {
            rect.left = imageBounds.left
        }
        if (rect.top < imageBounds.top) {
            rect.top = imageBounds.top
        }

        if (rect.right > imageBounds.right) {
            rect.right = imageBounds.right
        }
        if (rect.bottom > imageBounds.bottom) {
            rect.bottom = imageBounds.bottom
        }

        // Offsets from the current box to the target. The animator scales them down from full size
        // to zero.
        val dl = rect.left - cropBox.left
        val dt = rect.top - cropBox.top
        val dr = rect.right - cropBox.right
        val db = rect.bottom - cropBox.bottom

        // Animates t from 1 to 0 over 220 ms, and each edge becomes the target minus its delta
        // times t. So t=1 reproduces the start box and t=0 the target. Example: start left 100 and
        // target 160 give dl 60, and at t=0.5 left is 130.
        val animator = ObjectAnimator.ofFloat(1.0f, 0.0f)
        animator.duration = 220
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            val scale: Float = animation.animatedValue as Float
            cropBox.left = rect.left - dl * scale
            cropBox.top = rect.top - dt * scale
            cropBox.right = rect.right - dr * scale
            cropBox.bottom = rect.bottom - db * scale
            invalidate()
        }
        animator.start()
    }

    /**
     * Draws the image, the cover layer, a dim veil outside the box, the box border and the
     * handles. The order matters because each layer sits on top of the one before it.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until setBitmap has run, which also keeps the lateinit cover bitmap
        // from being read too early.
        val source = sourceBitmap ?: return

        canvas.drawBitmap(source, displayMatrix, null)
        canvas.drawBitmap(coverPaintBitmap, displayMatrix, null)

        canvas.save()
        // The two clips leave only the part of the image rectangle outside the box, so the veil
        // covers neither the bands around the image nor the selection.
        canvas.clipRect(imageBounds, Region.Op.INTERSECT)
        canvas.clipRect(cropBox, Region.Op.DIFFERENCE)
        // Alpha is 51 of 255 (about 20 percent) while a touch mode is active and 128 (about 50
        // percent) when idle, so the image shows more clearly during a gesture.
        canvas.drawColor(Color.argb(if (touchMode != 0) 51 else 128, 0, 0, 0))
        canvas.restore()

        if (sourceBitmap != null) {
            cornerPoints[0] = cropBox.left; cornerPoints[1] = cropBox.top
            cornerPoints[2] = cropBox.right; cornerPoints[3] = cropBox.top
            cornerPoints[4] = cropBox.left; cornerPoints[5] = cropBox.bottom
            cornerPoints[6] = cropBox.right; cornerPoints[7] = cropBox.bottom
        }

        // Draws the top, left, right and bottom edges from the corner pairs in the order stored
        // above.
        canvas.drawLine(cornerPoints[0], cornerPoints[1], cornerPoints[2], cornerPoints[3], borderPaint)
        canvas.drawLine(cornerPoints[0], cornerPoints[1], cornerPoints[4], cornerPoints[5], borderPaint)
        canvas.drawLine(cornerPoints[2], cornerPoints[3], cornerPoints[6], cornerPoints[7], borderPaint)
        canvas.drawLine(cornerPoints[4], cornerPoints[5], cornerPoints[6], cornerPoints[7], borderPaint)

        // Each handle is centred on its corner or edge midpoint. The bounds computed here are the
        // hit areas that onTouchEvent tests, so handles cannot be grabbed before the first draw
        // and match the box as of the last frame.
        for (item in handles) {
            when (item.gravity) {
                Gravity.LEFT_TOP -> {
                    item.offsetX = cropBox.left
                    item.offsetY = cropBox.top
                }
                Gravity.LEFT_CENTER -> {
                    item.offsetX = cropBox.left
                    item.offsetY = (cropBox.top + cropBox.bottom) / 2.0f
                }
                Gravity.LEFT_BOTTOM -> {
                    item.offsetX = cropBox.left
                    item.offsetY = cropBox.bottom
                }
                Gravity.CENTER_TOP -> {
                    item.offsetX = (cropBox.left + cropBox.right) / 2.0f
                    item.offsetY = cropBox.top
                }
                Gravity.CENTER_BOTTOM -> {
                    item.offsetX = (cropBox.left + cropBox.right) / 2.0f
                    item.offsetY = cropBox.bottom
                }
                Gravity.RIGHT_TOP -> {
                    item.offsetX = cropBox.right
                    item.offsetY = cropBox.top
                }
                Gravity.RIGHT_CENTER -> {
                    item.offsetX = cropBox.right
                    item.offsetY = (cropBox.top + cropBox.bottom) / 2.0f
                }
                Gravity.RIGHT_BOTTOM -> {
                    item.offsetX = cropBox.right
                    item.offsetY = cropBox.bottom
                }
            }

            item.bounds.left = item.offsetX - (item.image.width / 2.0f)
            item.bounds.top = item.offsetY - (item.image.height / 2.0f)
            item.bounds.right = item.bounds.left + item.image.width
            item.bounds.bottom = item.bounds.top + item.image.height
            canvas.drawBitmap(item.image, item.bounds.left, item.bounds.top, null)
        }
    }

    /**
     * Returns true for every event, so the view keeps receiving the whole gesture. Down events
     * pick a mode, move events change cropBox, and up events reset to idle.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        hasTouched = true
        if (event != null) {
            // Masking strips the pointer index bits, so down and up events from a second finger
            // match the pointer constants.
            val actionCode = event.action and MotionEvent.ACTION_MASK
            val x = event.x
            val y = event.y
            when (actionCode) {
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // A second finger switches to pinch mode from any state and records the
                    // starting finger spacing.
                    if (event.pointerCount >= 2) {
                        touchMode = 3
                        val x0 = event.getX(0)
                        val y0 = event.getY(0)
                        val x1 = event.getX(1)
                        val y1 = event.getY(1)
                        pinchDistance = Math.sqrt(
                            (x0 - x1) * (x0 - x1).toDouble() + (y0 - y1) * (y0 - y1).toDouble()
                        ).toFloat()
                    }
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // Lifting any one finger ends the gesture. Until a new down event, moves from
                    // the remaining finger no longer change the box.
                    touchMode = 0
                    invalidate()
                }
                MotionEvent.ACTION_DOWN -> {
                    // Starts a whole-box drag, which becomes a handle drag if the touch lies
                    // inside a handle's bounds. When bounds overlap, the last matching handle in
                    // the list wins.
                    lastTouch[event.x] = event.y
                    touchMode =
                        1
                    for (item in handles) {
                        if (item.bounds.contains(lastTouch.x, lastTouch.y)) {
                            touchMode = 2
                            activeHandle = item
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    touchMode = 0
                    activeHandle = null
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    when (touchMode) {
                        1 -> {
                            // Shifts the whole box by the finger delta, then stores the new
                            // position as the reference point.
                            val dx = x - lastTouch.x
                            val dy = y - lastTouch.y
                            cropBox.offset(dx, dy)
                            lastTouch[x] = y
                        }
                        2 -> {
                            // Adds the delta only to the edges this handle controls and leaves the
                            // opposite edges fixed.
                            val dx = x - lastTouch.x
                            val dy = y - lastTouch.y
                            activeHandle?.let {
                                when (it.gravity) {
                                    Gravity.LEFT_TOP -> {
                                        cropBox.left += dx
                                        cropBox.top += dy
                                    }
                                    Gravity.LEFT_CENTER -> {
                                        cropBox.left += dx
                                    }
                                    Gravity.LEFT_BOTTOM -> {
                                        cropBox.left += dx
                                        cropBox.bottom += dy
                                    }
                                    Gravity.CENTER_TOP -> {
                                        cropBox.top += dy
                                    }
                                    Gravity.CENTER_BOTTOM -> {
                                        cropBox.bottom += dy
                                    }
                                    Gravity.RIGHT_TOP -> {
                                        cropBox.right += dx
                                        cropBox.top += dy
                                    }
                                    Gravity.RIGHT_CENTER -> {
                                        cropBox.right += dx
                                    }
                                    Gravity.RIGHT_BOTTOM -> {
                                        cropBox.right += dx
                                        cropBox.bottom += dy
                                    }
                                }
                            }
                            lastTouch[x] = y
                        }
                        3 -> {
                            val x0 = event.getX(0)
                            val y0 = event.getY(0)
                            val x1 = event.getX(1)
                            val y1 = event.getY(1)
                            val distance = Math.sqrt(
                                (x0 - x1) * (x0 - x1).toDouble() + (y0 - y1) * (y0 - y1).toDouble()
                            ).toFloat()
                            // The scale is the ratio of the current finger spacing to the spacing
                            // at the previous move. Each axis is floored so that this step never
                            // leaves the box smaller than the first handle's bitmap. Example:
                            // width 200, handle width 60 and scale 0.25 would give 50, so scaleX
                            // becomes 60/200 = 0.3 and the width lands on 60.
                            val scale = distance / pinchDistance
                            var scaleX = scale
                            var scaleY = scale
                            if (cropBox.width() * scale < handles[0].bounds.width()) {
                                scaleX = handles[0].bounds.width() / cropBox.width()
                            }
                            if (cropBox.height() * scale < handles[0].bounds.height()) {
                                scaleY = handles[0].bounds.height() / cropBox.height()
                            }
                            val matrix = Matrix()
                            // Scaling about the box centre keeps the box in place while it grows
                            // or shrinks. The two axes can differ once a floor applies.
                            matrix.setScale(scaleX, scaleY, cropBox.centerX(), cropBox.centerY())
                            matrix.mapRect(cropBox)
                            pinchDistance = distance
                        }
                    }

                    // Without a handle, as in a drag or a pinch, the box is first trimmed to the
                    // image size on each axis and then shifted back inside without resizing.
                    // Example: an image from x 0 to 1080 and a box from -30 to 300 give dx 30, so
                    // the box runs from 0 to 330.
                    if (activeHandle == null) {
                        if (cropBox.width() > imageBounds.width()) {
                            cropBox.left = imageBounds.left
                            cropBox.right = imageBounds.right
                        }
                        if (cropBox.height() > imageBounds.height()) {
                            cropBox.top = imageBounds.top
                            cropBox.bottom = imageBounds.bottom
                        }

                        var dx = 0.0f
                        var dy = 0.0f
                        if (cropBox.left < imageBounds.left) {
                            dx = imageBounds.left - cropBox.left
                        }
                        if (cropBox.top < imageBounds.top) {
                            dy = imageBounds.top - cropBox.top
                        }
                        // The right and bottom checks run after the left and top ones and would
                        // override them. After the trimming above, though, a box can no longer
                        // overflow on both sides of one axis.
                        if (cropBox.right > imageBounds.right) {
                            dx = imageBounds.right - cropBox.right
                        }
                        if (cropBox.bottom > imageBounds.bottom) {
                            dy = imageBounds.bottom - cropBox.bottom
                        }
                        cropBox.offset(dx, dy)
                    }

                    // With a handle, only the edges it moved are corrected. They are first pushed
                    // out so the box is at least the handle bitmap's size, then pulled back inside
                    // the image, and this image clamp runs last and wins. Example: right at 100,
                    // handle width 60 and left dragged to 80 set left to 40; if the image starts
                    // at 50, left becomes 50 and the box is 50 wide.
                    activeHandle?.let {
                        when (it.gravity) {
                            Gravity.LEFT_TOP -> {
                                if (cropBox.left + it.bounds.width() > cropBox.right) {
                                    cropBox.left = cropBox.right - it.bounds.width()
                                }
                                if (cropBox.top + it.bounds.height() > cropBox.bottom) {
                                    cropBox.top = cropBox.bottom - it.bounds.height()
                                }
                                if (cropBox.left < imageBounds.left) {
                                    cropBox.left = imageBounds.left
                                }
                                if (cropBox.top < imageBounds.top) {
                                    cropBox.top = imageBounds.top
                                }
                            }
                            Gravity.LEFT_CENTER -> {
                                if (cropBox.left + it.bounds.width() > cropBox.right) {
                                    cropBox.left = cropBox.right - it.bounds.width()
                                }
                                if (cropBox.left < imageBounds.left) {
                                    cropBox.left = imageBounds.left
                                }
                            }
                            Gravity.LEFT_BOTTOM -> {
                                if (cropBox.left + it.bounds.width() > cropBox.right) {
                                    cropBox.left = cropBox.right - it.bounds.width()
                                }
                                if (cropBox.top + it.bounds.height() > cropBox.bottom) {
                                    cropBox.bottom = cropBox.top + it.bounds.height()
                                }
                                if (cropBox.left < imageBounds.left) {
                                    cropBox.left = imageBounds.left
                                }
                                if (cropBox.bottom > imageBounds.bottom) {
                                    cropBox.bottom = imageBounds.bottom
                                }

                            }
                            Gravity.CENTER_TOP -> {
                                if (cropBox.top + it.bounds.height() > cropBox.bottom) {
                                    cropBox.top = cropBox.bottom - it.bounds.height()
                                }
                                if (cropBox.top < imageBounds.top) {
                                    cropBox.top = imageBounds.top
                                }
                            }
                            Gravity.CENTER_BOTTOM -> {
                                if (cropBox.top + it.bounds.height() > cropBox.bottom) {
                                    cropBox.bottom = cropBox.top + it.bounds.height()
                                }
                                if (cropBox.bottom > imageBounds.bottom) {
                                    cropBox.bottom = imageBounds.bottom
                                }

                            }
                            Gravity.RIGHT_TOP -> {
                                if (cropBox.left + it.bounds.width() > cropBox.right) {
                                    cropBox.right = cropBox.left + it.bounds.width()
                                }
                                if (cropBox.top + it.bounds.height() > cropBox.bottom) {
                                    cropBox.top = cropBox.bottom - it.bounds.height()
                                }
                                if (cropBox.right > imageBounds.right) {
                                    cropBox.right = imageBounds.right
                                }
                                if (cropBox.top < imageBounds.top) {
                                    cropBox.top = imageBounds.top
                                }
                            }
                            Gravity.RIGHT_CENTER -> {
                                if (cropBox.left + it.bounds.width() > cropBox.right) {
                                    cropBox.right = cropBox.left + it.bounds.width()
                                }
                                if (cropBox.right > imageBounds.right) {
                                    cropBox.right = imageBounds.right
                                }

                            }
                            Gravity.RIGHT_BOTTOM -> {
                                if (cropBox.left + it.bounds.width() > cropBox.right) {
                                    cropBox.right = cropBox.left + it.bounds.width()
                                }
                                if (cropBox.top + it.bounds.height() > cropBox.bottom) {
                                    cropBox.bottom = cropBox.top + it.bounds.height()
                                }
                                if (cropBox.right > imageBounds.right) {
                                    cropBox.right = imageBounds.right
                                }
                                if (cropBox.bottom > imageBounds.bottom) {
                                    cropBox.bottom = imageBounds.bottom
                                }

                            }
                        }
                    }
                    // Redraws after every move, idle mode included, so the clamped result shows at
                    // once.
                    invalidate()
                }
            }
            return true
        }
        return true
    }
}
