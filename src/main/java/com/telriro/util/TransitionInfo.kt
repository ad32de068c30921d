package com.telriro.util

import android.graphics.Rect
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import kotlinx.parcelize.Parcelize

/**
 * Where a shared image was on screen when a transition started: [rect] is its visible part in the
 * coordinates of the parent it was measured against, [width] and [height] its full size, and
 * [clip] the edge that was cut off, if any.
 */
@Parcelize
data class TransitionInfo(
    val rect: Rect,
    val width: Int,
    val height: Int,
    val clip: RectPosition
) : Parcelable {

    companion object {
        /**
         * Returns null when either view is missing or no part of [view] is visible.
         */
        fun transitionInfo(view: View?, parent: ViewGroup?): TransitionInfo? {
            if (view == null || parent == null) return null
            val visible = Rect()
            if (!view.getLocalVisibleRect(visible)) return null
            // A visible part that starts below the view's top means the top is cut off, and one
            // that ends above its bottom means the bottom is.
            val clip = when {
                visible.top > 0 -> RectPosition.CLIP_TOP
                visible.bottom < view.height -> RectPosition.CLIP_BOTTOM
                else -> RectPosition.NO_CLIP
            }
            parent.offsetDescendantRectToMyCoords(view, visible)
            return TransitionInfo(visible, view.width, view.height, clip)
        }
    }
}
