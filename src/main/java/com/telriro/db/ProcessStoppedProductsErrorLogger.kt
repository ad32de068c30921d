/*
 * Logs a failure in stopped-product processing under the DataLayer tag, keeping only the error
 * message.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object ProcessStoppedProductsErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e("DataLayer", "Error in processStoppedProducts: ${error.message}")
    }
}
