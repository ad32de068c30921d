/*
 * Bridges Google Maps SDK callbacks to the app's MapAdapterDelegate. The SDK calls onMapReady
 * first. That call wraps the GoogleMap in a GoogleMapWrapper stored in mapView, hides the toolbar
 * and zoom controls, and registers this object for camera, marker, info-window and polygon events.
 * Because the listeners are attached only there, mapView is already set when any later callback
 * fires. Each callback forwards mapView, plus a wrapped marker, polygon or the current camera
 * position, to the optional delegate.
 */
package com.telriro.maps.adapter.google

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.GoogleMap.OnPolygonClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.telriro.maps.adapter.Map
import com.telriro.maps.adapter.MapAdapter
import com.telriro.maps.adapter.MapAdapterDelegate
import com.telriro.ui.mapsflow.MapState

class GoogleMapAdapterDelegate(
    private val mapState: MapState,
    private val delegate: MapAdapterDelegate?
) :
    OnMapReadyCallback,
    OnCameraMoveStartedListener,
    OnCameraMoveListener,
    OnCameraIdleListener,
    OnMarkerClickListener,
    OnInfoWindowClickListener,
    OnPolygonClickListener,
    MapAdapter {
    /**
     * Null until onMapReady runs; callers reach the wrapped map through MapAdapter.
     */
    override  var mapView: Map<*>? = null

    override fun onMapReady(map: GoogleMap) {
        /**
         * Wrap map
         */
        mapView = GoogleMapWrapper(map, mapState)

        (mapView as? GoogleMapWrapper)?.mapView?.let {
            it.uiSettings.isMapToolbarEnabled = false
            it.uiSettings.isZoomControlsEnabled = false
            it.setOnPolygonClickListener(this)
            it.setOnCameraMoveStartedListener(this)
            it.setOnCameraMoveListener(this)
            it.setOnCameraIdleListener(this)
            it.setOnMarkerClickListener(this)
            it.setOnInfoWindowClickListener(this)
        }

        // The delegate is told only after the listeners are attached, so it receives a fully
        // configured map.
        delegate?.onMapReady(mapView)
    }

    //// CAMERA
    override fun onCameraMoveStarted(reason: Int) {
        // 1 is the SDK's REASON_GESTURE constant, so the flag is true only for user-driven moves,
        // not API or developer animations.
        delegate?.onCameraMoveStarted(mapView, reason == 1)
    }

    override fun onCameraMove() {
        // The wrapper builds the position on each read, converting the SDK target to a Location
        // plus zoom.
        mapView?.cameraPosition?.let {
            delegate?.mapViewDidChangePosition(
                mapView, it
            )
        }
    }

    override fun onCameraIdle() {
        mapView?.cameraPosition?.let {
            delegate?.mapViewIdleAtPosition(
                mapView, it
            )
        }
    }

    //// END CAMERA

    /////// TAPPING
    override fun onMarkerClick(p0: Marker): Boolean {
        // Returning false when there is no delegate lets the SDK run its default marker handling:
        // centering and opening the info window.
        return delegate?.mapViewDidTapMarker(mapView, GoogleMarkerWrapper(p0)) ?: false
    }

    override fun onInfoWindowClick(p0: Marker) {
        delegate?.mapViewDidTapInfoWindow(mapView, GoogleMarkerWrapper(p0))
    }

    override fun onPolygonClick(p0: Polygon) {
        delegate?.mapViewDidTapPolygon(mapView, GooglePolygonWrapper(p0))
    }
    ///// END TAPPING
}
