/*
 * Maps a stored city row to a network City by calling convertToCity, whose result may be null.
 */
package com.telriro.db

import com.telriro.db.tables.CityStored
import com.telriro.network.model.City

class DataLayerImplGetCurrentCityMapper :
    Function1<CityStored, City?> {
    override fun invoke(stored: CityStored): City? = stored.convertToCity()
}
