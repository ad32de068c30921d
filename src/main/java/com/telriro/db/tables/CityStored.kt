/*
 * Converts cities between the network model City and the CityStored row shape, copying fields
 * one-to-one except the banknote list, which is stored as a serialized string. The companion turns
 * lists of City into rows. For reading, it turns rows back into City objects, puts the two fixed
 * ids first, and drops rows whose hideChildren is false.
 */
package com.telriro.db.tables

import com.telriro.network.model.City
import com.telriro.util.Serializer

/**
 * deliveryTime is the last constructor parameter and has no default, so positional calls must pass
 * it after the defaulted fields.
 */
data class CityStored(
        var id: Long,
        var cityName: String,
        val textId: String,
        val lat: Double?,
        val lon: Double?,
        val parentId: Long?,
        var phone: String?,
        val isChatEnabled: Boolean?,
        val isCallBack: Boolean,
        val isDelivery: Boolean,
        var banknotes: String?,
        var region: String?,
        val hideChildren: Boolean,
        val emailGate: String?,
        val countryId: Long,
        val hasPromocodes: Boolean,
        val onlyCash: Boolean,
        val isPickup: Boolean,
        var isSelected: Boolean = false,
        var is24HourCall: Boolean = false,
        var callTimeFrom: String? = null,
        var callTimeTo: String? = null,
        var minDeliveryCart: Float = 0f,
        var isMinDeliveryCartAvailable: Boolean = false,
        var deliveryTime: Int?) {

    fun convertToCity(): City {
        // Arguments are positional, so their order must match City's constructor, where
        // deliveryTime comes before isSelected rather than last as in this class.
        return City(id,
                cityName,
                textId,
                lat,
                lon,
                parentId,
                phone,
                isChatEnabled,
                isCallBack,
                isDelivery,
                Serializer.deserializeListOfInts(banknotes),
                region,
                hideChildren,
                emailGate,
                countryId,
                hasPromocodes,
                onlyCash,
                isPickup,
                deliveryTime,
                isSelected,
                is24HourCall,
                callTimeFrom,
                callTimeTo,
                minDeliveryCart,
                isMinDeliveryCartAvailable
        )
    }

    companion object {

        private const val SPB_ID = 4L
        private const val MSK_ID = 41L

        fun convertListToStored(cities: List<City>): List<CityStored> {
            val citiesStored = ArrayList<CityStored>()
            for (city in cities) citiesStored.add(convertFromCity(city))
            return citiesStored
        }

        fun convertFromCity(city: City): CityStored {
            // The isChatEnabled == true comparison turns a null flag into false, so rows built
            // here never hold null for it. Banknotes go through serializeList so that
            // deserializeListOfInts can read them back.
            return CityStored(city.id,
                    city.cityName,
                    city.textId,
                    city.lat,
                    city.lon,
                    city.parentId,
                    city.phone,
                    city.isChatEnabled == true,
                    city.isCallBack,
                    city.isDelivery,
                    Serializer.serializeList(city.banknotes),
                    city.region,
                    city.hideChildren,
                    city.emailGate,
                    city.countryId,
                    city.hasPromocodes,
                    city.onlyCash,
                    city.isPickup,
                    city.isSelected,
                    city.is24HourCall,
                    city.callTimeFrom,
                    city.callTimeTo,
                    city.minDeliveryCart,
                    city.isMinDeliveryCartAvailable,
                    city.deliveryTime
            )
        }

        /**
         * Конвертирует хранилищный список городов, поднимает вверх Спб и Мск и избавляется от
         * ненужных городов
         */
        fun sortFilterThrashAndConvert(citiesStored: List<CityStored>): List<City> {
            var spb: City? = null
            var msk: City? = null
            val citiesActual = ArrayList<City>()
            // Rows with id SPB_ID or MSK_ID are kept whatever hideChildren says, and a repeated id
            // keeps only its later row. For example, rows SPB_ID, A and B, where only B has
            // hideChildren true, give [SPB_ID, B].
            for (cityStored in citiesStored) {
                when {
                    cityStored.id == SPB_ID -> spb = cityStored.convertToCity()
                    cityStored.id == MSK_ID -> msk = cityStored.convertToCity()
                    cityStored.hideChildren -> citiesActual.add(cityStored.convertToCity())
                }
            }
            // City's natural ordering sorts only the other cities, so it never moves the two fixed
            // ids.
            citiesActual.sort()
            val sortedCities = ArrayList<City>()
            // SPB_ID goes first, then MSK_ID; a missing one is skipped, and empty input returns an
            // empty list.
            spb?.let { sortedCities.add(it) }
            msk?.let { sortedCities.add(it) }
            sortedCities.addAll(citiesActual)
            return sortedCities
        }
    }
}
