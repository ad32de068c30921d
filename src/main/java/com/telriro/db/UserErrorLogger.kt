/*
 * Logs a throwable under tag "DataLayer" as a getUser error, appending its message.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object UserErrorLogger : (Throwable) -> Unit {
    override fun invoke(value: Throwable) = Logger.e("DataLayer", "Error in getUser: ${value.message}")
}
