/*
 * Logs a getSingleOrder failure's message under the DataLayer tag through Logger.e and notifies no
 * consumer.
 */
package com.telriro.db

import com.telriro.util.Logger

/**
 * Error handler for order query
 */
internal object SingleOrderErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.e("DataLayer", "Error in getSingleOrder: ${throwable.message}")
    }
}
