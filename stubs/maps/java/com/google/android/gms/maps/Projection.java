// Stand-in for play-services-maps (com.google.android.gms.maps.Projection) in this project, not the
// real library. Only the visible region, computed by GoogleMap from camera, zoom and view size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion visibleRegion;

    Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
