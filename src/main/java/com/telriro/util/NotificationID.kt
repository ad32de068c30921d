/*
 * Atomic counter: get returns the next id starting at 1, and onlyGet reads the latest without
 * advancing.
 */
package com.telriro.util

import java.util.concurrent.atomic.AtomicInteger

object NotificationID {

    private const val INITIAL_VALUE = 0

    private val idCounter = AtomicInteger(INITIAL_VALUE)

    fun get() = idCounter.incrementAndGet()

    fun onlyGet() = idCounter.get()

}
