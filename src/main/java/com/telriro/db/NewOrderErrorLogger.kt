/*
 * Logs a throwable under tag "DataLayer" as a processNewOrder error; a null message prints as
 * "null".
 */
package com.telriro.db

import com.telriro.util.Logger

internal object NewOrderErrorLogger : (Throwable) -> Unit {

    override fun invoke(value: Throwable) { Logger.e("DataLayer", "Error in processNewOrder: ${value.message}") }
}
