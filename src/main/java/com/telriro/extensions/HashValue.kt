/*
 * Combines values into one hash, for example (a, b) gives a*31 + b, with nulls counting as 0.
 */
package com.telriro.extensions

fun hashValue(vararg props: Any?): Int {
    var result = props.firstOrNull()?.hashCode() ?: 0
    if (props.size < 2) return result
    for (i in 1 until props.size) {
        result = result.times(31) + (props[i]?.hashCode() ?: 0)
    }
    return result
}
