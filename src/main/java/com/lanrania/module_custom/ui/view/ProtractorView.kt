/*
 * Draws a protractor dial with tick marks, a pointer at the current angle, and the angle's value
 * and type below it, and lets the user drag to set that angle. onSizeChanged fixes the centre and
 * radius, which every drawing step and the touch math depend on. onDraw then paints the rim,
 * centre dot, marks, pointer and text in that order. The three Paint objects are shared across
 * steps, so each step sets the colour, style or size it needs.
 */
package com.lanrania.module_custom.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class ProtractorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var radius: Float = 0f
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    /**
     * Measured in degrees clockwise from the 3 o'clock position, because screen y grows downward.
     * Setting it from outside redraws the view but does not notify the listener.
     */
    var angle: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * True between ACTION_DOWN and ACTION_UP, and moves are ignored while it is false.
     */
    private var isDragging = false
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    // 定义回调函数类型
    private var onAngleChangeListener: ((Float) -> Unit)? = null

    init {
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 8f
            color = Color.BLUE
        }

        textPaint.apply {
            textSize = 40f
            color = Color.BLACK
            textAlign = Paint.Align.CENTER
        }

        linePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 4f
            color = Color.RED
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // Leaves a 100 px margin between the rim and the view edge. For example, an 800×1000 view
        // gives a centre of (400, 500) and a radius of 300.
        radius = min(w, h) / 2f - 100f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制大圆背景
        paint.color = Color.BLUE
        canvas.drawCircle(centerX, centerY, radius, paint)
        // 绘制中心小圆
        paint.color = Color.RED
        paint.style = Paint.Style.FILL
        canvas.drawCircle(centerX, centerY, 15f, paint)
        paint.style = Paint.Style.STROKE

        // 绘制刻度和数字
        drawAngleMarks(canvas)

        // 绘制当前角度线
        drawAngleLine(canvas)

        // 绘制角度值
        drawAngleText(canvas)
    }

    private fun drawAngleMarks(canvas: Canvas) {
        // drawAngleText leaves the text paint at size 30, so the label size is set on every draw.
        textPaint.textSize = 40f
        paint.strokeWidth = 3f
        paint.color = Color.GRAY

        // Draws 36 ticks at 10° intervals, each 20 px long and reaching inward from the rim.
        // Because 0° sits at the right, the label "90" appears straight below the centre.
        for (i in 0 until 360 step 10) {
            val angleRad = Math.toRadians(i.toDouble())
            val startX = centerX + (radius - 20f) * cos(angleRad).toFloat()
            val startY = centerY + (radius - 20f) * sin(angleRad).toFloat()
            val endX = centerX + radius * cos(angleRad).toFloat()
            val endY = centerY + radius * sin(angleRad).toFloat()

            canvas.drawLine(startX, startY, endX, endY, paint)

            // 每30度显示一个数字
            if (i % 30 == 0) {
                val textX = centerX + (radius - 50f) * cos(angleRad).toFloat()
                // The 15 px downward shift of the baseline roughly centres each number on its
                // point, since textAlign already centres it horizontally.
                val textY = centerY + (radius - 50f) * sin(angleRad).toFloat() + 15f
                canvas.drawText(i.toString(), textX, textY, textPaint)
            }
        }

        // 恢复原来的画笔样式
        paint.strokeWidth = 8f
        paint.color = Color.BLUE
    }

    private fun drawAngleLine(canvas: Canvas) {
        // Uses the same cos/sin mapping as the tick marks, so the pointer lines up with the
        // labels.
        val endX = centerX + radius * cos(Math.toRadians(angle.toDouble())).toFloat()
        val endY = centerY + radius * sin(Math.toRadians(angle.toDouble())).toFloat()

        linePaint.color = Color.RED
        canvas.drawLine(centerX, centerY, endX, endY, linePaint)

        // 绘制指针尖端
        paint.color = Color.RED
        paint.style = Paint.Style.FILL
        canvas.drawCircle(endX, endY, 20f, paint)
        paint.style = Paint.Style.STROKE
    }

    private fun drawAngleText(canvas: Canvas) {
        val angleText = String.format("%.1f°", angle)
        // Places the value 80 px below the bottom of the rim, with the angle-type label 40 px
        // further down.
        val textY = centerY + radius + 80f

        textPaint.color = Color.RED
        textPaint.textSize = 50f
        canvas.drawText(angleText, centerX, textY, textPaint)

        // 显示角度类型
        textPaint.color = Color.BLACK
        textPaint.textSize = 30f
        // The equality tests match only exact values: 90.0 gives 直角 and 90.1 gives 钝角. Dragging
        // always yields an angle from 0 up to just below 360, so 周角 is reached only by setting
        // angle directly to 360 or more.
        val angleType = when {
            angle < 90f -> "锐角"
            angle == 90f -> "直角"
            angle < 180f -> "钝角"
            angle == 180f -> "平角"
            angle < 360f -> "优角"
            else -> "周角"
        }
        canvas.drawText(angleType, centerX, textY + 40f, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = true
                lastTouchX = event.x
                lastTouchY = event.y
                // Returning true claims the gesture, so the following MOVE and UP events are
                // delivered to this view.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // The angle is measured from the centre. A touch 120 px below it (dx 0, dy
                    // 120) gives atan2 = 90°, and a touch above gives −90°, which becomes 270
                    // after normalising.
                    val dx = event.x - centerX
                    val dy = event.y - centerY

                    // 计算角度
                    val newAngle = Math.toDegrees(
                        atan2(dy.toDouble(), dx.toDouble())
                    ).toFloat()

                    // 标准化角度到 0-360 度范围
                    angle = (newAngle + 360) % 360
                    onAngleChangeListener?.invoke(angle)
                    // The angle setter has already called invalidate, so this call only repeats
                    // the redraw request.
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                isDragging = false
            }
        }
        // For MOVE and UP, the return value comes from View's default handling.
        return super.onTouchEvent(event)
    }

    // 设置回调函数
    fun setOnAngleChangeListener(listener: (Float) -> Unit) {
        onAngleChangeListener = listener
    }
}
