/*
 * Fetches one device location and passes it to a weakly held delegate through
 * Dispatching.mainAsync. startResolver subscribes to the optional lifecycle, may arm a 5-second
 * timer that reports failure, and calls connect. connect works only while active and when
 * LocationUtils.isGMSAvailable is true. It first uses a recent last-known fix; otherwise it asks
 * the best provider for a current location (API 30+) or for updates. onPause disconnects, onResume
 * reconnects while started, and stopResolver undoes all of it; a delivery or a failure cancels the
 * timer.
 */
package com.telriro.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.telriro.ApplicationProvider
import com.telriro.location.LocationResolverInterface.LocationResolverDelegate
import com.telriro.util.Dispatching
import com.telriro.util.Logger
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class LocationResolver(private val lifecycle: Lifecycle?) : LocationResolverInterface, DefaultLifecycleObserver, LocationListener {

    companion object {
        private const val MIN_LOCATION_TIME_REQUEST_MS = 1000L
        private const val MIN_LOCATION_DISTANCE_REQUEST_M = 1F
        private const val TIMER_DELAY_MS = 5000L
        private const val UP_TO_DATE_LOCATION_TIME_MS = 2 * 60 * 1000
    }

    /**
     * Held weakly, so the resolver does not keep the delegate alive; callbacks are dropped once it
     * is collected.
     */
    override var delegate: WeakReference<LocationResolverDelegate>? = null
    /**
     * Created lazily in connect and cleared in disconnect, so each reconnect fetches the system
     * service again.
     */
    private var locationManagerRef: LocationManager? = null
    private var started = false
    private var timer: Timer? = null
    private var cancellationSignal: CancellationSignal? = null
    /**
     * False while the lifecycle is paused or unsubscribed, which makes connect do nothing.
     */
    private var active: Boolean = true

    override fun startResolver(autoCancelable: Boolean) {
        Logger.d(message = "Launching resolver...")
        // Guards against adding the lifecycle observer twice when start is called repeatedly.
        if (!started) {
            lifeCycleSubscribe()
            started = true
        }

        // Unless a delivery or failure cancels it first, the timer reports unavailability after
        // 5000 ms.
        if (autoCancelable) {
            deferAction {
                onLocationUnavailableBehavior()
            }
        }
        connect()
    }

    override fun stopResolver() {
        Logger.d(message = "Disconnected.")
        started = false
        lifecycleUnsubscribe()
        cancelTimer()
        disconnect()
    }

    // region [------ Lifecycle subscribe ------]
    override fun onResume(owner: LifecycleOwner) {
        active = true
        if (started) {
            connect()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        active = false
        disconnect()
    }

    private fun lifeCycleSubscribe() {
        // With a lifecycle, the resolver is active only if the lifecycle is already resumed;
        // otherwise connect waits for onResume.
        active = if (lifecycle != null) {
            lifecycle.addObserver(this)
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        } else {
            true
        }
    }

    private fun lifecycleUnsubscribe() {
        active = if (lifecycle != null) {
            lifecycle.removeObserver(this)
            false
        } else {
            true
        }
    }
    // endregion [------------------------------]

    // region [------ Behavior functions ------]
    private fun onLocationUnavailableBehavior() {
        Dispatching.mainAsync {
            Logger.d(message = "Something goes wrong...")
            delegate?.get()?.onLocationUnavailable()
            cancelTimer()
        }
    }

    private fun onNewLocationBehavior(location: Location) {
        Dispatching.mainAsync {
            Logger.d(message = "got new location")
            delegate?.get()?.onNewLocationReceived(location)
            cancelTimer()
        }
    }
    // endregion [------------------------------]

    private fun connect() {
        if (active) {
            Logger.d(message = "Connecting...try to fetch location")

            if (LocationUtils.isGMSAvailable(ApplicationProvider.appContext)) {
                if (locationManagerRef == null) {
                    locationManagerRef = ApplicationProvider.appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                }

                // Fixes at most UP_TO_DATE_LOCATION_TIME_MS (120000 ms) old are delivered at once
                // without querying a provider.
                var previouslySavedLocation = locationManagerRef?.bestRecentlyLastKnownLocation(UP_TO_DATE_LOCATION_TIME_MS)
                // If the last known location is fresh, use it
                if (previouslySavedLocation != null) {
                    onLocationChanged(previouslySavedLocation)
                    return
                }

                locationManagerRef?.bestProvider()?.let { provider ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Cancels any earlier pending request so only one current-location
                        // callback is outstanding.
                        cancellationSignal?.cancel()
                        val signal = CancellationSignal()
                        cancellationSignal = signal
                        locationManagerRef?.getCurrentLocation(provider, signal, MainThreadExecutor()) {
                            // A null result reports unavailability at once instead of waiting for
                            // the timer.
                            it?.let { onLocationChanged(it) } ?: run { onLocationUnavailableBehavior() }
                        }
                    } else {
                        // onLocationChanged removes this listener after the first fix, so in
                        // practice these updates deliver a single location.
                        locationManagerRef?.requestLocationUpdates(provider, MIN_LOCATION_TIME_REQUEST_MS, MIN_LOCATION_DISTANCE_REQUEST_M, this)
                    }
                }
            }
        }
    }

    private fun disconnect() {
        Logger.d(message = "stopLocationService requested")
        // removeUpdates covers the pre-R listener path, while cancelling the signal covers the R+
        // request.
        locationManagerRef?.removeUpdates(this)
        cancellationSignal?.cancel()
        cancellationSignal = null
        locationManagerRef = null
        Logger.d(message = "stopLocationService done")
    }

    private fun deferAction(onTickHandler: () -> Unit) {
        // Only one timer exists at a time; a new call replaces any pending task.
        cancelTimer()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                onTickHandler.invoke()
            }
        }, TIMER_DELAY_MS)
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    override fun onLocationChanged(location: Location) {
        Logger.d(message = "onLocationChanged: $location")
        // The best last-known fix across all providers is the fallback for the received location.
        val redundantLocation: Location? = locationManagerRef?.bestLastKnownLocation()

        // Prefer the last known location only when the received one is not better
        val toPass = if (!location.isBetterThan(redundantLocation) && redundantLocation != null) redundantLocation else location
        onNewLocationBehavior(toPass)
        // Stops further listener updates after the first delivery.
        locationManagerRef?.removeUpdates(this)
    }

    @Deprecated(message = "Needed for HUAWEI")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        // leave blank
    }

    override fun onProviderEnabled(provider: String) {
        // leave blank
    }

    override fun onProviderDisabled(provider: String) {
        // leave blank
    }
}
