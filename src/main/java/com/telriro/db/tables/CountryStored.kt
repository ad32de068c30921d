/*
 * Converts countries between the network Country model and the CountryStored row, copying id and
 * name unchanged in both directions.
 */
package com.telriro.db.tables

import com.telriro.network.model.Country

class CountryStored(
        var id: Long,
        var name: String?) {

    fun convertToCountry(): Country {
        return Country(id, name)
    }

    companion object {

        /**
         * Both list helpers keep input order, give an empty list for empty input, and let a null
         * name pass through.
         */
        fun convertListToCountries(countriesStored: List<CountryStored>): List<Country> {
            val countries = ArrayList<Country>()
            for (countryStored in countriesStored) countries.add(countryStored.convertToCountry())
            return countries
        }

        fun convertListToStored(countries: List<Country>): List<CountryStored> {
            val countriesStored = ArrayList<CountryStored>()
            for (country in countries) countriesStored.add(convertFromCountry(country))
            return countriesStored
        }

        private fun convertFromCountry(country: Country): CountryStored {
            return CountryStored(country.id, country.name)
        }
    }
}
