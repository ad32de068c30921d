package com.telriro.maps.adapter

import com.telriro.maps.adapter.Map.CameraPositionAdapter

/**
 * Receives the map's events, each with the wrapped map it came from.
 */
interface MapAdapterDelegate {
    fun onMapReady(map: Map<*>?)

    /**
     * byUser is true when a gesture moved the camera.
     */
    fun onCameraMoveStarted(map: Map<*>?, byUser: Boolean)
    fun mapViewDidChangePosition(map: Map<*>?, position: CameraPositionAdapter)
    fun mapViewIdleAtPosition(map: Map<*>?, position: CameraPositionAdapter)

    /**
     * Returns true when the tap is consumed, so the map's default behavior is skipped.
     */
    fun mapViewDidTapMarker(map: Map<*>?, marker: MarkerAdapter<*>): Boolean
    fun mapViewDidTapInfoWindow(map: Map<*>?, marker: MarkerAdapter<*>)
    fun mapViewDidTapPolygon(map: Map<*>?, polygon: PolygonAdapter<*>)
}
