/*
 * Holds the stop-list products as a StateFlow for the dialog to collect. loadList asks the data
 * layer for the products with the given ids and publishes each result it returns.
 */
package com.telriro.ui.dialogs.stoplist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.ApplicationProvider
import com.telriro.di.data.DIDataLayerProvider
import com.telriro.network.model.Product
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StopListViewModel(
    private val dataLayerProvider: DIDataLayerProvider
) : ViewModel() {

    /**
     * Holds null until the first load returns. This lets observers tell "not loaded yet" apart
     * from an empty result.
     */
    private val _list: MutableStateFlow<List<Product>?> = MutableStateFlow(null)
    val list: StateFlow<List<Product>?> = _list

    companion object FACTORY {
        fun create() = viewModelFactory {
            initializer {
                // The cast throws ClassCastException if appDic is not a DIDataLayerProvider.
                StopListViewModel(ApplicationProvider.appDic as DIDataLayerProvider)
            }
        }
    }

    fun loadList(ids: List<Long>) {
        // Every call replaces the whole list with the newest result. Setting a StateFlow value is
        // safe from any thread.
        dataLayerProvider.dataLayer.getProductsInIdList(ids) { result ->
            _list.value = result
        }
    }
}
