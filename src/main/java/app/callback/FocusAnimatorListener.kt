/*
 * Resets a PtCameraFocusView when its animator ends by clearing the view's animation and its
 * hasFocused and isZoomning flags. On cancel, it only restores full alpha.
 */
package app.callback

import android.animation.Animator

import cn.seldenix.open.count.weight.PtCameraFocusView

/**
 * Animator listener used in [PtCameraFocusView] to clear the animator when
 * it finishes.
 */
class FocusAnimatorListener(private val view: PtCameraFocusView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        view.animation = null
        view.hasFocused = false
        view.isZoomning = false
    }

    override fun onAnimationCancel(animation: Animator) {
        view.alpha = 1.0f
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
