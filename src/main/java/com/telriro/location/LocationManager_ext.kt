package com.telriro.location

import android.location.Criteria
import android.location.Location
import android.location.LocationManager

/**
 * Returns false for any fix older than timeInterval before now, even when there is no current
 * best. The default window is 2 * 60 * 1000 = 120000 ms.
 */
fun Location.isBetterThan(currentBestLocation: Location?, timeInterval: Int = 2 * 60 * 1000): Boolean {

    val time = time
    if (time < System.currentTimeMillis() - timeInterval) {
        // the location is too old
        return false
    }

    if (currentBestLocation == null) {
        // A new location is always better than no location
        return true
    }

    // Check whether the new location fix is newer or older
    val timeDelta = this.time - currentBestLocation.time
    val isSignificantlyNewer = timeDelta > timeInterval
    val isSignificantlyOlder = timeDelta < -timeInterval
    val isNewer = timeDelta > 0L

    // A fix that is more than the time interval newer than the current location is not considered better
    if (isSignificantlyNewer) {
        return false
        // If the new location is more than the time interval older, it must be worse
    } else if (isSignificantlyOlder) {
        return false
    }

    // Check whether the new location fix is more or less accurate
    val accuracyDelta = accuracy - currentBestLocation.accuracy
    // Accuracy is a radius, so smaller is better, and a tie counts as more accurate. For example,
    // 15f against 20f gives -5f, which wins.
    val isMoreAccurate = accuracyDelta <= 0f
    // Being more than 200 worse blocks the newer-from-the-same-provider path below.
    val isSignificantlyLessAccurate = accuracyDelta > 200f

    // Check if the old and new location are from the same provider
    val isFromSameProvider = provider.equals(currentBestLocation.provider)

    // Determine location quality using a combination of timeliness and accuracy
    return isMoreAccurate || (isNewer && !isSignificantlyLessAccurate && isFromSameProvider)
}

/**
 * With no criteria, asks for a low-power, low-accuracy provider that has no cost. If that gives
 * nothing, falls back to GPS, then network, then passive. Returns null when none of them is
 * enabled.
 */
fun LocationManager.bestProvider(criteria: Criteria? = null): String? {
    var currentCriteria = criteria

    // Построим собственные требования к определению местоположения
    if (currentCriteria == null) {
        currentCriteria = Criteria()
        currentCriteria.accuracy = Criteria.NO_REQUIREMENT
        currentCriteria.powerRequirement = Criteria.POWER_LOW
        currentCriteria.isAltitudeRequired = false
        currentCriteria.isBearingRequired = false
        currentCriteria.isSpeedRequired = false
        currentCriteria.isCostAllowed = false
        currentCriteria.horizontalAccuracy = Criteria.ACCURACY_LOW
        currentCriteria.verticalAccuracy = Criteria.ACCURACY_LOW

    }

    // Passing true limits the result to enabled providers.
    val bestProvider: String? = getBestProvider(currentCriteria, true)

    // выбор определения местоположения
    if (bestProvider == null) {
        return if (isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LocationManager.GPS_PROVIDER
        } else if (isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            LocationManager.NETWORK_PROVIDER
        } else if (isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
            LocationManager.PASSIVE_PROVIDER
        } else {
            null
        }
    }
    return bestProvider
}

fun LocationManager.bestLastKnownLocation(): Location? {
    var bestResult: Location? = null

    // Iterate through all the providers on the system, keeping
    // note of the most accurate result so far.
    for (provider in allProviders) {
        val last: Location? = getLastKnownLocation(provider)
        // Null fixes are skipped. Because isBetterThan rejects fixes older than two minutes, the
        // result is null when every provider's fix is stale.
        if (last?.isBetterThan(bestResult) == true) {
            bestResult = last
        }
    }
    return bestResult
}

fun LocationManager.bestRecentlyLastKnownLocation(timeInterval: Int): Location? {
    var bestResult: Location? = null

    // Iterate through all the providers on the system, keeping
    // note of the most accurate result so far.
    for (provider in allProviders) {
        val last: Location? = getLastKnownLocation(provider)
        if (last?.isBetterThan(bestResult) == true) {
            bestResult = last
        }
    }

    // if the latest location is ok, use it, overwise, request the new one
    bestResult?.let {
        // isBetterThan already drops fixes older than two minutes; this narrows the window further
        // when timeInterval is shorter.
        return if (it.time < System.currentTimeMillis() - timeInterval) {
            // return null location
            null
        } else {
            bestResult
        }
    } ?: return null
}
