// Stand-in for play-services-maps (com.google.android.gms.maps.CameraUpdate) in this project, not
// the real library. A pending camera change (a point and zoom, or bounds and padding) that
// GoogleMap turns into a camera position with Web Mercator math.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * For bounds, the camera centres on them and zooms so they fit inside the map view less the
     * padding on each side. Before the view has a size, only the centre changes.
     */
    CameraPosition resolve(GoogleMap map) {
        if (bounds == null) {
            return new CameraPosition(target, GoogleMap.clampZoom(zoom));
        }
        double west = GoogleMap.worldX(bounds.southwest.longitude);
        double east = GoogleMap.worldX(bounds.northeast.longitude);
        double north = GoogleMap.worldY(bounds.northeast.latitude);
        double south = GoogleMap.worldY(bounds.southwest.latitude);
        LatLng center = new LatLng(GoogleMap.latitudeOf((north + south) / 2), GoogleMap.longitudeOf((west + east) / 2));

        float newZoom = map.getCameraPosition().zoom;
        int width = map.viewWidth();
        int height = map.viewHeight();
        if (width > 0 && height > 0) {
            double tile = GoogleMap.TILE_DP * map.density();
            double zoomX = GoogleMap.log2(Math.max(1, width - 2 * padding) / ((east - west) * tile));
            double zoomY = GoogleMap.log2(Math.max(1, height - 2 * padding) / ((south - north) * tile));
            newZoom = (float) Math.min(zoomX, zoomY);
        }
        return new CameraPosition(center, GoogleMap.clampZoom(newZoom));
    }
}
