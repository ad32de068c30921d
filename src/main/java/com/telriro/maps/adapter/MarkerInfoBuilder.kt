package com.telriro.maps.adapter

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable

/**
 * Collects a marker's options in a bundle under the keys the map wrappers read.
 */
class MarkerInfoBuilder {
    val bundle = Bundle()

    fun title(value: String?) = bundle.putString("title", value)

    fun description(value: String?) = bundle.putString("description", value)

    fun icon(value: Bitmap?) = bundle.putParcelable("icon", value)

    fun tag(value: Parcelable?) = bundle.putParcelable("tag", value)
}
