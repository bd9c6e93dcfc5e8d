/*
 * A full-screen protractor screen that shows the angle from protractorView as text, an angle-type
 * label and a matching colour. initView sets the immersive flags first and then calls initUI,
 * initProtractor and setupClickListeners in that order. The angle-change listener and the reset
 * button both update the display through updateAngleDisplay. View animations only decorate the
 * screen on entry, reset and exit, except that closing waits for the exit animation before finish
 * runs. The bars are hidden again each time the window regains focus.
 */
package com.lanrania.module_custom.ui.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.databinding.ActivityProtractorLayoutBinding

class ProtractorActivity : BaseActivity<ActivityProtractorLayoutBinding>() {

    override fun createViewBinding(): ActivityProtractorLayoutBinding {
        return ActivityProtractorLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 设置沉浸式状态栏
        ImmersionBar.with(this, false)
            .fullScreen(true)
            .init()
        
        // 隐藏状态栏和导航栏（沉浸粘性模式）
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )

        initUI()
        initProtractor()
        setupClickListeners()
    }

    override fun initData() {
    }

    private fun initUI() {
        // 添加入场动画
        addEntranceAnimations()

        // 设置提示文本
        binding.tvHint.text = "触摸屏幕拖动来测量角度"
    }

    private fun addEntranceAnimations() {
        // 标题动画
        binding.tvTitle.alpha = 0f
        // Starting values are set before animate() so the title fades in while sliding down 50 px
        // into place over 800 ms.
        binding.tvTitle.translationY = -50f
        binding.tvTitle.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(800)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        // 量角器容器动画
        binding.protractorContainer.alpha = 0f
        binding.protractorContainer.scaleX = 0.8f
        binding.protractorContainer.scaleY = 0.8f
        binding.protractorContainer.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(1000)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        // 信息面板动画
        binding.infoPanel.alpha = 0f
        binding.infoPanel.translationY = 50f
        binding.infoPanel.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(800)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    private fun initProtractor() {
        // 设置量角器角度变化监听器
        binding.protractorView.setOnAngleChangeListener { angle ->
            updateAngleDisplay(angle)
            
            // 添加角度变化时的动画效果
            addAngleChangeAnimation()
        }

        // 设置初始角度
        binding.protractorView.angle = 0f
        // The display is filled in directly rather than relying on the listener, so 0.0° and the
        // acute label show from the start.
        updateAngleDisplay(0f)
    }

    private fun setupClickListeners() {
        // 关闭按钮
        binding.btnClose.setOnClickListener {
            // finish() runs only from the exit animation's end action, about 300 ms after the tap.
            addExitAnimation {
                finish()
            }
        }

        // 重置按钮
        binding.btnReset.setOnClickListener {
            // Reset starts its animations, sets the view back to 0 and writes the 0° labels
            // directly.
            addResetAnimation()
            binding.protractorView.angle = 0f
            updateAngleDisplay(0f)
        }

        // 帮助按钮
        binding.btnHelp.setOnClickListener {
            showHelpDialog()
        }
    }

    private fun updateAngleDisplay(angle: Float) {
        // 更新当前角度显示
        binding.tvCurrentAngle.text = String.format("%.1f°", angle)

        // 更新角度类型显示
        val angleType = when {
            angle < 90f -> "锐角 (0° < θ < 90°)"
            angle == 90f -> "直角 (θ = 90°)"
            angle < 180f -> "钝角 (90° < θ < 180°)"
            angle == 180f -> "平角 (θ = 180°)"
            angle < 360f -> "优角 (180° < θ < 360°)"
            else -> "周角 (θ = 360°)"
        }
        binding.tvAngleType.text = angleType

        // 根据角度类型更改颜色
        val color = when {
            angle < 90f -> Color.parseColor("#4CAF50") // 绿色 - 锐角
            angle == 90f -> Color.parseColor("#FF9800") // 橙色 - 直角
            angle < 180f -> Color.parseColor("#FF5722") // 深橙色 - 钝角
            angle == 180f -> Color.parseColor("#9C27B0") // 紫色 - 平角
            angle < 360f -> Color.parseColor("#3F51B5") // 蓝色 - 优角
            else -> Color.parseColor("#607D8B") // 灰色 - 周角
        }
        binding.tvCurrentAngle.setTextColor(color)
    }

    /**
     * Scales up to 1.2 for 150 ms, then back to 1 for 150 ms. A new change during the pulse starts
     * a new animation on the same properties, which replaces the running one.
     */
    private fun addAngleChangeAnimation() {
        // 角度变化时的缩放动画
        binding.tvCurrentAngle.animate()
            .scaleX(1.2f)
            .scaleY(1.2f)
            .setDuration(150)
            .withEndAction {
                binding.tvCurrentAngle.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(150)
                    .start()
            }
            .start()
    }

    private fun addResetAnimation() {
        // 重置按钮动画
        val rotateAnimator = ObjectAnimator.ofFloat(binding.btnReset, "rotation", 0f, 360f)
        rotateAnimator.duration = 500
        rotateAnimator.interpolator = AccelerateDecelerateInterpolator()
        rotateAnimator.start()

        // 量角器重置动画
        binding.protractorView.animate()
            .scaleX(0.8f)
            .scaleY(0.8f)
            .setDuration(200)
            .withEndAction {
                binding.protractorView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .start()
            }
            .start()
    }

    private fun addExitAnimation(onComplete: () -> Unit) {
        // 退出动画
        binding.root.animate()
            .alpha(0f)
            .scaleX(0.8f)
            .scaleY(0.8f)
            .setDuration(300)
            .withEndAction {
                onComplete()
            }
            .start()
    }

    private fun showHelpDialog() {
        // 显示帮助信息
        Toast.makeText(this, 
            "触摸屏幕拖动来测量角度\n" +
            "点击重置按钮回到0度\n" +
            "支持0°-360°角度测量", 
            Toast.LENGTH_LONG).show()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Flags are reapplied only when focus is gained, and this time on binding.root.
        if (hasFocus) {
            // 重新设置全屏
            binding.root.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            )
        }
    }

    companion object {
        fun start(context: Context) {
            // Launches with no extras, so the screen always opens at 0°.
            context.startActivity(Intent(context, ProtractorActivity::class.java))
        }
    }
}
