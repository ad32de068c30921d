package com.telriro.db

import com.telriro.util.Logger

// Custom lambda for getCartContent load error logging
object CartContentLoadErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // A null message appears as "null" in the logged text.
        Logger.e(tag = "DataLayer", message = "Error in getCartContent: ${e.message}")
    }
}
