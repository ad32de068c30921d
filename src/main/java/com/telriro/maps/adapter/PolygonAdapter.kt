package com.telriro.maps.adapter

/**
 * Wraps a provider's polygon; polygon is null when the provider gave none.
 */
abstract class PolygonAdapter<T>(val polygon: T?) {
    abstract fun getTag(): Any?
}
