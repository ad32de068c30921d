/*
 * Holds a postal address whose fields are all optional, plus coordinates, and turns it into
 * display text, a map location and an Android Parcel. Gson field names come from the annotation
 * and the CodingKeys enum, and Parcel data comes from the hand-written writeToParcel and Creator.
 * Those two must move the fields in the same fixed order, with a presence flag before each
 * nullable number. An id of -1 marks an address that is not stored, and addresses built from a
 * suggestion always start with that id.
 */
package com.telriro.network.model

import android.content.res.Resources
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telriro.R
import com.telriro.maps.adapter.LocationFactory
import com.telriro.util.Codable
import com.telriro.util.CodingKey

data class Address constructor(
    var id: Long = EMPTY_ADDRESS_ID,
    var city: String? = null,
    var street: String? = null,
    var house: String? = null,
    var entrance: String? = null,
    var apartment: String? = null,
    var floor: Int? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    @SerializedName("address") var addressDescription: String? = null
) : Codable(), Parcelable {
    enum class AddressUnit {
        APARTMENT,
        ENTRANCE,
        FLOOR
    }

    enum class CodingKeys {
        @CodingKey(serializableField = "id") ID,
        @CodingKey(serializableField = "city") CITY,
        @CodingKey(serializableField = "street") STREET,
        @CodingKey(serializableField = "house") HOUSE,
        @CodingKey(serializableField = "entrance") ENTRANCE,
        @CodingKey(serializableField = "apartment") APARTMENT,
        @CodingKey(serializableField = "floor") FLOOR,
        @CodingKey(serializableField = "latitude") LATITUDE,
        @CodingKey(serializableField = "longitude") LONGITUDE,
        @CodingKey(serializableField = "addressDescription") ADDRESS_DESCRIPTION
    }

    /**
     * Computed again on every access, and null unless both coordinates are set.
     */
    val location: Location? get() {
        return if (latitude != null && longitude != null) {
            LocationFactory.create(latitude!!, longitude!!)
        } else {
            null
        }
    }

    /**
     * Runs the handler only for non-null text that has at least one non-whitespace character.
     */
    private fun String?.ifNotBlank(handler: (String) -> Unit) {
        if (!isNullOrBlank()) {
            handler(this)
        }
    }

    /**
     * Builds display text, for example city "Kyiv", street "Main", house "5", floor 3 gives "Kyiv,
     * Main, 5, " followed by the formatted floor resource. Apartment, entrance and floor are added
     * only when a street is present. A city with no street leaves a trailing ", ".
     */
    fun getFullAddress(res: Resources, fullCityName: String? = null): String {
        val addressBuilder = StringBuilder()
        // A caller-supplied full city name takes the place of the stored city.
        val city = fullCityName ?: city
        if (!city.isNullOrEmpty()) {
            addressBuilder.append(city).append(", ")
        }
        if (!street.isNullOrEmpty()) {
            addressBuilder.append(street).append(", ")
            if (!house.isNullOrEmpty()) {
                addressBuilder.append(house)
            }
            apartment.ifNotBlank { apartment ->
                addressBuilder.append(", ").append(String.format(res.getString(R.string.apartment_abbr), apartment))
            }
            entrance.ifNotBlank { entrance ->
                addressBuilder.append(", ").append(String.format(res.getString(R.string.entrance_abbr), entrance))
            }
            floor?.also {
                addressBuilder.append(", ").append(String.format(res.getString(R.string.floor_abbr), it))
            }
        }
        return addressBuilder.toString()
    }

    /**
     * Fills the description only while it is null, so an existing value, even an empty one, is
     * kept. Unit details are never included.
     */
    fun constructAddressDescription(fullCityName: String?) {
        if (addressDescription == null) {
            val res = StringBuilder()
            val city = fullCityName ?: city
            if (!city.isNullOrEmpty()) {
                res.append(city).append(", ")
            }
            if (!street.isNullOrEmpty()) {
                res.append(street).append(", ")
                if (!house.isNullOrEmpty()) {
                    res.append(house)
                }
            }
            addressDescription = res.toString()
        }
    }

    /**
     * Looks only at the sentinel id, so an address with every field filled but no id still counts
     * as empty.
     */
    fun isEmpty(): Boolean {
        return id == EMPTY_ADDRESS_ID
    }

    /**
     * Checks for null only, so empty strings pass. Entrance, apartment and floor are not required.
     */
    fun isValid(): Boolean {
        return city != null && street != null && house != null && latitude != null && longitude != null
    }

    override fun describeContents() = 0

    /**
     * Nullable numbers are written as an int flag (0 absent, 1 present) followed by the value only
     * when present, so the reader can rebuild nulls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(house)
        parcel.writeString(entrance)
        parcel.writeString(apartment)
        // The local copy lets the mutable property be smart-cast to a non-null value.
        val floor = floor
        if (floor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(floor)
        }
        val latitude = latitude
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        val longitude = longitude
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(addressDescription)
    }

    class Creator : Parcelable.Creator<Address> {
        /**
         * Reads in exactly the write order, and Kotlin evaluates the arguments left to right, so
         * each flag is consumed before its value.
         */
        override fun createFromParcel(parcel: Parcel) =
            Address(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<Address?>(size)
    }

    companion object {
        /**
         * Default id for addresses that have no identifier yet.
         */
        private const val EMPTY_ADDRESS_ID = -1L

        /**
         * Exposed as a static Java field so the Android framework can find the Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()

        /**
         * Returns null for a null suggestion. Otherwise it copies the location fields, while
         * entrance, apartment and floor stay null and the id stays at the sentinel.
         */
        fun from(suggest: AddressSuggestion?): Address? {
            return suggest?.let {
                Address(
                    city = it.city,
                    street = it.street,
                    house = it.house,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    addressDescription = it.address
                )
            }
        }
    }
}
