/*
 * Logs a getSelectedCity failure's message through Logger.e with its default tag, without
 * rethrowing.
 */
package com.telriro.db

import com.telriro.util.Logger

/**
 * Error handler for getSelectedCity
 */
internal object SelectedCityErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.e(message = "Error in getSelectedCity: ${throwable.message}")
    }
}
