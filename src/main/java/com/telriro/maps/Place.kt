package com.telriro.maps

import android.location.Location
import android.os.Parcelable
import com.telriro.maps.adapter.LocationFactory
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A point shown on the map as a marker (a pickup point). It is Parcelable because it travels as
 * the marker's tag in a Bundle.
 */
@Parcelize
data class Place(
    val id: Int,
    val title: String?,
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    @IgnoredOnParcel
    val location: Location
        get() = LocationFactory.create(latitude, longitude)
}
