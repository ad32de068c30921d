/*
 * Declares the map operations an implementation supplies: permission callback, location tracking,
 * camera moves, polygon and place overlays, address marker, and a shared zoom constant.
 */
package com.telriro.maps

import android.location.Location

interface MapHelper {
    fun onSuccessPermission()

    fun subscribeToLocationChange()

    fun goToMyLocation()
    fun goToLocation(location: Location)

    fun centerCameraIfPossible(animate: Boolean): Unit?

    fun showPolygons(show: Boolean, polygons: List<MapPolygon>)

    fun showPlaces(show: Boolean, places: List<Place>)

    fun moveAddressMarker(location: Location)

    companion object {
        const val CITY_ZOOM: Int = 9
    }
}
