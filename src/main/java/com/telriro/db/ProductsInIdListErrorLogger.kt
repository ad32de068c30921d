/*
 * Logs a getProductsInIdList failure's message under the DataLayer tag through Logger.e, without
 * rethrowing.
 */
package com.telriro.db

import com.telriro.util.Logger

/**
 * Error handler
 */
internal object ProductsInIdListErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.e("DataLayer", "Error in getProductsInIdList: ${throwable.message}")
    }
}
