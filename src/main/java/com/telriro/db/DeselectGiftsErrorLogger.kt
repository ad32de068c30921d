package com.telriro.db

import com.telriro.util.Logger

// Custom lambda for deselectGifts error logging
object DeselectGiftsErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // A null message appears as "null" in the logged text.
        Logger.e(message = "Error in update UserGifts resetGifts: ${it.message}")
    }
}
