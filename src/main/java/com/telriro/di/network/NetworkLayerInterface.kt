/*
 * Declares the request invoker and the connection monitor that network consumers read.
 */
package com.telriro.di.network

import com.telriro.network.NetworkLayer
import com.telriro.util.ConnectionStateMonitor

interface NetworkLayerInterface {
    val netInvoker: NetworkLayer
    val connectionStateMonitor: ConnectionStateMonitor
}
