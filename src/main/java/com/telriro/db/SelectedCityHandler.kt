package com.telriro.db

import com.telriro.network.model.City
import io.reactivex.functions.Consumer

/**
 * Forwards the selected city to the handler.
 *
 * @property handler The handler that receives the city.
 * @see io.reactivex.functions.Consumer
 */
internal class SelectedCityHandler(private val handler: Consumer<City?>) : (City) -> Unit {
    override fun invoke(city: City) {
        // Passes each city on unchanged, with no empty check and no disposal.
        handler.accept(city)
    }
}
