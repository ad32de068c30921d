package com.telriro.db

import com.telriro.util.Logger

// Custom lambda for getCartContentSingle error logging
object CartSingleErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // A null message appears as "null" in the logged text.
        Logger.e(message = "Error in getCartContent: ${it.message}")
    }
}
