/*
 * Wraps a possibly null SDK Polygon so callers can read the tag set in addPolygon, or get null
 * when there is none.
 */
package com.telriro.maps.adapter.google

import com.google.android.gms.maps.model.Polygon
import com.telriro.maps.adapter.PolygonAdapter

class GooglePolygonWrapper(
    polygon: Polygon?
) : PolygonAdapter<Polygon>(polygon) {
    override fun getTag(): Any? {
        return polygon?.tag
    }
}
