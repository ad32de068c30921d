package com.telriro.maps.adapter

import android.content.Context
import android.location.Location
import android.view.View
import androidx.annotation.RawRes
import com.telriro.ui.mapsflow.MapState

/**
 * A map independent of the map provider. T is the provider's own map object.
 */
interface Map<T> {
    val mapView: T
    var mapState: MapState
    val visibleBoundingBox: BoundingBox
    val cameraPosition: CameraPositionAdapter

    fun moveCameraTo(position: CameraPositionAdapter?, animated: Boolean)
    fun moveCameraToBounds(bounds: List<Location>?, animated: Boolean)
    fun provideMapInfoWindow(view: View?)
    fun clearMap()
    fun clearPolygons()
    fun removePolygon(polygon: PolygonAdapter<*>?)
    fun removeMarker(marker: MarkerAdapter<*>?)
    fun addPolygon(polygonInfo: PolygonInfoBuilder.() -> Unit): PolygonAdapter<*>
    fun addMarkerAt(position: Location, markerInfo: MarkerInfoBuilder.() -> Unit): MarkerAdapter<*>
    fun setMapStyle(context: Context, @RawRes jsonRes: Int): Boolean

    /**
     * The visible area, given by its north-east and south-west corners.
     */
    class BoundingBox(val northEast: Location, val southWest: Location) {
        /**
         * Edges count as inside. An area across the 180th meridian (east less than west) wraps.
         */
        fun contains(location: Location): Boolean {
            val inLatitude = location.latitude in southWest.latitude..northEast.latitude
            val inLongitude = if (southWest.longitude <= northEast.longitude) {
                location.longitude in southWest.longitude..northEast.longitude
            } else {
                location.longitude >= southWest.longitude || location.longitude <= northEast.longitude
            }
            return inLatitude && inLongitude
        }
    }

    class CameraPositionAdapter(val location: Location, val zoom: Float)
}
