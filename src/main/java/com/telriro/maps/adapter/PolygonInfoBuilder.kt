package com.telriro.maps.adapter

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.ColorInt

/**
 * Collects a polygon's options in a bundle under the keys the map wrappers read.
 */
class PolygonInfoBuilder {
    val bundle = Bundle()

    fun strokeColor(@ColorInt value: Int) = bundle.putInt("stroke_color", value)

    fun fillColor(@ColorInt value: Int) = bundle.putInt("fill_color", value)

    fun clickable(value: Boolean) = bundle.putBoolean("clickable", value)

    fun tag(value: Parcelable?) = bundle.putParcelable("tag", value)

    fun bounds(value: List<Location>) = bundle.putParcelableArrayList("bounds", ArrayList(value))
}
