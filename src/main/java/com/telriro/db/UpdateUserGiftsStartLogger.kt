/*
 * Writes a debug log line marking the start of updateUserGifts.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object UpdateUserGiftsStartLogger: () -> Unit {

    override fun invoke() {
        Logger.d(message = "updateUserGifts")
    }

}
