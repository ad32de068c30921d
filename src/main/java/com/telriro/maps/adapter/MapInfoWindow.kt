package com.telriro.maps.adapter

import com.telriro.maps.Place

/**
 * A view shown as a marker's info window; it is filled with the marker's place before it shows.
 */
interface MapInfoWindow {
    fun customize(place: Place)
}
