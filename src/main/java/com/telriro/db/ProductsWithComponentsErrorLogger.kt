/*
 * Logs a throwable through Logger.e with no tag passed, as "Error in getProductsInIdList" plus its
 * message.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object ProductsWithComponentsErrorLogger : (Throwable) -> Unit {
    override fun invoke(value: Throwable) = Logger.e(message = "Error in getProductsInIdList: ${value.message}")
}
