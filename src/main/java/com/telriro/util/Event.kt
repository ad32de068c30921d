package com.telriro.util

/**
 * Wraps a value published through LiveData so that it is handled only once.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time and null afterwards.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content whether or not it has been handled.
     */
    fun peekContent(): T = content
}
