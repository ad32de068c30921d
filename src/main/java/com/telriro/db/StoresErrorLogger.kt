/*
 * Logs a throwable under tag "DataLayer" as a getStores error, appending its message text.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object StoresErrorLogger : (Throwable) -> Unit {
    override fun invoke(value: Throwable) = Logger.e("DataLayer", "Error in getStores: ${value.message}")
}
