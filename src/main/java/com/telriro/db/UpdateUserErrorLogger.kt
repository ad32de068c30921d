/*
 * Logs an error's message under the DataLayer tag with a getUser prefix.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object UpdateUserErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e("DataLayer", "Error in getUser: ${error.message}")
    }
}
