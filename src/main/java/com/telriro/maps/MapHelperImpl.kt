package com.telriro.maps

import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import androidx.core.content.ContextCompat
import com.telriro.ApplicationProvider
import com.telriro.location.LocationResolver
import com.telriro.location.LocationResolverInterface
import com.telriro.maps.adapter.Map
import com.telriro.maps.adapter.Map.CameraPositionAdapter
import com.telriro.maps.adapter.MapAdapterDelegate
import com.telriro.maps.adapter.MapListener
import com.telriro.maps.adapter.MarkerAdapter
import com.telriro.maps.adapter.PolygonAdapter
import com.telriro.permissions.PermissionLauncher
import com.telriro.scope.getAnnotation
import com.telriro.ui.AppActivity
import java.lang.ref.WeakReference

/**
 * Draws the delivery zones, the places and the address marker on the map it is handed in
 * onMapReady, and reports the map's events to the listener. What is asked for before the map is
 * ready is kept and drawn once it is. "My location" asks for the location permission through the
 * activity's PermissionLauncher (the result goes to permissionResultDelegate, which calls
 * onSuccessPermission) and then moves the camera to the fix from LocationResolver.
 */
class MapHelperImpl(
    private val initialLocation: Location?,
    isMerchantFlow: Boolean,
    private val permissionResultDelegate: PermissionLauncher.PermissionResultDelegate,
    private val listener: MapListener
) : MapHelper, MapAdapterDelegate, LocationResolverInterface.LocationResolverDelegate {

    private var map: Map<*>? = null

    private var polygons: List<MapPolygon> = emptyList()
    private var polygonsShown = false
    private var places: List<Place> = emptyList()
    private var placesShown = false
    private val placeMarkers = mutableListOf<MarkerAdapter<*>>()
    private var addressLocation: Location? = null
    private var addressMarker: MarkerAdapter<*>? = null

    private var myLocation: Location? = null
    private var goToMyLocationRequested = false
    /**
     * Made on the first location request and reused; it holds this helper only weakly.
     */
    private var locationResolver: LocationResolver? = null

    private val permissionLauncher: PermissionLauncher by lazy {
        ApplicationProvider.scopeProvider
            .provide(PermissionLauncher::class.java, getAnnotation(AppActivity::class.java).key)
    }

    override fun onSuccessPermission() {
        val resolver = locationResolver ?: LocationResolver(null).also {
            it.delegate = WeakReference(this)
            locationResolver = it
        }
        resolver.startResolver()
    }

    /**
     * Fetches the current location at once when the permission is already granted, so "my
     * location" can move the camera without asking again.
     */
    override fun subscribeToLocationChange() {
        if (hasLocationPermission()) onSuccessPermission()
    }

    override fun goToMyLocation() {
        myLocation?.let {
            goToLocation(it)
            return
        }
        goToMyLocationRequested = true
        permissionLauncher.requestPermission(
            arrayOf(
                PermissionLauncher.Permission.ACCESS_FINE_LOCATION.permissionName,
                PermissionLauncher.Permission.ACCESS_COARSE_LOCATION.permissionName
            ),
            permissionResultDelegate
        )
    }

    override fun goToLocation(location: Location) {
        map?.moveCameraTo(CameraPositionAdapter(location, ADDRESS_ZOOM), true)
    }

    /**
     * Returns null when the map is not ready or there is no location to center on.
     */
    override fun centerCameraIfPossible(animate: Boolean): Unit? {
        val map = map ?: return null
        val location = initialLocation ?: return null
        return map.moveCameraTo(CameraPositionAdapter(location, MapHelper.CITY_ZOOM.toFloat()), animate)
    }

    override fun showPolygons(show: Boolean, polygons: List<MapPolygon>) {
        this.polygons = polygons
        polygonsShown = show
        drawPolygons()
    }

    override fun showPlaces(show: Boolean, places: List<Place>) {
        this.places = places
        placesShown = show
        drawPlaces()
    }

    override fun moveAddressMarker(location: Location) {
        addressLocation = location
        drawAddressMarker()
    }

    // region MapAdapterDelegate
    override fun onMapReady(map: Map<*>?) {
        this.map = map
        map ?: return
        centerCameraIfPossible(false)
        drawPolygons()
        drawPlaces()
        drawAddressMarker()
        listener.onMapReady()
    }

    override fun onCameraMoveStarted(map: Map<*>?, byUser: Boolean) {
        // A gesture overrides a pending "my location" move.
        if (byUser) goToMyLocationRequested = false
    }

    override fun mapViewDidChangePosition(map: Map<*>?, position: CameraPositionAdapter) {
    }

    override fun mapViewIdleAtPosition(map: Map<*>?, position: CameraPositionAdapter) {
        val box = map?.visibleBoundingBox
        val visiblePlaces = if (placesShown && box != null) places.filter { box.contains(it.location) } else emptyList()
        listener.onCameraMoved(visiblePlaces, position.location)
    }

    override fun mapViewDidTapMarker(map: Map<*>?, marker: MarkerAdapter<*>): Boolean = false

    override fun mapViewDidTapInfoWindow(map: Map<*>?, marker: MarkerAdapter<*>) {
        listener.onBalloonClicked(marker.getTag() as? Place)
    }

    override fun mapViewDidTapPolygon(map: Map<*>?, polygon: PolygonAdapter<*>) {
    }
    // endregion

    // region LocationResolverDelegate
    override fun onLocationUnavailable() {
        goToMyLocationRequested = false
    }

    override fun onNewLocationReceived(location: Location) {
        myLocation = location
        if (goToMyLocationRequested) {
            goToMyLocationRequested = false
            goToLocation(location)
        }
    }
    // endregion

    private fun drawPolygons() {
        val map = map ?: return
        map.clearPolygons()
        if (!polygonsShown) return
        polygons.forEach { polygon ->
            val fill = Color.parseColor(polygon.color)
            map.addPolygon {
                fillColor(fill)
                strokeColor(fill or OPAQUE)
                clickable(false)
                bounds(polygon.coordinates)
            }
        }
    }

    private fun drawPlaces() {
        val map = map ?: return
        placeMarkers.forEach { map.removeMarker(it) }
        placeMarkers.clear()
        if (!placesShown) return
        places.forEach { place ->
            placeMarkers.add(map.addMarkerAt(place.location) {
                title(place.title)
                tag(place)
            })
        }
    }

    private fun drawAddressMarker() {
        val map = map ?: return
        val location = addressLocation ?: return
        map.removeMarker(addressMarker)
        addressMarker = map.addMarkerAt(location) {}
    }

    private fun hasLocationPermission(): Boolean {
        val context = ApplicationProvider.appContext
        return listOf(
            PermissionLauncher.Permission.ACCESS_FINE_LOCATION,
            PermissionLauncher.Permission.ACCESS_COARSE_LOCATION
        ).any {
            ContextCompat.checkSelfPermission(context, it.permissionName) == PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {
        private const val ADDRESS_ZOOM = 16f
        private const val OPAQUE = 0xFF shl 24
    }
}
