/*
 * Tracks whether the device has a validated internet connection and which transport carries it,
 * with instances obtained through the companion SingletonHolder, which is given the private
 * constructor. Construction registers the object as a network callback, then fills the cached
 * availability flag. Every callback re-queries the active network through isInternetAvailable,
 * which also rewrites connectionType. When the result differs from the cached flag, the callback
 * stores it under mLock and posts connectionDidChange with the new Boolean.
 */
package com.telriro.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class ConnectionStateMonitor private constructor(appContext: Context) : ConnectivityManager.NetworkCallback() {
    enum class Connection {
        WIFI,
        CELLULAR,
        ETHERNET,
        VPN,
        NONE
    }
    /**
     * Reads and writes of this flag also go through mLock.
     */
    @Volatile
    private var mIsNetworkAvailable: Boolean = false
    private var mLock: Any
    private val connectivityManager: ConnectivityManager
    /**
     * Holds the last transport found by isInternetAvailable, and is NONE whenever that check
     * returns false.
     */
    private var connectionType: Connection = Connection.NONE

    companion object : SingletonHolder<ConnectionStateMonitor, Context>(::ConnectionStateMonitor)

    init {
        connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        mLock = Any()
        val builder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        /**
         * Because VALIDATED is required, callbacks fire only for networks that have passed the
         * system's validation.
         */
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val request = builder.build()
        enable(request)

        /**
         * Fills the flag from the current active network so that isNetworkAvailable answers
         * correctly before any callback arrives.
         */
        synchronized(mLock) {
            mIsNetworkAvailable = isInternetAvailable()
        }
    }

    fun isNetworkAvailable(): Boolean {
        synchronized(mLock) {
            return mIsNetworkAvailable
        }
    }

    /**
     * All three callbacks ignore the network they are given and re-check the system's active
     * network instead.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        onCallback()
    }

    override fun onUnavailable() {
        super.onUnavailable()
        onCallback()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        onCallback()
    }

    private fun onCallback() {
        Logger.d(message = "oldState: " + isNetworkAvailable())
        val state = isInternetAvailable()
        Logger.d(message = "newState: $state")
        Logger.d(message = "new connection type: $connectionType")
        // Only a change posts a notification; for example, a lost callback that still finds
        // another validated network leaves true as true and posts nothing.
        if (isNetworkAvailable() != state) {
            synchronized(mLock) {
                mIsNetworkAvailable = state
                NotificationCenter.post(
                    id = NotificationCenter.connectionDidChange,
                    userInfo = mIsNetworkAvailable
                )
            }
        }
    }

    private fun enable(networkRequest: NetworkRequest) {
        connectivityManager.registerNetworkCallback(networkRequest, this)
    }

    private fun disable() {
        connectivityManager.unregisterNetworkCallback(this)
    }

    // Updates connectionType from the active network's transport and reports whether it is usable.
    private fun isInternetAvailable(): Boolean {
        if (connectivityManager.activeNetworkInfo != null &&
            connectivityManager.activeNetworkInfo?.isConnected != true
        ) {
            connectionType = Connection.NONE
            return false
        }
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return if (capabilities != null &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            // The first matching transport wins, so a network that reports both Wi-Fi and VPN is
            // recorded as WIFI.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> connectionType = Connection.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> connectionType = Connection.CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> connectionType = Connection.ETHERNET
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> connectionType = Connection.VPN
                else -> connectionType = Connection.NONE
            }
            // A validated internet network on any transport outside these four is treated as
            // unavailable.
            connectionType != Connection.NONE
        } else {
            connectionType = Connection.NONE
            false
        }
    }
}
