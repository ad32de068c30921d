package com.telriro.maps.adapter

import android.location.Location
import com.telriro.maps.Place
import com.telriro.permissions.PermissionLauncher

/**
 * What the map helper reports to its screen.
 */
interface MapListener {
    /**
     * Receives the results of the location permission requests the helper makes.
     */
    val delegate: PermissionLauncher.PermissionResultDelegate

    fun onMapReady()
    fun onBalloonClicked(place: Place?)

    /**
     * Called when the camera comes to rest. center is null when the map is not ready.
     */
    fun onCameraMoved(visiblePlaces: List<Place>, center: Location?)
}
