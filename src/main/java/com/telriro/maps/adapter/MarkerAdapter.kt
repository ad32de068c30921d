package com.telriro.maps.adapter

/**
 * Wraps a provider's marker; marker is null when the provider gave none.
 */
abstract class MarkerAdapter<T>(val marker: T?) {
    abstract fun getTag(): Any?
}
