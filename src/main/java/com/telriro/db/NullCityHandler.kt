package com.telriro.db

import com.telriro.network.model.City
import io.reactivex.functions.Consumer

/**
 * Passes null to the handler when no city is selected.
 *
 * @property handler The handler that receives null.
 * @see io.reactivex.functions.Consumer
 */
internal class NullCityHandler(private val handler: Consumer<City?>) : () -> Unit {
    override fun invoke() {
        // Signals that no city is selected, so the handler must accept null.
        handler.accept(null)
    }
}
