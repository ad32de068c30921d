/*
 * Wraps an integer error code, so enums and objects can share one type.
 */
package com.telriro.network.base

interface ErrorCodeInterface {
    val rawValue: Int
}
