/*
 * Mirrors the network Address model as a stored row and converts between the two, for one object
 * or for whole lists element by element.
 */
package com.telriro.db.tables

import com.telriro.network.model.Address

data class AddressStored(
        var id: Long,
        var cityName: String?,
        var street: String?,
        var house: String?,
        var entrance: String?,
        var apartment: String?,
        var floor: Int?,
        val latitude: Double?,
        val longitude: Double?,
        var addressDescription: String? = null
) {
    /**
     * Passes the ten fields by position, so reordering the parameters of this class or of Address
     * would silently swap same-typed values such as street and house.
     */
    fun convertToAddress(): Address {
        return Address(id, cityName, street, house, entrance,
                apartment, floor, latitude, longitude, addressDescription)
    }

    companion object {

        fun convertListToAddresses(addressesStored: List<AddressStored>): List<Address> {
            return addressesStored.map { it.convertToAddress() }
        }

        fun convertListToStored(addresses: List<Address>): List<AddressStored> {
            return addresses.map { convertFromAddress(it) }
        }

        /**
         * Named arguments keep this direction independent of parameter order; here Address.city is
         * the source for cityName.
         */
        fun convertFromAddress(address: Address): AddressStored {
            return AddressStored(
                    id = address.id,
                    cityName = address.city,
                    street = address.street,
                    house = address.house,
                    entrance = address.entrance,
                    apartment = address.apartment,
                    floor = address.floor,
                    latitude = address.latitude,
                    longitude = address.longitude,
                    addressDescription = address.addressDescription
            )
        }
    }
}
