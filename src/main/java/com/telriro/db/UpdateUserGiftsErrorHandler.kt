/*
 * Logs the throwable's message at error level under the updateUserGifts prefix.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object UpdateUserGiftsErrorHandler: (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Logger.e(message = "Error in updateUserGifts: ${it.message}")
    }

}
