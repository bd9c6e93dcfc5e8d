// Replacement for the status bar helper of com.fenghuajueli.libbasecoreui (not served by the
// registry): colours the status bar, with dark icons on a light colour.
package com.fenghuajueli.libbasecoreui.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object MyStatusBarUtils {

    @JvmStatic
    fun setStatusBar(activity: Activity, color: String) {
        val value = Color.parseColor(color)
        activity.window.statusBarColor = value
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(value) > 0.5
    }
}
