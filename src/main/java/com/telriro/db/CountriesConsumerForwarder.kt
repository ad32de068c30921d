package com.telriro.db

import com.telriro.network.model.Country

import io.reactivex.functions.Consumer

// Custom lambda for getCountries - forwards to listener
class CountriesConsumerForwarder(private val listener: Consumer<List<Country>>) : (List<Country>) -> Unit {
    override fun invoke(countries: List<Country>) {
        // Forwards the converted list to the listener unchanged.
        listener.accept(countries)
    }
}
