package com.telriro.ui.mapsflow

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's part: Google Play services are installed and usable, as on a device that has them. */
@Implements(GoogleApiAvailability::class)
class PlayServicesPresentShadow {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
