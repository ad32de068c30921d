/*
 * Base ConstraintLayout for overlays, where a subclass supplies the content view and the animation
 * hooks. The content view is added once from the constructor and pinned to all edges under a
 * generated id. Later, show and hide find it by that id to start or stop the subclass animation.
 */
package com.telriro.ui.views.hud

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OneShotPreDrawListener
import com.telriro.ui.core.extensions.constrainToParent

abstract class AbstractHud @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Shadows the view's own id inside this class, and only the content view receives it.
     */
    private val id = generateViewId()

    init {
        // Runs inside the base constructor, before any subclass property initializers.
        initUi()
    }

    abstract fun getCustomView(): View?

    abstract fun initAndStartAnimation(customView: View?)

    abstract fun hideAnimation(customView: View?)

    private fun initUi() {
        val customView = getCustomView()
        customView?.run {
            this.id = this@AbstractHud.id
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )

            ConstraintSet().apply {
                val parent: ConstraintLayout =
                    this@AbstractHud

                clone(parent)
                constrainToParent(
                    customView.id,
                    ConstraintSet.TOP,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.START,
                    ConstraintSet.END
                )
                parent.addView(customView)
                applyTo(parent)
            }
        }
    }

    fun show() {
        // Stopping first keeps a repeated show from stacking animations.
        hide()
        visibility = View.VISIBLE
        try {
            val customView = findViewById<View>(id)
            // Deferred to pre-draw so the content view is measured before the subclass sizes its
            // content from it.
            OneShotPreDrawListener.add(customView!!) {
                val customView1 = findViewById<View>(id)
                initAndStartAnimation(customView1)
            }
        } catch (e: Exception) {

        }
    }


    fun hide() {
        visibility = View.GONE
        try {
            val customView = findViewById<View>(id)
            hideAnimation(customView)
        } catch (e: Exception) {

        }
    }
}
