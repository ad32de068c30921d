/*
 * Logs a throwable through Logger.e with no tag passed, as a processNewTags error with its
 * message.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object NewTagsErrorLogger : (Throwable) -> Unit {
    override fun invoke(value: Throwable) { Logger.e(message = "Error in processNewTags: ${value.message}") }
}
