/*
 * Pins a view to its parent on each given side, joining for example the view's TOP to the parent's
 * TOP.
 */
package com.telriro.ui.core.extensions

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintSet.constrainToParent(id: Int, @IdRes vararg anchors: Int) {
    for (anchor in anchors) {
        connect(id, anchor, ConstraintSet.PARENT_ID, anchor)
    }
}
