// Stand-in for play-services-maps (com.google.android.gms.maps.model.BitmapDescriptorFactory) in
// this project, not the real library. Makes BitmapDescriptor holders; loads and draws nothing.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, hue);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image, 0f);
    }
}
