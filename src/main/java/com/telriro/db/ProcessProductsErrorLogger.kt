/*
 * Logs a processProducts failure's message through Logger.e without rethrowing it; a null message
 * is printed as null.
 */
package com.telriro.db

import com.telriro.util.Logger

/**
 * Error handler
 */
internal object ProcessProductsErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.e(message = "Error in processProducts: ${throwable.message}")
    }
}
