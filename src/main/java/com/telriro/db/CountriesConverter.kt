package com.telriro.db

import com.telriro.db.tables.CountryStored
import com.telriro.network.model.Country

// Custom lambda for converting CountryStored list to Country list
class CountriesConverter(private val receiver: CountryStored.Companion) : (List<CountryStored>) -> List<Country> {
    override fun invoke(countries: List<CountryStored>): List<Country> {
        // The companion's convertListToCountries decides all conversion rules, including for an
        // empty list.
        return receiver.convertListToCountries(countries)
    }
}
