/*
 * Shows live microphone loudness on a compass-style gauge and a text label, with one button that
 * toggles detection. onCreate resets the UI, schedules pointer resets, wires the button and starts
 * detection at once. While detecting, a Runnable on a main-looper Handler polls the detector every
 * UPDATE_INTERVAL ms and pushes the clamped value into the view. isDetecting and updateRunnable
 * are the shared state that every start, stop and lifecycle method checks or clears.
 */
package com.renbera.function_4

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.renbera.function_4.databinding.ActivityDecibelLayoutBinding
import com.gyf.immersionbar.ktx.immersionBar

class DecibelActivity : FragmentActivity() {

    private val binding by lazy {
        ActivityDecibelLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Created once per Activity instance and restarted by each startDecibelDetection call.
     */
    private val decibelDetector = DecibelDetector()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True only between a successful startRecording and the next stop. onPause leaves it set so
     * that onResume can restart the loop.
     */
    private var isDetecting = false
    private var updateRunnable: Runnable? = null

    companion object {
        private const val UPDATE_INTERVAL = 100L // 更新间隔（毫秒）
        /**
         * Upper clamp for the value sent to the gauge, matching the detector's own 0–120 range.
         */
        private const val MAX_DECIBEL = 120 // 最大分贝值
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        immersionBar()

        // 初始化所有变量和状态
        resetAllStates()

        // 设置指南针分贝仪
        setupCompassServant()

        // 设置控制按钮
        setupControls()

        // 自动开始分贝检测
        startDecibelDetection()
    }

    /**
     * 重置所有状态和变量
     */
    private fun resetAllStates() {
        // In onCreate nothing has started yet, so the Handler and recorder cleanup below find
        // nothing to cancel. The checks let it run again later without side effects.
        isDetecting = false
        // 重置UI
        binding.startStopButton.text = "开始检测"
        binding.decibelText.text = "当前分贝: 0 dB"
        // 强制重置指南针分贝仪到0分贝位置 - 使用多种方法确保指针归零
        resetCompassServantToZero()
        // 清理Handler
        updateRunnable?.let { handler.removeCallbacks(it) }
        updateRunnable = null
        // 停止检测器
        if (decibelDetector.isRecording()) {
            decibelDetector.stopRecording()
        }
    }

    /**
     * 强制重置指南针分贝仪到0分贝位置
     * 使用反射和其他方法确保指针动画状态重置
     */
    private fun resetCompassServantToZero() {
        try {
            // 方法1：重置库的内部状态变量
            forceResetCompassServant()
            // 方法2：强制刷新视图
            binding.compassServant.post {
                try {
                    // 直接设置到0
                    binding.compassServant.setPointerDecibel(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 使用反射强制重置指南针分贝仪的内部状态
     * 这可以确保指针从0开始移动，而不是从之前的位置开始
     */
    private fun forceResetCompassServant() {
        try {
            // Fields are looked up on the superclass of the view's runtime class, because
            // getDeclaredField only sees fields declared on that exact class. A missing field or a
            // null superclass is skipped silently.
            val superClass = binding.compassServant.javaClass.superclass
            
            // 重置 mPointerDegree 为 0
            try {
                val degreeField = superClass?.getDeclaredField("mPointerDegree")
                degreeField?.apply {
                    isAccessible = true
                    setFloat(binding.compassServant, 0F)
                }
            } catch (e: Exception) {
                // 字段可能不存在，忽略
            }

            // 重置 mLastValue 为 0
            try {
                val valueField = superClass?.getDeclaredField("mLastValue")
                valueField?.apply {
                    isAccessible = true
                    setFloat(binding.compassServant, 0F)
                }
            } catch (e: Exception) {
                // 字段可能不存在，忽略
            }

            // 强制刷新视图
            binding.compassServant.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置指南针分贝仪
     */
    private fun setupCompassServant() {
        // 设置监听器
        binding.compassServant.setServantListener { }

        // 使用延迟确保在布局完成后重置
        // 多次重置确保在视图初始化时状态正确
        binding.compassServant.postDelayed({
            // Both delayed tasks fire after onCreate has already started detection. Each can snap
            // the pointer to 0 between polls until the next tick sets it again.
            forceResetCompassServant()
            resetCompassServantToZero()
        }, 200)

        binding.compassServant.postDelayed({
            forceResetCompassServant()
            resetCompassServantToZero()
        }, 500)
    }

    /**
     * 设置控制按钮
     */
    private fun setupControls() {
        // 开始/停止检测按钮
        binding.startStopButton.setOnClickListener {
            if (isDetecting) {
                stopDecibelDetection()
            } else {
                startDecibelDetection()
            }
        }
    }

    /**
     * 开始分贝检测
     */
    private fun startDecibelDetection() {
        // 检查权限
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // No permission request is made here. Without the grant, detection does not start and
            // isDetecting stays false.
            Toast.makeText(this, "请先授予录音权限", Toast.LENGTH_SHORT).show()
            return
        }

        // 停止之前的检测（如果有）
        stopDecibelDetection()

        // 启动录音
        if (decibelDetector.startRecording()) {
            // Set before the loop starts because the Runnable returns immediately when the flag is
            // false.
            isDetecting = true
            binding.startStopButton.text = "停止检测"

            // 开始定期更新分贝值
            startDecibelUpdate()

            Toast.makeText(this, "分贝检测已开始", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "启动分贝检测失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 开始定期更新分贝值
     * 使用递归Handler定期刷新，动画效果完全由 CompassServant 库提供
     */
    private fun startDecibelUpdate() {
        // The state is checked again on each tick, so a callback still queued when detection stops
        // returns without reposting itself. A loop already posted is removed first, so only one runs.
        updateRunnable?.let { handler.removeCallbacks(it) }
        updateRunnable = object : Runnable {
            override fun run() {
                // 检查状态，如果已停止则不再更新
                if (!isDetecting || isFinishing || isDestroyed) {
                    return
                }
                try {
                    // 获取当前分贝值
                    val decibel = decibelDetector.getDecibelLevel()
                    
                    // 更新UI - 动画效果完全由 CompassServant 库提供
                    updateCompassServant(decibel.toInt())
                    
                    // 继续更新（如果还在检测中）
                    if (isDetecting && !isFinishing && !isDestroyed) {
                        // 使用 postDelayed 进行递归
                        handler.postDelayed(this, UPDATE_INTERVAL)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 发生异常时停止检测
                    stopDecibelDetection()
                }
            }
        }
        // 启动Handler
        handler.post(updateRunnable!!)
    }

    /**
     * 更新指南针分贝仪
     */
    private fun updateCompassServant(decibel: Int) {
        try {
            // 确保分贝值在有效范围内
            val validDecibel = decibel.coerceIn(0, MAX_DECIBEL)
            
            // 检查 Activity 状态
            if (isFinishing || isDestroyed) {
                return
            }
            
            // 更新指南针分贝仪 - 直接设置，让库内部处理动画
            binding.compassServant.setPointerDecibel(validDecibel)
            
            // 更新UI显示
            binding.decibelText.text = "当前分贝: $validDecibel dB"
        } catch (e: Exception) {
            e.printStackTrace()
            // 如果发生错误，至少更新UI显示
            if (!isFinishing && !isDestroyed) {
                binding.decibelText.text = "当前分贝: 0 dB"
            }
        }
    }

    /**
     * 停止分贝检测
     */
    private fun stopDecibelDetection() {
        // 立即设置标志，防止新的更新
        isDetecting = false
        binding.startStopButton.text = "开始检测"

        // 停止录音
        decibelDetector.stopRecording()

        // 清理Handler
        updateRunnable?.let { handler.removeCallbacks(it) }
        updateRunnable = null

        // 重置指南针到0
        resetCompassServantToZero()

        Toast.makeText(this, "分贝检测已停止", Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // 如果之前在检测，恢复检测
        if (isDetecting && decibelDetector.isRecording()) {
            startDecibelUpdate()
        }
    }

    override fun onPause() {
        super.onPause()
        // 暂停时停止更新，但保持录音
        if (isDetecting) {
            updateRunnable?.let { handler.removeCallbacks(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        // 停止时完全清理
        if (isDetecting) {
            // Leaving the screen ends detection completely, so returning from the background shows
            // the idle state.
            stopDecibelDetection()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 完全清理所有资源
        stopDecibelDetection()
        // Clears anything else still queued on this Handler.
        handler.removeCallbacksAndMessages(null)
    }
}
