// Stand-in for play-services-maps (com.google.android.gms.maps.model.VisibleRegion) in this
// project, not the real library. Holds only the bounding box of the visible area.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
