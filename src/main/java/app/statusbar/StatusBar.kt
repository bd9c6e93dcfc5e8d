/*
 * Activity extensions that set the status bar colour, its icon contrast and fullscreen mode
 * through window flags and decor view visibility bits.
 */
package app.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

fun Activity.setStatusBar(color: Int, lightColor: Boolean?) {
    this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // Clearing translucency and enabling system bar backgrounds is required for statusBarColor to
    // take effect.
    this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // A transparent status bar lets the layout extend behind it
    if (color == Color.TRANSPARENT) {
        // This assignment replaces all earlier visibility flags instead of adding to them.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    this.window.statusBarColor = color
    // null leaves the light-status-bar bit unchanged; true sets it and false clears only that bit.
    lightColor?.let {
        var flags = this.window.decorView.systemUiVisibility
        flags = if (it) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        this.window.decorView.systemUiVisibility = flags
    }
}

fun Activity.setFullScreen(fullScreen: Boolean) {
    var flags = this.window.decorView.systemUiVisibility
    // Both branches keep LAYOUT_STABLE; only FULLSCREEN is toggled.
    flags = if (fullScreen) {
        flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
    } else {
        (flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE) and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
    }
    this.window.decorView.setSystemUiVisibility(flags)
}
