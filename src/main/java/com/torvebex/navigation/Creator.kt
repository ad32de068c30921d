/*
 * Generic factory that turns an argument of type A into an R.
 */
package com.torvebex.navigation

interface Creator<A, R> {
    fun create(argument: A): R
}
