/*
 * Padding, detach, bitmap capture and visibility helpers for views; under a MotionLayout,
 * visibility changes are written into each of its constraint sets.
 */
package com.telriro.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.motion.widget.MotionLayout

fun View.setAllPadding(size: Int){
    this.setPadding(size, size, size, size)
}

fun View?.removeSelf(){
    val gotView = this ?: return
    // A null view, or one with no ViewGroup parent, is left untouched.
    val parent = gotView.parent as? ViewGroup ?: return
    parent.removeView(gotView)
}

/**
 * Builds a new bitmap at the current size on every read; a zero width or height makes createBitmap
 * throw.
 */
inline val View.snapshot get() = Bitmap.createBitmap(width, height,
        Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

fun View.setFixVisibility(visibility: Int){
    (parent as? MotionLayout)?.apply {
        this.constraintSetIds.forEach {
            val state = this@apply.getConstraintSet(it)
            if(state != null) {
                state.setVisibility(this@setFixVisibility.id, visibility)
                state.applyTo(this)
            }
        }
    } ?: this.setVisibility(visibility)

}

var View.isVisibleInMotionLayout
    get() = this.visibility == View.VISIBLE
    set(value) {
        (this.parent as MotionLayout).apply {
            this.constraintSetIds.forEach {
                val state = this@apply.getConstraintSet(it)
                if(state != null) {
                    state.setVisibility(this@isVisibleInMotionLayout.id, if(value) View.VISIBLE else {
                        View.GONE
                    })
                    state.applyTo(this)
                }
            }
        }
    }
