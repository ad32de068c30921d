/*
 * Logs a throwable through Logger.e with no tag passed, as "Error in getStarredProducts" plus its
 * message.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object NewProductsErrorLogger : (Throwable) -> Unit {
    override fun invoke(value: Throwable) = Logger.e(message = "Error in getStarredProducts: ${value.message}")
}
