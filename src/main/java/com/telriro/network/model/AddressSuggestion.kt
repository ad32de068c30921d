/*
 * Holds one address suggestion that Gson parses from JSON, with is_house mapped to isHouse, and
 * passes it between Android components as a Parcelable. Reading from a Parcel goes by position
 * only, so writeToParcel and the Parcel constructor must keep the same field order. location
 * builds a Location only when both coordinates are present.
 */
package com.telriro.network.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telriro.maps.adapter.LocationFactory

data class AddressSuggestion(
    var address: String?,
    var city: String?,
    var street: String?,
    var house: String?,
    var latitude: Double?,
    var longitude: Double?,
    @SerializedName("is_house")
    var isHouse: Boolean?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(address)
            writeString(city)
            writeString(street)
            writeString(house)
            // Nullable values are prefixed with a 0/1 presence flag
            latitude?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
            longitude?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
            isHouse?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Returns null as soon as latitude or longitude is null, without calling LocationFactory.
     */
    val location: Location? get() { return LocationFactory.create(latitude ?: return null, longitude ?: return null) }

    companion object CREATOR : Parcelable.Creator<AddressSuggestion> {
        override fun createFromParcel(parcel: Parcel): AddressSuggestion = AddressSuggestion(parcel)

        override fun newArray(size: Int): Array<AddressSuggestion?> = arrayOfNulls(size)
    }

}
