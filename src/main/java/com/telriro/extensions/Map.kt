/*
 * Wraps get, returning the value for key or null when it is absent.
 */
package com.telriro.extensions

fun <K, V: Any> Map<K, V>.getOrNull(key: K): V? {
    return this.get(key)
}
