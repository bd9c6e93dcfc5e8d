/*
 * Shows a counting result over a photo and lets the user restore the recognized points, pick one
 * of four point styles and tune dot size, dot alpha and cover alpha, then passes the result bitmap
 * and count to PtCount.countCallback. onCreate reads path, link, mode and crop rect from the
 * intent's bundle extra and draws the image once the result view is posted. It then either starts
 * recognition through PickerViewModel or restores the point sets that onSaveInstanceState left
 * there. The show methods reveal one seek bar and schedule HIDE_WHAT on ResultHandler three
 * seconds later, and onStart reapplies the saved pointStyleIndex.
 */
package cn.seldenix.open.count.activity

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import app.base.CountTextUpdater
import app.base.CoverAlphaGestureListener
import app.base.CoverAlphaSeekBarListener
import app.base.CoverAlphaSeekbarGetter
import app.base.DotAlphaGestureListener
import app.base.DotAlphaSeekBarListener
import app.base.DotAlphaSeekbarGetter
import app.base.DotSizeGestureListener
import app.base.DotSizeSeekBarListener
import app.base.DotSizeSeekbarGetter
import app.base.ScreenFinisher
import app.base.ListenerRegistry
import app.base.OrientationActivity
import app.base.PointsObserver
import app.base.PointsSetterReference
import app.base.ResultHandler

import app.count.util.toRectF

import app.log.Logger

import app.upload.PickerViewModel

import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.PointColor

import databinding.CountResultBinding

/**
 * binding, the seek bars and the three reset flags are visible outside the class, and the helper
 * objects built in onCreate and initSeekBars all receive this activity.
 */
class PtCountResultActivity : OrientationActivity() {
    /**
     * Set in onCreate before any listener is installed; every other member reaches views through
     * it, so nothing may read it before setContentView.
     */
    internal lateinit var binding: CountResultBinding

    /**
     * Both come from the intent's bundle extra and fall back to an empty string when the extra or
     * key is missing; filePath is decoded as the source image, and both are passed to recognize.
     */
    private lateinit var filePath: String
    private lateinit var fileLink: String
    /**
     * Read from the extra with 0 as the fallback and only forwarded to recognize.
     */
    private var modeType: Int = 0

    /**
     * Height of editResultLayout, 0 until the post in onCreate runs after layout; it is both the
     * hidden translationY and the far end of the slide animations.
     */
    private var editResultHeight = 0

    /**
     * Each bar is found once, on first access, by the getter handed to lazy; initSeekBars is that
     * first access, so later reads return the same instance.
     */
    val dotSizeSeekBar: AppCompatSeekBar by lazy(DotSizeSeekbarGetter(this))
    val dotAlphaSeekBar: AppCompatSeekBar by lazy(DotAlphaSeekbarGetter(this))
    val coverAlphaSeekBar: AppCompatSeekBar by lazy(CoverAlphaSeekbarGetter(this))


    /**
     * Selected style button: 0 circleStyle, 1 circleNumberStyle, 2 rectangleStyle, 3
     * rectangleNumberStyle, matching the when in onStart; it survives recreation through the saved
     * state bundle.
     */
    private var pointStyleIndex = 0

    /**
     * Raised together by the reset button in initSeekBars before it writes new progress values;
     * nothing in this class reads or clears them.
     */
    internal var dotSizeResetPending = false
    internal var dotAlphaResetPending = false
    internal var coverAlphaResetPending = false

    /**
     * Crop area from the extra, or an empty IRect; it goes through toRectF for the view and
     * unchanged to recognize.
     */
    private var cropRect = IRect()

