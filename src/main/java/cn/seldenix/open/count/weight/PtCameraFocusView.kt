/*
 * Draws one of two overlays on the camera preview: a tap-to-focus box with a vertical exposure
 * slider beside it, or a centred zoom-factor label. Which one onDraw paints depends on
 * focusBoxVisible and zoomTextVisible. showFocus and showZoom set these flags, make the view
 * opaque, post message 0 to hideHandler after a delay and redraw. adjustExposureBySlide turns
 * accumulated drag distance into exposureIndex steps and reports each result through the callback.
 * updateExposure must run first, because the slider position and the step size both depend on the
 * range it stores.
 */
package cn.seldenix.open.count.weight

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import app.base.ExposureCorrectionReference

import cn.seldenix.open.count.R

import app.log.Logger

import app.callback.FocusHandler
import app.callback.FocusAnimatorListener

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 相机对焦控件
 *
 * 1、点击拍照屏幕时，弹出的对焦框
 * 2、缩放镜头时，取景框上的倍数提示框
 * 3、亮度条调节曝光度
 *
 */

class PtCameraFocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE_ATTR
) : View(context, attrs, defStyleAttr) {

    // 焦点框的图片的原始资源
    private val focusingRes: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.home_focusing)

    // 焦点上下左右的padding
    private val padding = 30

    // 亮度条图片原始资源
    private val brightnessRes: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.home_focusing_brightness)

    // 亮度条的线的画笔
    private val linePaint = Paint()

    // 画字体的画笔
    private val paint = Paint()

    // 焦点框宽度
    private val focusWidth = focusingRes.width.toFloat()

    // 调整亮度条宽度
    private val focusLevelWidth = brightnessRes.width.toFloat()

    // 最大的曝光度
    private var maxexposure: Float = 0f

    // 最小的曝光度
    private var minexposure: Float = 0f

    // 每单位曝光度对应的像素距离
    private var pixelsPerStep: Float = 0f

    // 滑动亮度条已经滑动偏移距离
    private var distance: Float = 0f

    // 亮度值，不是像素的值
    private var exposureIndex: Float = 0f

    // 焦点xy
    private var focus_x: Float = 200f

    private var focus_y: Float = 200f

    // 对焦框是否显示
    private var focusBoxVisible = true

    /**
     * Holds the running fade animator from fadeOut, so a later call can cancel it before starting
     * another.
     */
    internal var animation: ValueAnimator? = null

    private var zoomNum: Float = 0f;

    /**
     * Set only by showZoom here; while it is true, showFocus and adjustExposureBySlide return
     * early.
     */
    internal  var isZoomning = false ;

    // 是否已点击对焦过
    internal var hasFocused = false

    /**
     * 设置曝光范围和当前曝光值
     */
    fun updateExposure(exposureRange: FloatArray, currentRatio: Float) {
        // Reads indices 0 and 1, so exposureRange needs at least two elements.
        Logger.log("exposureRange = [" + exposureRange[0] + ", " + exposureRange[1] + "], exposureIndex = " + currentRatio)

        minexposure = exposureRange[0]
        maxexposure = exposureRange[1]

        exposureIndex = currentRatio

        // Spreads the free track length over the exposure range. For example, with focusWidth 100,
        // focusLevelWidth 40 and padding 30 the track is 200-40-60 = 100 px; a range of -2..2
        // gives 25 px per unit.
        pixelsPerStep =
            (focusWidth * 2 - focusLevelWidth - padding * 2) / (maxexposure - minexposure)

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (focusBoxVisible) {
            canvas.drawBitmap(
                focusingRes,
                focus_x - focusWidth / 2,
                focus_y - focusWidth / 2,
                null
            )

            // Upper line segment, from focusWidth above the centre down to the slider icon; it
            // grows as exposureIndex drops below maxexposure, so higher exposure moves the icon
            // up.
            canvas.drawLine(
                focus_x + focusWidth / 2 + padding + focusLevelWidth / 2,
                focus_y - focusWidth,
                focus_x + focusWidth / 2 + padding + focusLevelWidth / 2,
                focus_y - focusWidth + (maxexposure - exposureIndex) * pixelsPerStep,
                linePaint
            )

            canvas.drawBitmap(
                brightnessRes,
                focus_x + focusWidth / 2 + padding,
                focus_y - focusWidth + (maxexposure - exposureIndex) * pixelsPerStep + padding,
                null
            )

            // Lower segment starts one padding below the icon and ends focusWidth below the
            // centre. At minexposure the offset equals the full track, so its start also lands at
            // focus_y + focusWidth and the segment has zero length.
            canvas.drawLine(
                focus_x + focusWidth / 2 + padding + focusLevelWidth / 2,
                focus_y - focusWidth + padding + (maxexposure - exposureIndex) * pixelsPerStep + focusLevelWidth + padding,
                focus_x + focusWidth / 2 + padding + focusLevelWidth / 2,
                focus_y + focusWidth,
                linePaint
            )
        } else if (zoomTextVisible) {
            // Floors the zoom factor to one decimal: 2.37 shows as "2.3x" and 2.0 as "2x".
            val showZoomMun = zoomNum
            val zoomDf = DecimalFormat("0.#")
            zoomDf.roundingMode = RoundingMode.FLOOR
            val showString: String = zoomDf.format(showZoomMun)
            val oweSign = "x"
            val zoomTxt = showString + oweSign

            // Built from the view's width before the local width below shadows it with the text
            // width.
            val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val mFontMetrics = paint.fontMetrics
            val top: Float = mFontMetrics.top
            val bottom: Float = mFontMetrics.bottom
            val width = paint.measureText(zoomTxt)

            canvas?.also {
                it.drawText(
                    zoomTxt,
                    bounds.centerX() - width / 2,
                    bounds.centerY() - top / 2 - bottom / 2,
                    paint
                )
            }
        }

    }


    /**
     * 通过图片上下滑动调节亮度
     */
    fun adjustExposureBySlide(distanceY: Float, exposureCallback: ExposureCorrectionReference) {

        Logger.log("slideY = " + distanceY)

        // Slides count only after a tap focus, outside zoom mode, and while the view is not fully
        // transparent.
        if (isZoomning) {
            return
        }

        if (!hasFocused) {
            return
        }
        if (alpha == 0f) {
            return
        }

        distance = distance + distanceY

        // Once the drag passes five steps' worth of pixels, each call moves exposure by one
        // fiftieth of the range and removes pixelsPerStep from distance. With 25 px per unit and
        // range 4, a 130 px drag gives +0.08 and leaves distance at 105. If pixelsPerStep is still
        // 0, any nonzero distance triggers a step.
        if (Math.abs(distance) >= pixelsPerStep * 5) {
            if (distance > 0) {
                distance = distance - pixelsPerStep
                exposureIndex = exposureIndex + (maxexposure - minexposure) / 50
            } else if (distance < 0) {
                distance = distance + pixelsPerStep
                exposureIndex = exposureIndex - (maxexposure - minexposure) / 50
            }

            // Clamping also zeroes distance, so drag beyond an end is not carried over.
            if (exposureIndex < minexposure) {
                exposureIndex = minexposure
                distance = 0f
            } else if (exposureIndex > maxexposure) {
                exposureIndex = maxexposure
                distance = 0f
            }

        }

        // Runs on every accepted call, even when no step was taken.
        exposureCallback.invoke(exposureIndex)

        // Pushes the pending hide message back to 1500 ms after the latest slide.
        if (hideHandler.hasMessages(0)) {
            hideHandler.removeMessages(0)
        }
        //发起一个1500毫秒之后执行的消息
        hideHandler.sendEmptyMessageDelayed(0, 1500)

        invalidate()

    }

    // 淡出隐藏
    fun fadeOut() {
        if (animation != null && animation!!.isRunning) {
            if (animation != null) {
                animation!!.cancel()
            }
            animation = null
        }
        // Has no target, so the update listener applies the value to alpha itself; it always
        // restarts from 1 whatever the current alpha.
        animation = ObjectAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { this@PtCameraFocusView.alpha = it.animatedValue as Float }
            addListener(FocusAnimatorListener(this@PtCameraFocusView))
            duration = 200
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * 点击后显示对焦框
     */

    fun showFocus(focusX: Float, focusY: Float, exposureIndex: Float) {
        if (isZoomning) {
            return
        }

        // Once this is set, showZoom returns early.
        hasFocused = true
        this.exposureIndex = exposureIndex
        zoomTextVisible = false
        focusBoxVisible = true
        // Full opacity also unblocks adjustExposureBySlide, which ignores slides while alpha is 0.
        this.alpha = 1F

        this.focus_x = focusX
        this.focus_y = focusY

        if (hideHandler.hasMessages(0)) {
            hideHandler.removeMessages(0)
        }
        //发起一个1500毫秒之后执行的消息
        hideHandler.sendEmptyMessageDelayed(0, 1500)

        invalidate()
    }


    // 显示缩放倍数
    fun showZoom(zoomNum:Float) {
        // Ignored once a tap focus has happened.
        if (hasFocused) {
            return
        }
        this.isZoomning = true
        this.zoomNum = zoomNum
        this.alpha = 1F
        zoomTextVisible = true
        focusBoxVisible = false

        if (hideHandler.hasMessages(0)) {
            hideHandler.removeMessages(0)
        }
        //发起一个800毫秒之后执行的消息
        hideHandler.sendEmptyMessageDelayed(0, 800)

        invalidate()
    }


    /**
     * Kotlin runs this block in declaration order, before hideHandler and _zoomTextVisible below
     * are initialised, so it must not touch them.
     */
    init {
        linePaint.color = Color.WHITE
        linePaint.strokeWidth = 5f
        linePaint.isAntiAlias = true

        paint.color = Color.WHITE
        paint.strokeWidth = 50f
        paint.isAntiAlias = true
        paint.textSize = 100f

        // 初始时隐藏自己
        alpha = 0f;
    }

    // 延迟隐藏的Handler
    private val hideHandler = Looper.getMainLooper().let {
        // Bound to the main looper; message 0 is the delayed hide that showFocus, showZoom and
        // adjustExposureBySlide cancel and repost.
        FocusHandler(view = this, looper = it)
    }

    //区分照片对焦或是缩放镜头的提示文字
    //true ,文字显示，对焦框不显示
    //false, 对焦框显示，文字隐藏
    private var _zoomTextVisible = false;
    var zoomTextVisible: Boolean
        get() = _zoomTextVisible;
        set(visible) {
            _zoomTextVisible = visible;
        }

    /**
     * Each call rewrites fontScale to 1 in the Resources object returned by super and applies it
     * with updateConfiguration. Bitmap decoding in the property initialisers already goes through
     * this override during construction.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources != null && resources.configuration.fontScale != 1.0f) {
            val configuration: Configuration = resources.getConfiguration()
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources;
    }

    companion object {
        /**
         * Zero means no default style attribute is looked up from the theme.
         */
        const val DEFAULT_STYLE_ATTR = 0
    }
}
