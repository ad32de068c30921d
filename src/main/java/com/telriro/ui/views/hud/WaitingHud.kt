/*
 * Draws a pulsing logo inside the AbstractHud content, which is a plain FrameLayout. When shown,
 * it adds a centered image sized from the measured content and starts two infinite scale animators
 * kept in a list. Hiding cancels them, clears the list and removes the image, so each show starts
 * from an empty frame.
 */
package com.telriro.ui.views.hud

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telriro.R
import kotlin.math.roundToInt

class WaitingHud @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractHud(context, attrs, defStyleAttr) {

    /**
     * Shared between start and stop so hideAnimation can cancel exactly the animators that were
     * started.
     */
    private val animators = mutableListOf<ObjectAnimator>()

    override fun getCustomView(): View = FrameLayout(context)

    override fun initAndStartAnimation(customView: View?) {
        // Both axes go from 1.0 to 0.8 and back, so each restart begins at the value where the
        // last cycle ended.
        val scaleArray = floatArrayOf(1.0f, 0.8f, 1.0f)

        // For example, a 1000 by 600 frame gives an image of 800 by 600, and with no view both
        // sizes are 0.
        val waitingViewWidth = (((customView?.width ?: 0)) * 0.8).roundToInt()
        val waitingViewScaleY = (customView?.height ?: 0)

        val interpolator = AccelerateDecelerateInterpolator()

        val waitingIcon =
            ContextCompat.getDrawable(context, R.drawable.splash_screen_logo)

        val imageView = AppCompatImageView(context).apply {
            layoutParams =
                FrameLayout.LayoutParams(
                    waitingViewWidth, waitingViewScaleY,
                    Gravity.CENTER
                )
            setImageDrawable((waitingIcon))
        }
        (customView as? ViewGroup)?.addView(imageView)
        ObjectAnimator.ofFloat(
            imageView,
            View.SCALE_X,
            *scaleArray
        ).applyDefaultAnim(interpolator, 1500).also { animators.add(it) }.start()


        ObjectAnimator.ofFloat(
            imageView,
            View.SCALE_Y,
            *scaleArray
        ).applyDefaultAnim(interpolator, 1500).also { animators.add(it) }.start()
    }

    private fun ObjectAnimator.applyDefaultAnim(
        interpolator: AccelerateDecelerateInterpolator,
        duration: Long
    ): ObjectAnimator {
        return apply {
            // Repeats without end until hideAnimation cancels it.
            repeatCount = ValueAnimator.INFINITE
            this.interpolator = interpolator
            this.duration = duration
        }
    }

    override fun hideAnimation(customView: View?) {
        val viewGroup: ViewGroup = (customView as? ViewGroup) ?: return
        animators.forEach { it.cancel() }
        animators.clear()
        viewGroup.children.forEach {
            it.clearAnimation()
        }
        // Removing the image keeps the next show from adding a second one on top.
        viewGroup.removeAllViews()
    }
}
