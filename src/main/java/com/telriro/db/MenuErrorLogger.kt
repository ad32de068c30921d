/*
 * Error callback that logs a getMenu failure's message through Logger.e without rethrowing it.
 */
package com.telriro.db

import com.telriro.util.Logger

/**
 * Error handler for getMenu
 */
internal object MenuErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // A throwable with no message is logged as the text null, because Kotlin string templates
        // print null that way.
        Logger.e(message = "Error in getMenu: ${throwable.message}")
    }
}
