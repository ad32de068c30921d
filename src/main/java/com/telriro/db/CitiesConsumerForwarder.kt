package com.telriro.db

import com.telriro.network.model.City

import io.reactivex.functions.Consumer

// Custom lambda for getCities - forwards to listener
class CitiesConsumerForwarder(private val listener: Consumer<List<City>>) : (List<City>) -> Unit {
    override fun invoke(cities: List<City>) {
        // Forwards the converted list to the listener unchanged.
        listener.accept(cities)
    }
}
