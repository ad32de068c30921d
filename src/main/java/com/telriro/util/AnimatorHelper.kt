/*
 * Cross-fades a pair of views and swaps a button's icon. toggleViews keeps one shared flag across
 * calls: it is set when a fade starts and cleared by the fade-out's end action. A call that
 * arrives while the flag is set first snaps both views back to their state before the fade, so the
 * new fade starts from scratch.
 */
package com.telriro.util

import android.graphics.drawable.Drawable
import android.view.View

import com.google.android.material.button.MaterialButton

object AnimatorHelper {
    private var animationInProgress: Boolean = false

    fun toggleViewImage(imageView: MaterialButton?, drawable: Drawable?) {
        if (imageView == null) return
        imageView.icon = drawable
    }

    fun toggleViews(viewToHide: View?, viewToShow: View?) {
        if (animationInProgress) {
            viewToShow?.alpha = 0f
            viewToHide?.alpha = 1f
            viewToShow?.visibility = View.INVISIBLE
            viewToHide?.visibility = View.VISIBLE
            viewToHide?.animation?.cancel()
            viewToShow?.animation?.cancel()
            viewToHide?.clearAnimation()
            viewToShow?.clearAnimation()
        }

        if (viewToHide == null || viewToShow == null) return

        // The fade runs only when it has not already happened; for example, a second call with the
        // same views after the fade has finished does nothing.
        if (viewToHide.visibility != View.INVISIBLE && viewToShow.visibility != View.VISIBLE) {
            animationInProgress = true
            viewToHide.animate()
                .alpha(0f)
                .setDuration(ANIMATION_LENGTH_SHORT)
                .withEndAction {
                    animationInProgress = false
                    viewToHide.visibility = View.INVISIBLE
                }.start()

            viewToShow.alpha = 0f
            viewToShow.visibility = View.VISIBLE
            viewToShow.animate()
                .alpha(1f)
                .setDuration(ANIMATION_LENGTH_SHORT)
                .start()
        }
    }

    private const val ANIMATION_LENGTH_SHORT: Long = 300
}
