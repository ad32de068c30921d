/*
 * Holds the city list for the city-selection screen and applies the chosen city.
 * subscribeOnCityListUpdates publishes each data-layer emission in cityList. When the emission is
 * null or empty, it fetches cities from the network and hands them to the data layer. The
 * subscription lives in compositeDisposable, which onStop and onCleared both clear, so the screen
 * must subscribe again after restarting.
 */
package com.telriro.ui.countrycityflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.ApplicationProvider
import com.telriro.db.DataLayerInterface
import com.telriro.di.DIContainerInterface
import com.telriro.di.data.DataModel
import com.telriro.network.addCallback
import com.telriro.network.model.City
import com.telriro.ui.AppActivity
import com.telriro.ui.checkoutflow.checkout.OrderType
import com.telriro.util.Logger
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CityFlowViewModel : ViewModel() {

    companion object FACTORY {
        /**
         * The ViewModel takes no arguments and reaches its dependencies through the application
         * container.
         */
        fun create(): ViewModelProvider.Factory {

            return viewModelFactory {
                initializer { CityFlowViewModel() }
            }
        }
    }

    private val compositeDisposable = CompositeDisposable()
    private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }
    /**
     * Starts as an empty list rather than null; it becomes null only when the data layer emits
     * null.
     */
    private val _cityList = MutableStateFlow<List<City>?>(listOf())
    val cityList: StateFlow<List<City>?> = _cityList

    fun subscribeOnCityListUpdates() {
        compositeDisposable.add(
            dataLayer.getCities {
                _cityList.value = it
                // A null result from the network is passed on as an empty list.
                if (it?.isNotEmpty() == true) return@getCities
                // No cached cities yet, load them from the network
                dic.networkLayer.netInvoker.getCities().addCallback(process = { cities ->
                    dataLayer.processNewCities(cities ?: listOf())
                })
            }
        )
    }

    fun onStop() {
        compositeDisposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Read through dic on every access rather than cached.
     */
    private val dataLayer: DataLayerInterface get() = dic.dataLayer

    fun selectCity(textId: String, onComplete: (City) -> Unit) {
        // An unknown textId, or a list that has not been loaded yet, returns silently and
        // onComplete is never called.
        val city = cityList.value?.firstOrNull { it.textId == textId } ?: return
        // The new city is selected first. Delivery, database, cart and order type are then reset
        // before the city id is stored and published, and onComplete runs only after all of it.
        dic.dataLayer.selectNewCity(city)
        dic.prefManager.clearDelivery()
        dic.dataLayer.clearDB()
        dic.shoppingCart.clearCart()
        dic.prefManager.orderType = OrderType.NA
        dic.prefManager.cityTextId = city.textId
        AppActivity.currentCity = city
        DataModel.shared.reset()
        Logger.d(message = "processCitySelected $city")
        onComplete(city)
    }
}
