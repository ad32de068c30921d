/*
 * Iterates a ViewGroup's children with removal, and wraps them as a Sequence.
 */
package com.telriro.extensions

import android.view.View
import android.view.ViewGroup

inline operator fun ViewGroup.iterator() = object : MutableIterator<View> {
    var index = 0

    override fun hasNext(): Boolean {
        return this@iterator.childCount > this.index
    }

    override fun next(): View {
        return this@iterator.getChildAt(this.index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // After next() returns child 2, index is 3; removing at 2 and keeping index 2 makes next()
        // return the following child.
        this@iterator.removeViewAt(--this.index)
    }
}

val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator() = this@children.iterator()
    }
