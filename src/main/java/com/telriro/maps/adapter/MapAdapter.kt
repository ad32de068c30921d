package com.telriro.maps.adapter

/**
 * Holds the wrapped map once the provider reports it ready; null before that.
 */
interface MapAdapter {
    var mapView: Map<*>?
}
