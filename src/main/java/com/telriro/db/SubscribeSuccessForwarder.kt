/*
 * Passes each success value unchanged to the wrapped callback, null included.
 */
package com.telriro.db

internal class SubscribeSuccessForwarder(
    private val onSuccess: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) = onSuccess.invoke(value)
}
