/*
 * Logs a throwable under tag "DataLayer" as a processNewOrders error; a null message prints as
 * "null".
 */
package com.telriro.db

import com.telriro.util.Logger

internal object NewOrdersErrorLogger : (Throwable) -> Unit {

    override fun invoke(value: Throwable) { Logger.e("DataLayer", "Error in processNewOrders: ${value.message}") }
}
