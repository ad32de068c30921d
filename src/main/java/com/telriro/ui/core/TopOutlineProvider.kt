package com.telriro.ui.core

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds only the top corners: the rounded rectangle reaches past the bottom edge by the radius,
 * so the bottom corners stay square.
 */
class TopOutlineProvider(private var cornerRadius: Float) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height + cornerRadius.toInt(), cornerRadius)
    }

    /**
     * Sets a new radius on [view]; called on every step of an animation.
     */
    fun animateCornerRadius(view: View, radius: Float) {
        cornerRadius = radius
        view.invalidateOutline()
    }
}
