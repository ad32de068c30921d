/*
 * Returns a copy with every element equal to targetItem replaced by newItem.
 */
package com.telriro.extensions

fun <T: Any?> List<T>.mapButReplace(targetItem: T, newItem: T): List<T> {
    return this.map {
        if (it == targetItem) newItem else it
    }
}
