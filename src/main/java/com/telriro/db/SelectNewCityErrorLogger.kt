/*
 * Logs a failed city selection under the DataLayer tag, keeping only the message.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object SelectNewCityErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e("DataLayer", "Error in selectNewCity: ${error.message}")
    }
}
