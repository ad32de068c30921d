/*
 * Implements NetworkLayerInterface over the app context, with a companion built on SingletonHolder
 * from the constructor.
 */
package com.telriro.di.network

import android.content.Context
import com.telriro.network.NetworkLayer
import com.telriro.network.NetworkLayerImpl
import com.telriro.util.ConnectionStateMonitor
import com.telriro.util.SingletonHolder

class Network(
    private val appContext: Context
) : NetworkLayerInterface {

    companion object : SingletonHolder<Network, Context>(::Network)

    /**
     * Created on first access, and the same object is reused by later reads.
     */
    override val netInvoker: NetworkLayer by lazy { NetworkLayerImpl.instance(appContext) }

    /**
     * Calls ConnectionStateMonitor.instance on every read instead of keeping the result.
     */
    override val connectionStateMonitor: ConnectionStateMonitor
        get() = ConnectionStateMonitor.instance(appContext)
}
