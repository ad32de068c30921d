/*
 * Logs a failed gift-to-cart update without an explicit tag, keeping only the message.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object SetGiftToCartErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.e(message = "Error in setGiftToCart: ${it.message}")
    }
}
