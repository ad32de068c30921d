package com.telriro.db

import com.telriro.db.tables.CityStored
import com.telriro.network.model.City

// Custom lambda for converting CityStored list to City list
class CitiesSorter(private val receiver: CityStored.Companion) : (List<CityStored>) -> List<City> {
    override fun invoke(cities: List<CityStored>): List<City> {
        // Sorting, filtering and conversion all happen in the companion's
        // sortFilterThrashAndConvert.
        return receiver.sortFilterThrashAndConvert(cities)
    }
}
