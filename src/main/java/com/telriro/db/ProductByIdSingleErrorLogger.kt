/*
 * Logs a getProductById failure's message through Logger.e using the logger's default tag, without
 * rethrowing.
 */
package com.telriro.db

import com.telriro.util.Logger

/**
 * Error handler for getProductById
 */
internal object ProductByIdSingleErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.e(message = "Error in getProductById: ${throwable.message}")
    }
}
