/*
 * Extends the library compass view so that, once attached to a window, it posts one call that sets
 * the pointer to 0 dB. Each pointer update is followed by invalidate() and a log line. Exceptions
 * are logged and swallowed, so callers never see them.
 */
package com.renbera.function_4

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.dyzs.compassservant.CompassServant

class CustomCompassServant @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompassServant(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "CustomCompassServant"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 在布局完成后重新设置并确保指针在0分贝位置
        post {
            try {
                // 重新调用设置方法，强制刷新
                setPointerDecibel(0)
                // 强制刷新视图
                invalidate()
                Log.d(TAG, "CustomCompassServant initialized with 0 dB")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "Error initializing CustomCompassServant", e)
            }
        }
    }

    /**
     * 调用父类方法并刷新视图，不添加额外的动画逻辑
     */
    override fun setPointerDecibel(decibel: Int) {
        // A failing parent call only logs here, and the redraw after it is skipped.
        try {
            // 只调用父类方法，不添加额外的动画逻辑
            super.setPointerDecibel(decibel)
            // 强制刷新视图
            invalidate()
            Log.d(TAG, "Pointer decibel set to: $decibel dB")
        } catch (e: Exception) {
            Log.e(TAG, "Error setting pointer decibel to $decibel", e)
        }
    }
}
