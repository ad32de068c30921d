/*
 * Logs a failed product lookup under the DataLayer tag, labelling it getProductByIdAndClose, and
 * does not rethrow.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object ProductByTextIdErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.e("DataLayer", "Error in getProductByIdAndClose: ${throwable.message}")
    }
}
