// Stand-in for play-services-maps (com.google.android.gms.maps.model.CameraPosition) in this
// project, not the real library. Holds the camera target and zoom only (no tilt or bearing).
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
