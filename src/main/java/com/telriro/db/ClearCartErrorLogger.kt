package com.telriro.db

import com.telriro.util.Logger

// Custom lambda for clearCart error logging
object ClearCartErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // A null message appears as "null" in the logged text.
        Logger.e(message = "Error in clearCart: ${it.message}")
    }
}
