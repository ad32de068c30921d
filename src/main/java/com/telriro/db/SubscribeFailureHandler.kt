/*
 * Sends a Room EmptyResultSetException, which Room raises when a single-result query finds no row,
 * to onEmpty and sends every other error to onError.
 */
package com.telriro.db

import androidx.room.EmptyResultSetException

internal class SubscribeFailureHandler(
    private val onEmpty: ()-> Unit,
    private val onError: ((Throwable) -> Unit)
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = if (error is EmptyResultSetException) onEmpty() else onError(error)
}
