/*
 * Builds android Location objects with one fixed provider name and converts both ways between them
 * and the map library's LatLng.
 */
package com.telriro.maps.adapter

import android.location.Location
import com.google.android.gms.maps.model.LatLng

object LocationFactory {
    private const val PROVIDER = "map"

    fun create(lat: Double, lng: Double): Location = Location(PROVIDER).apply {
        latitude = lat
        longitude = lng
    }
}

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.toLocation(): Location = LocationFactory.create(latitude, longitude)
