package com.telriro.maps

import android.location.Location

/**
 * One delivery zone outline. color is a "#AARRGGBB" or "#RRGGBB" string.
 */
data class MapPolygon(
    val zoneId: Int?,
    val title: String?,
    val color: String,
    val coordinates: List<Location>
)
