/*
 * Logs that the gift being added to the cart was not found in the database.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object SetGiftToCartMissingProductLogger : () -> Unit {
    override fun invoke() {
        Logger.e(message = "Error in setGiftToCart: no such product in db")
    }
}
