/*
 * Defines the resolver contract: callers set a delegate, start (auto-cancel by default) and stop,
 * and get either a location or unavailability.
 */
package com.telriro.location

import android.location.Location
import java.lang.ref.WeakReference

interface LocationResolverInterface {
    var delegate: WeakReference<LocationResolverDelegate>?

    fun startResolver(autoCancelable: Boolean = true)
    fun stopResolver()

    interface LocationResolverDelegate {
        fun onLocationUnavailable()
        fun onNewLocationReceived(location: Location)
    }
}
