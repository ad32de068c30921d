package com.telriro.db

import com.telriro.db.tables.CityStored
import com.telriro.network.model.City

// Custom lambda for converting CityStored list to City list
class CitiesForCountrySorter(private val receiver: CityStored.Companion) : (List<CityStored>) -> List<City> {
    override fun invoke(cities: List<CityStored>): List<City> {
        // Same conversion as CitiesSorter; both delegate to sortFilterThrashAndConvert.
        return receiver.sortFilterThrashAndConvert(cities)
    }
}
