/*
 * Logs a failed store selection under the DataLayer tag, keeping only the message.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object SelectStoreErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e("DataLayer", "Error in selectStore: ${error.message}")
    }
}
