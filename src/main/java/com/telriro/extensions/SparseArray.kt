/*
 * Returns the value for a key, or null when the key is absent.
 */
package com.telriro.extensions

import android.util.SparseArray

inline fun <T> SparseArray<T>.getOrNull(key: Int): T? = get(key)
