/*
 * Contract for a view that exposes a mutable state drawable of type T.
 */
package com.telriro.ui.core

interface CustomStateDrawableView <T: StateDrawable> {
    var stateDrawable: T
}
