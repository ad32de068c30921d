/*
 * Exposes the network layer to code that depends on it.
 */
package com.telriro.di.network

interface DINetworkLayerProvider {
    val networkLayer: NetworkLayerInterface
}
