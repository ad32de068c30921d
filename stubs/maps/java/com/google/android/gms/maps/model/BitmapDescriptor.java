// Stand-in for play-services-maps (com.google.android.gms.maps.model.BitmapDescriptor) in this
// project, not the real library. An opaque marker image: a bitmap, or a default pin of a hue.
// Nothing is drawn with it.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
