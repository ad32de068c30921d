// Stand-in for play-services-maps (com.google.android.gms.maps.OnMapReadyCallback) in this
// project, not the real library. Called by SupportMapFragment.getMapAsync with the map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
