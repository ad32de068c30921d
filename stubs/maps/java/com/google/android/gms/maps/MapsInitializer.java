// Stand-in for play-services-maps (com.google.android.gms.maps.MapsInitializer) in this project,
// not the real library. There is nothing to load, so initialize does nothing.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