    /**
     * Same lookup as the viewModels delegate: the view model is created in this activity's
     * ViewModelStore on the first read of value and is kept across configuration changes, which
     * lets the point sets and loadingDialog outlive a recreated activity.
     */
    private val viewModel = ViewModelLazy(PickerViewModel::class, object : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return this@PtCountResultActivity.viewModelStore
        }
    }, object : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return this@PtCountResultActivity.defaultViewModelProviderFactory
        }
    }, object : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            return this@PtCountResultActivity.defaultViewModelCreationExtras
        }

    })

    /**
     * Bound to the main looper; it receives the HIDE_WHAT messages sent by the show methods and by
     * initSeekBars.
     */
    private val handler = ResultHandler(this, Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults apply only without saved state; after recreation the keys written in
        // onSaveInstanceState are present. With the defaults sizeScale is (50 + 50) / 100 = 1.0
        // and maskAlpha is 0.5.
        val dotSize = savedInstanceState?.getInt("dotSize") ?: 50
        val dotAlpha = savedInstanceState?.getInt("dotAlpha") ?: 100
        val coverAlpha = savedInstanceState?.getInt("coverAlpha") ?: 50
        pointStyleIndex = savedInstanceState?.getInt("pointStyleIndex") ?: 0

        binding = CountResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing bundle leaves every value below at its fallback.
        val extra = intent.getBundleExtra("bundle")

        filePath = extra?.getString("filePath") ?: ""
        fileLink = extra?.getString("url") ?: ""
        modeType = extra?.getInt("modeType") ?: 0
        cropRect = extra?.getParcelable("iRect") ?: IRect()

        binding.closeAction?.backgroundTintList = PtCount.themeColor

        binding.closeActionImage?.imageTintList = PtCount.themeColor

        // 设置动态选择器颜色
        binding.circleStyle.backgroundTintList = PtCount.themeColor
        binding.circleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)

        // Runs before the result view has a bitmap; it only sets scale and alpha fields on the
        // view.
        initSeekBars(dotSize, dotAlpha, coverAlpha)

        // 设置点样式选择按钮颜色
        initPointStyleButtons()

        // 设置camera按钮可见性
        binding.cameraAction.visibility = if (PtCount.mode == 1) View.VISIBLE else View.GONE
        // 设置点处理器
        binding.countResultView.onHandlePointListener = CountTextUpdater(this)

        // 设置清空按钮点击事件
        binding.resetPointsAction.setOnClickListener {
            // Restores the recognized set: points is refilled from allPoints and both edit lists
            // are emptied, so the size passed to showCount equals allPoints.size, e.g. 12
            // recognized points with 3 removed and 2 added show 12 again.
            AlertDialog.Builder(this)
                .setMessage("确认还原识别数量吗？")
                .setPositiveButton("确认") { _, _ ->
                    // 确认还原操作
                    val countResultView = binding.countResultView
                    // Clearing before addAll keeps points from holding the recognized points
                    // twice.
                    countResultView.points.clear()
                    countResultView.points.addAll(countResultView.allPoints)
                    countResultView.removedPoints.clear()
                    countResultView.addedPoints.clear()
                    val handlePointListener = countResultView.onHandlePointListener
                    if (handlePointListener != null) {
                        val size =
                            countResultView.points.size - countResultView.removedPoints.size + countResultView.addedPoints.size
                        handlePointListener.showCount(size)
                    }
                    countResultView.invalidate()
                }
                .setNegativeButton("取消") { _, _ -> }
                .show()
        }

        // 设置closeAction点击事件
        binding.closeAction?.setOnClickListener {
            // Bitmap and count are read before the registered screens are finished and the
            // callback runs; the callback is skipped when PtCount.countCallback is null.
            val bitmap = binding.countResultView.resultBitmap
            val count = binding.countResultView.getCount()
            ListenerRegistry.listeners.forEach(ScreenFinisher::finish)
            PtCount.countCallback?.onCountCall(bitmap, count)
        }

        // 设置close点击事件
        binding.closeActionImage?.setOnClickListener {
            // Same steps as closeAction, so either view ends the flow with the same result.
            val bitmap = binding.countResultView.resultBitmap
            val count = binding.countResultView.getCount()
            ListenerRegistry.listeners.forEach(ScreenFinisher::finish)
            PtCount.countCallback?.onCountCall(bitmap, count)
        }

        // 设置backAction点击事件
        binding.backAction.setOnClickListener {
            // Only this screen closes; countCallback is not called.
            finish()
        }

        // 设置cameraAction点击事件
        binding.cameraAction.setOnClickListener {
            // The button is visible only when PtCount.mode is 1.
            startActivity(Intent(this, PtCameraActivity::class.java))
        }

        binding.editStyleAction?.setOnClickListener {
            showEditResultLayout()
        }

        // 加载结果图片
        binding.countResultView.post {
            // Posted so it runs after the view is attached; a path that cannot be decoded gives
            // null, which the !! below turns into a NullPointerException.
            val bitmap = BitmapFactory.decodeFile(filePath)

            binding.countResultView.setSourceBitmap(bitmap!!, cropRect.toRectF())

            // points is null until onSaveInstanceState fills it, so recognition runs only on first
            // creation. After recreation, the point sets kept in the view model are restored
            // instead.
            if (viewModel.value.points == null) {
                viewModel.value.recognize(this, filePath, fileLink, modeType, cropRect)
            } else {
                // The lists go back in the order they were stored, with an empty list for any that
                // is null.
                binding.countResultView.setPointSets(
                    viewModel.value.points ?: emptyList(),
                    viewModel.value.handledPoints ?: emptyList(),
                    viewModel.value.removedPoints ?: emptyList(),
                )
            }

        }

        // Observed with this activity as lifecycle owner, so updates reach the view only while it
        // is started; a recreated activity subscribes again and gets the latest value.
        viewModel.value.liveItems.observe(
            this, PointsObserver(
                PointsSetterReference(binding.countResultView),
            )
        )

        // Hidden until its height is known; it is then pushed down by that height, and a
        // translationY above 0 is what the show and hide methods treat as closed.
        binding.editResultLayout?.visibility = View.INVISIBLE
        binding.editResultLayout?.post {
            editResultHeight = binding.editResultLayout?.height ?: 0
            binding.editResultLayout?.translationY = editResultHeight.toFloat()
        }

        // 添加触摸监听器
        binding.dotSizeAction?.setOnTouchListener(DotSizeGestureListener(this))
        binding.dotAlphaAction?.setOnTouchListener(DotAlphaGestureListener(this))
        binding.coverAlphaAction?.setOnTouchListener(CoverAlphaGestureListener(this))
    }

    /**
     * The view model outlives a recreated activity while a dialog stays tied to the context it was
     * built with, so the dialog is dismissed if showing and the reference dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.value.loadingDialog?.takeIf(Dialog::isShowing)?.dismiss()
        viewModel.value.loadingDialog = null
    }

    /**
     * Stores raw progress, not the derived scale or alpha; onCreate passes these back through
     * initSeekBars, which applies the same formulas.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("dotSize", dotSizeSeekBar.progress)
        outState.putInt("dotAlpha", dotAlphaSeekBar.progress)
        outState.putInt("coverAlpha", coverAlphaSeekBar.progress)
        Logger.log("onSaveInstanceState(dotSize=${dotSizeSeekBar.progress}, dotAlpha=${dotAlphaSeekBar.progress}, coverAlpha=${coverAlphaSeekBar.progress})")

        // 保存点样式选择器状态
        outState.putInt("pointStyleIndex", pointStyleIndex)

        // The view model keeps the view's points, handledPoints and removedPoints in that order.
        // onCreate reads them back in the same order.
        viewModel.value.points = binding.countResultView.points
        viewModel.value.handledPoints = binding.countResultView.handledPoints
        viewModel.value.removedPoints = binding.countResultView.removedPoints
    }

    /**
     * Rebuilds the highlight and point color from pointStyleIndex each time the screen becomes
     * visible, including after recreation or coming back from the camera screen; an index outside
     * 0..3 leaves every button white and PointColor.default.
     */
    override fun onStart() {
        super.onStart()

        // 恢复点样式选择器状态
        binding.circleStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.circleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)

        var pointColor = PointColor.default
        when (pointStyleIndex) {
            0 -> {
                binding.circleStyle.backgroundTintList = PtCount.themeColor
                pointColor = PointColor.default
            }

            1 -> {
                binding.circleNumberStyle.backgroundTintList = PtCount.themeColor
                pointColor = PointColor.circleNumber
            }

            2 -> {
                binding.rectangleStyle.backgroundTintList = PtCount.themeColor
                pointColor = PointColor.rectangle
            }

            3 -> {
                binding.rectangleNumberStyle.backgroundTintList = PtCount.themeColor
                pointColor = PointColor.rectangleNumber
            }
        }

        // borderAlpha uses the same +10 offset as initSeekBars, e.g. progress 90 gives 1.0; dot
        // size and cover alpha are not reapplied here.
        binding.countResultView.apply {
            this.pointColor = pointColor
            borderAlpha = (dotAlphaSeekBar.progress + 10) / 100f
            invalidate()
        }
    }

    // 显示点大小滑块，3秒后自动隐藏
    fun showDotSizeSeekBar() {
        // Dropping a pending hide first makes each call restart the three second window instead of
        // letting an earlier timer hide the new bar early.
        if (handler.hasMessages(HIDE_WHAT)) {
            handler.removeMessages(HIDE_WHAT)
        }
        binding.dotSizeSeekbarLayout?.visibility = View.VISIBLE
        binding.dotAlphaSeekbarLayout?.visibility = View.GONE
        binding.coverAlphaSeekbarLayout?.visibility = View.GONE
        handler.sendEmptyMessageDelayed(HIDE_WHAT, 3000L)
    }

    // 显示点透明度滑块，3秒后自动隐藏
    fun showDotAlphaSeekBar() {
        // Same timer restart as showDotSizeSeekBar; only the dot alpha layout stays visible.
        if (handler.hasMessages(HIDE_WHAT)) {
            handler.removeMessages(HIDE_WHAT)
        }
        binding.dotSizeSeekbarLayout?.visibility = View.GONE
        binding.dotAlphaSeekbarLayout?.visibility = View.VISIBLE
        binding.coverAlphaSeekbarLayout?.visibility = View.GONE
        handler.sendEmptyMessageDelayed(HIDE_WHAT, 3000L)
    }

    // 显示遮罩透明度滑块，3秒后自动隐藏
    fun showCoverAlphaSeekBar() {
        // Same timer restart; only the cover alpha layout stays visible.
        if (handler.hasMessages(HIDE_WHAT)) {
            handler.removeMessages(HIDE_WHAT)
        }
        binding.dotSizeSeekbarLayout?.visibility = View.GONE
        binding.dotAlphaSeekbarLayout?.visibility = View.GONE
        binding.coverAlphaSeekbarLayout?.visibility = View.VISIBLE
        handler.sendEmptyMessageDelayed(HIDE_WHAT, 3000L)
    }

    /**
     * dotAlphaValue is the wanted alpha in percent: the bar stores it minus 10 and applyPointColor
     * adds 10 back, e.g. 50 gives progress 40 and borderAlpha 0.5, and the default 100 gives
     * progress 90 and 1.0. Reading progress back means a value outside the bar's range is clamped
     * before it reaches the view. pointStyleIndex is not set here; callers set it first.
     */
    fun selectPointStyle(
        selectedButton: ImageButton,
        pointColor: PointColor = PointColor.default,
        dotAlphaValue: Int = 100,
    ) {
        // 重置所有按钮的背景
        binding.circleStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.circleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)

        // 设置选中按钮的背景
        selectedButton.backgroundTintList = PtCount.themeColor

        dotAlphaSeekBar.progress = dotAlphaValue - 10

        applyPointColor(pointColor, dotAlphaSeekBar.progress + 10)
    }

    // 滑动显示编辑结果布局
    private fun showEditResultLayout() {
        // translationY 0 means the layout is already fully shown, so another tap does not restart
        // the slide.
        if ((binding.editResultLayout?.translationY ?: 0f) == 0f) {
            return
        }

        binding.editResultLayout?.visibility = View.VISIBLE
        // Slides up from the hidden offset measured in onCreate to its resting place in 300 ms.
        val animator = ValueAnimator.ofFloat(editResultHeight.toFloat(), 0f)
        animator.addUpdateListener { animation ->
            binding.editResultLayout?.translationY = animation.animatedValue as Float
        }
        animator.duration = 300
        animator.start()
    }

    // 滑动隐藏编辑结果布局
    private fun hideEditResultLayout() {
        // Any offset above 0 means hidden or still sliding, so only a fully shown layout slides
        // down; it stays VISIBLE, only moved off its place.
        if (binding.editResultLayout?.translationY ?: 0f > 0f) {
            return
        }

        val animator = ValueAnimator.ofFloat(0f, editResultHeight.toFloat())
        animator.addUpdateListener { animation ->
            binding.editResultLayout?.translationY = animation.animatedValue as Float
        }
        animator.duration = 300
        animator.start()
    }

    /**
     * Starts with circleStyle highlighted, as for pointStyleIndex 0; onStart then sets the
     * highlight that matches a restored index.
     */
    private fun initPointStyleButtons() {
        binding.circleStyle.backgroundTintList = PtCount.themeColor
        binding.circleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)

        // The container and all four buttons follow PtCount.pointStylesEnabled; when it is false
        // they are GONE and cannot be tapped.
        binding.pointStyles?.visibility =
            if (PtCount.pointStylesEnabled) View.VISIBLE else View.GONE
        binding.circleStyle.visibility = if (PtCount.pointStylesEnabled) View.VISIBLE else View.GONE
        binding.circleNumberStyle.visibility =
            if (PtCount.pointStylesEnabled) View.VISIBLE else View.GONE
        binding.rectangleStyle.visibility =
            if (PtCount.pointStylesEnabled) View.VISIBLE else View.GONE
        binding.rectangleNumberStyle.visibility =
            if (PtCount.pointStylesEnabled) View.VISIBLE else View.GONE

        // The circle styles keep the default alpha of 100, while both rectangle styles pass 50.
        binding.circleStyle.setOnClickListener {
            pointStyleIndex = 0
            selectPointStyle(binding.circleStyle)
        }

        binding.circleNumberStyle.setOnClickListener {
            pointStyleIndex = 1
            selectPointStyle(binding.circleNumberStyle, PointColor.circleNumber)
        }

        binding.rectangleStyle.setOnClickListener {
            pointStyleIndex = 2
            selectPointStyle(binding.rectangleStyle, PointColor.rectangle, 50)
        }

        binding.rectangleNumberStyle.setOnClickListener {
            pointStyleIndex = 3
            selectPointStyle(binding.rectangleNumberStyle, PointColor.rectangleNumber, 50)
        }

        // 设置滑块调整按钮点击事件
        binding.dotSizeMinus?.setOnClickListener {
            // Each tap steps progress by one; SeekBar clamps it to its range, and a real change
            // reaches the listener set in initSeekBars.
            dotSizeSeekBar.progress = dotSizeSeekBar.progress - 1
        }

        binding.dotSizePlus?.setOnClickListener {
            dotSizeSeekBar.progress = dotSizeSeekBar.progress + 1
        }

        binding.dotAlphaMinus?.setOnClickListener {
            dotAlphaSeekBar.progress = dotAlphaSeekBar.progress - 1
        }

        binding.dotAlphaPlus?.setOnClickListener {
            dotAlphaSeekBar.progress = dotAlphaSeekBar.progress + 1
        }

        binding.coverAlphaMinus?.setOnClickListener {
            coverAlphaSeekBar.progress = coverAlphaSeekBar.progress - 1
        }

        binding.coverAlphaPlus?.setOnClickListener {
            coverAlphaSeekBar.progress = coverAlphaSeekBar.progress + 1
        }

        // 设置关闭按钮点击事件
        binding.dismiss?.setOnClickListener {
            // Slides the edit layout away; editStyleAction opens it again.
            hideEditResultLayout()
        }
    }

    /**
     * Posted to the view's queue, so the change lands after work already queued there;
     * dotAlphaValue is a percent, 100 giving a borderAlpha of 1.0.
     */
    private fun applyPointColor(pointColor: PointColor, dotAlphaValue: Int) {
        binding.countResultView.post {
            binding.countResultView.pointColor = pointColor
            binding.countResultView.borderAlpha = dotAlphaValue / 100f
            binding.countResultView.invalidate()
        }
    }

    /**
     * Tints the three bars, installs their listeners, then writes the start values, so those
     * writes already reach the listeners. Values map to the view as sizeScale = (dotSize + 50) /
     * 100, borderAlpha = (dotAlpha + 10) / 100 and maskAlpha = coverAlpha / 100; saved values 30,
     * 60 and 20 give 0.8, 0.7 and 0.2.
     */
    private fun initSeekBars(dotSize: Int, dotAlpha: Int, coverAlpha: Int) {
        Logger.log("initSeekbars(dotSize=$dotSize, dotAlpha=$dotAlpha, coverAlpha=$coverAlpha)")
        dotSizeSeekBar.progressBackgroundTintList = ColorStateList.valueOf(Color.GRAY)
        dotSizeSeekBar.progressTintList = PtCount.themeColor
        dotSizeSeekBar.thumbTintList = PtCount.themeColor

        dotAlphaSeekBar.progressBackgroundTintList = ColorStateList.valueOf(Color.GRAY)
        dotAlphaSeekBar.progressTintList = PtCount.themeColor
        dotAlphaSeekBar.thumbTintList = PtCount.themeColor

        coverAlphaSeekBar.progressBackgroundTintList = ColorStateList.valueOf(Color.GRAY)
        coverAlphaSeekBar.progressTintList = PtCount.themeColor
        coverAlphaSeekBar.thumbTintList = PtCount.themeColor

        // 配置SeekBar
        dotSizeSeekBar.setOnSeekBarChangeListener(DotSizeSeekBarListener(this@PtCountResultActivity))

        dotAlphaSeekBar.setOnSeekBarChangeListener(DotAlphaSeekBarListener(this@PtCountResultActivity))

        coverAlphaSeekBar.setOnSeekBarChangeListener(CoverAlphaSeekBarListener(this@PtCountResultActivity))

        // 设置重置按钮点击事件
        binding.reset.setOnClickListener {
            // The flags go up before the progress writes, which fire the listeners when the value
            // changes. The dot alpha bar is reset by selectPointStyle to 90, so the view values
            // below match progress 50, 90 and 50 under the formulas at the end of this method.
            dotSizeResetPending = true
            dotAlphaResetPending = true
            coverAlphaResetPending = true
            dotSizeSeekBar.progress = 50
            coverAlphaSeekBar.progress = 50
            pointStyleIndex = 0
            selectPointStyle(binding.circleStyle)

            // Applied at once here; the update that selectPointStyle posts later writes the same
            // color and alpha.
            binding.countResultView.apply {
                sizeScale = 1.0f
                borderAlpha = 1.0f
                maskAlpha = 0.5f
                pointColor = PointColor.default
                invalidate()
            }
        }

        // 初始化SeekBar的值
        dotSizeSeekBar.progress = dotSize
        dotAlphaSeekBar.progress = dotAlpha
        coverAlphaSeekBar.progress = coverAlpha

        // 应用初始值到视图
        binding.countResultView.apply {
            // Written directly as well, so the view matches the bars even when a progress write
            // left the value unchanged and no listener ran.
            sizeScale = (dotSize + 50) / 100f
            invalidate()
            borderAlpha = (dotAlpha + 10) / 100f
            invalidate()
            maskAlpha = coverAlpha / 100f
            invalidate()
        }

        // Sends at once the message the show methods schedule with a three second delay, so the
        // bar layouts start in the state that message leaves them in.
        handler.sendEmptyMessage(HIDE_WHAT)
    }

    companion object {
        const val HIDE_WHAT: Int = 0
        @JvmStatic fun showDotSizeSeekBar(activity: PtCountResultActivity) = activity.showDotSizeSeekBar()
        @JvmStatic fun showDotAlphaSeekBar(activity: PtCountResultActivity) = activity.showDotAlphaSeekBar()
        @JvmStatic fun showCoverAlphaSeekBar(activity: PtCountResultActivity) = activity.showCoverAlphaSeekBar()
    }

}
