/*
 * Implements the app's Map interface on top of a GoogleMap. Camera reads and moves convert between
 * Location and LatLng through the toLocation and toLatLng helpers. Markers and polygons are
 * described by builder lambdas that fill a Bundle. Each Bundle is unpacked by key into SDK
 * options, added to the map, tagged and returned inside a wrapper. Polygons are also recorded in
 * allocatedPolygons so clearPolygons can remove them later, while markers are not tracked.
 */
package com.telriro.maps.adapter.google

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Parcelable
import android.view.View
import androidx.annotation.RawRes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.telriro.maps.Place
import com.telriro.maps.adapter.Map
import com.telriro.maps.adapter.Map.BoundingBox
import com.telriro.maps.adapter.Map.CameraPositionAdapter
import com.telriro.maps.adapter.MapInfoWindow
import com.telriro.maps.adapter.MarkerAdapter
import com.telriro.maps.adapter.MarkerInfoBuilder
import com.telriro.maps.adapter.PolygonAdapter
import com.telriro.maps.adapter.PolygonInfoBuilder
import com.telriro.maps.adapter.toLatLng
import com.telriro.maps.adapter.toLocation
import com.telriro.ui.mapsflow.MapState

class GoogleMapWrapper(
    override val mapView: GoogleMap,
    override var mapState: MapState
) : Map<GoogleMap> {
    /**
     * Holds every polygon made by addPolygon so clearPolygons can remove them; removePolygon on
     * its own leaves the entry in this list.
     */
    private val allocatedPolygons = mutableListOf<PolygonAdapter<*>>()
    override val visibleBoundingBox: BoundingBox
        get() {
            // Corners come from the projection's visible region at call time, so the box follows
            // the camera.
            val r = BoundingBox(
                mapView.projection.visibleRegion.latLngBounds.northeast.toLocation(),
                mapView.projection.visibleRegion.latLngBounds.southwest.toLocation()
            )
            return r
        }
    override val cameraPosition: CameraPositionAdapter
        get() {
            return CameraPositionAdapter(
                location = mapView.cameraPosition.target.toLocation(),
                zoom = mapView.cameraPosition.zoom
            )
        }

    override fun moveCameraTo(position: CameraPositionAdapter?, animated: Boolean) {
        // A null position is ignored instead of failing.
        position ?: return
        val update = CameraUpdateFactory.newLatLngZoom(position.location.toLatLng(), position.zoom)
        mapView.apply {
            if (animated) {
                animateCamera(update)
            } else {
                moveCamera(update)
            }
        }
    }

    override fun moveCameraToBounds(bounds: List<Location>?, animated: Boolean) {
        bounds ?: return
        // Each location widens the box; with an empty list the builder holds no points and build
        // throws.
        val builder = LatLngBounds.builder()
        for (tap in bounds) {
            builder.include(tap.toLatLng())
        }
        val bound = builder.build()

        // PADDING is in pixels and keeps the outermost points away from the view edges.
        val update = CameraUpdateFactory.newLatLngBounds(bound, PADDING)

        mapView.apply {
            if (animated) {
                animateCamera(update)
            } else {
                moveCamera(update)
            }
        }
    }

    override fun provideMapInfoWindow(view: View?) {
        // One view is shared by every marker and is refilled from the marker's Place tag each time
        // the SDK asks for a window.
        mapView.setInfoWindowAdapter(object : InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return marker.tag?.let {
                    // A missing tag, or one that is not a Place, returns null so the SDK falls
                    // back to getInfoContents.
                    val place = it as? Place ?: return null
                    (view as? MapInfoWindow)?.customize(place)
                    view
                }
            }

            override fun getInfoContents(marker: Marker): View? {
                // Null here makes the SDK draw its default info window.
                return null
            }
        })
    }

    override fun clearMap() {
        mapView.clear()
    }

    override fun clearPolygons() {
        // Only the SDK objects are removed inside the loop; the list is emptied afterwards so it
        // is not changed during iteration.
        allocatedPolygons.forEach {
            removePolygon(it)
        }
        allocatedPolygons.clear()
    }

    override fun removePolygon(polygon: PolygonAdapter<*>?) {
        (polygon as? GooglePolygonWrapper)?.polygon?.remove()
    }

    override fun removeMarker(marker: MarkerAdapter<*>?) {
        (marker as? GoogleMarkerWrapper)?.marker?.remove()
    }

    override fun addPolygon(polygonInfo: PolygonInfoBuilder.() -> Unit): GooglePolygonWrapper {
        val allocator = PolygonInfoBuilder()
        allocator.polygonInfo()
        val opts = allocator.bundle

        // -1 is the default for a missing key, so the SDK's own colors stay when the builder set
        // none.
        val strokeColor = opts.getInt("stroke_color", -1)
        val fillColor = opts.getInt("fill_color", -1)
        val clickable = opts.getBoolean("clickable", false)
        // API 33 added the class-typed getParcelable; older versions use the deprecated untyped
        // call.
        val tag = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            opts.getParcelable(
                "tag",
                Parcelable::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            opts.getParcelable<Parcelable>("tag")
        }
        val bounds = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            opts.getParcelableArrayList(
                "bounds",
                Location::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            opts.getParcelableArrayList<Location>("bounds")
        }

        val polygonOptions = PolygonOptions()
        if (strokeColor != -1) polygonOptions.strokeColor(strokeColor)
        if (fillColor != -1) polygonOptions.fillColor(fillColor)
        polygonOptions.clickable(clickable)
        // Without bounds, no points are added to the polygon.
        bounds?.run {
            polygonOptions.add(*this.map { it.toLatLng() }.toTypedArray())
        }

        val result = mapView.addPolygon(polygonOptions)
        // The tag is stored on the SDK polygon so GooglePolygonWrapper.getTag can return the
        // builder's Parcelable later.
        result.tag = tag
        val wrapper = GooglePolygonWrapper(result)
        allocatedPolygons.add(wrapper)
        return wrapper
    }

    override fun addMarkerAt(position: Location, markerInfo: MarkerInfoBuilder.() -> Unit): GoogleMarkerWrapper {
        val allocator = MarkerInfoBuilder()
        allocator.markerInfo()
        val opts = allocator.bundle

        val title = opts.getString("title")
        val description = opts.getString("description")
        val icon = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            opts.getParcelable(
                "icon",
                Bitmap::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            opts.getParcelable<Bitmap>("icon")
        }
        val tag = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            opts.getParcelable(
                "tag",
                Parcelable::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            opts.getParcelable<Parcelable>("tag")
        }

        val markerOptions = MarkerOptions()
        title?.let {
            markerOptions.title(it)
        }
        description?.let {
            markerOptions.snippet(it)
        }
        // An icon is always set: a null bitmap yields the default pin.
        markerOptions.icon(getImageForMarker(icon))
        markerOptions.position(position.toLatLng())

        val result = mapView.addMarker(markerOptions)
        // addMarker may return null, in which case the wrapper holds no marker and gets no tag.
        result?.tag = tag
        return GoogleMarkerWrapper(result)
    }

    private fun getImageForMarker(icon: Bitmap? = null): BitmapDescriptor {
        // Hue 0 gives the red default pin.
        if (icon == null) return BitmapDescriptorFactory.defaultMarker(0f)!!
        return BitmapDescriptorFactory.fromBitmap(icon)!!
    }

    override fun setMapStyle(context: Context, @RawRes jsonRes: Int): Boolean {
        // Returns the SDK's result, which is false when the style could not be applied.
        return mapView.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, jsonRes))
    }

    companion object {
        /**
         * Padding in pixels used by moveCameraToBounds.
         */
        private const val PADDING = 80
    }
}
