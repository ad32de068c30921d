/*
 * View model for the map screen. It holds the current MapState, a Delivery/TakeAway UI state and a
 * replayed event stream that carries delivery-zone polygons. requestDeliveryZones fetches the
 * zones once through the network layer, flattens them into MapPolygon objects, caches them in
 * preservedMapPolygons and emits them on the UI thread. Later calls reuse that cache without
 * hitting the network. The factory reads the MapState from the default creation arguments.
 */
package com.telriro.ui.mapsflow

import android.os.Build

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.telriro.ApplicationProvider
import com.telriro.di.DIContainerInterface
import com.telriro.maps.MapPolygon
import com.telriro.maps.adapter.LocationFactory
import com.telriro.network.NetworkLayer
import com.telriro.network.addCallback
import com.telriro.network.model.DeliveryZone
import com.telriro.util.Dispatching

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * mapState is mutable because switchMapState replaces it.
 */
internal class MapsViewModel(
    private var mapState: MapState
) : ViewModel() {

    /**
     * The container is resolved on first use, while netLayer re-reads dic.networkLayer on every
     * access.
     */
    private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }
    private val netLayer: NetworkLayer
        get() = dic.networkLayer.netInvoker

    /**
     * UI state (delivery mode OR take away mode)
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Delivery)
    /**
     * Starts as Delivery whatever mapState the factory passed in. Only switchMapState changes it.
     */
    val uiState: StateFlow<UiState> = _uiState

    /**
     * UI events
     */
    private val _uiEvent = MutableSharedFlow<UiEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * replay = 1 with DROP_OLDEST means tryEmit never fails and a new collector gets the last
     * event. distinctUntilChanged compares the MapPolygonsLoaded data class by value, so an
     * existing collector skips a cache-hit re-emit of an equal list.
     */
    val uiEvent: Flow<UiEvent> = _uiEvent.distinctUntilChanged()

    /**
     * Polygons for rendering
     */
    var preservedMapPolygons: List<MapPolygon> = listOf()

    fun getMapStateValue() = mapState

    fun requestDeliveryZones() {
        val sendEventFun = {
            Dispatching.onUiThread {
                _uiEvent.tryEmit(UiEvent.MapPolygonsLoaded(preservedMapPolygons))
            }
        }
        // The cache counts as filled only when it is non-empty. A null or empty server answer
        // leaves it empty, so every call goes back to the network.
        if (preservedMapPolygons.isNotEmpty()) {
            sendEventFun.invoke()
            return
        }
        netLayer.getDeliveryZone().addCallback {
            Dispatching.onUiThread {
                // The cache is written on the UI thread before the event is sent, so the emitted
                // list and preservedMapPolygons are the same object.
                preservedMapPolygons = convertToMapPolygons(it)
                sendEventFun.invoke()
            }
        }
    }

    fun switchMapState(state: MapState) {
        // Every state other than DELIVERY, SELF_CATERING included, shows TakeAway. mapState follows
        // the switch, so a balloon tap in the take-away state picks its place.
        mapState = state
        _uiState.value = if (state == MapState.DELIVERY) UiState.Delivery else UiState.TakeAway
    }

    /**
     * Each polygon of a zone becomes its own MapPolygon sharing that zone's id, title and color.
     * For example, two zones with 2 and 1 polygons give 3 entries after flatten. A null list
     * yields an empty result.
     */
    private fun convertToMapPolygons(deliveryZones: List<DeliveryZone>?): List<MapPolygon> {
        return deliveryZones?.map { deliveryZone ->
            deliveryZone.polygons.map { points ->
                MapPolygon(
                    zoneId = deliveryZone.id,
                    title = deliveryZone.title,
                    color = deliveryZone.color,
                    coordinates = points.mapNotNull {
                        // Index 0 is latitude and index 1 is longitude. Points with fewer than two
                        // elements are dropped, and any extra elements are ignored.
                        val lat = it.getOrNull(0)
                        val lng = it.getOrNull(1)
                        if (lat != null && lng != null) {
                            LocationFactory.create(lat, lng)
                        } else {
                            null
                        }
                    }
                )
            }
        }?.flatten().orEmpty()
    }

    sealed class UiState {
        object Delivery : UiState()
        object TakeAway : UiState()
    }

    sealed class UiEvent {
        data class MapPolygonsLoaded(val polygons: List<MapPolygon>) : UiEvent()
    }

    companion object FACTORY {
        const val ARG_MAP_STATE = "arg.map_state"

        fun create(): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // DEFAULT_ARGS_KEY holds the creation arguments. If they are missing, or lack
                // arg.map_state, the state falls back to SELF_CATERING.
                val mapState = this[DEFAULT_ARGS_KEY]?.let { args ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(ARG_MAP_STATE, MapState::class.java)
                    else args.getParcelable<MapState>(ARG_MAP_STATE)
                } ?: MapState.SELF_CATERING

                MapsViewModel(mapState = mapState)
            }
        }
    }
}
