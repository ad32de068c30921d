/*
 * Logs a throwable under tag "DataLayer" with the text "Error in processNewOrders" plus its
 * message.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object NewOrderLinesErrorLogger : (Throwable) -> Unit {

    override fun invoke(value: Throwable) { Logger.e("DataLayer", "Error in processNewOrders: ${value.message}") }
}
