/*
 * Function object that maps one CityStored to a City by calling its convertToCity.
 */
package com.telriro.db

import com.telriro.db.tables.CityStored
import com.telriro.network.model.City

internal object CityStoredToCity: (CityStored) -> City {
    override fun invoke(cityStored: CityStored): City {
        return cityStored.convertToCity()
    }
}
