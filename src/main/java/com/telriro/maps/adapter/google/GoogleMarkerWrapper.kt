/*
 * Wraps a possibly null SDK Marker and exposes its tag, which is null when there is no marker.
 */
package com.telriro.maps.adapter.google

import com.google.android.gms.maps.model.Marker
import com.telriro.maps.adapter.MarkerAdapter

class GoogleMarkerWrapper(
    marker: Marker?
) : MarkerAdapter<Marker>(marker) {
    override fun getTag(): Any? = marker?.tag
}
