/*
 * Logs an error's message under the DataLayer tag, using the same processStoppedProducts prefix as
 * the stopped-products logger.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object RemoveStoppedProductsErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e("DataLayer", "Error in processStoppedProducts: ${error.message}")
    }
}
