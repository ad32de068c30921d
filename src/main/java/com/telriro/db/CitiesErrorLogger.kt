package com.telriro.db

import com.telriro.util.Logger

// Custom lambda for getCities error logging
object CitiesErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // A null message appears as "null" in the logged text.
        Logger.e(tag = "DataLayer", message = "Error in getCities: ${e.message}")
    }
}
