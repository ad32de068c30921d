/*
 * Holds an optional product id and fetches that product from the data layer in the view model's
 * coroutine scope, passing the result to a callback. The companion factory takes the id from the
 * creation arguments and the data layer provider from the application-wide container, so create()
 * is how the id gets set.
 */
package com.telriro.ui.checkoutflow.cart.gifts

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.ApplicationProvider
import com.telriro.di.data.DIDataLayerProvider
import com.telriro.network.model.Product
import kotlinx.coroutines.launch

class GiftAndProductViewModel(
    private val dataLayerProvider: DIDataLayerProvider,
    var productId: Long? = null
): ViewModel() {
    fun loadProduct( onSuccess: (Product?) -> Unit) {
        viewModelScope.launch {
            // With no id the fetch is skipped and the callback receives null.
            val product = productId?.let { dataLayerProvider.dataLayer.getProductById(it) }
            onSuccess(product)
        }
    }
    companion object FACTORY {
        const val ARG_PRODUCT_ID_INPUT = "arg.product_id_input"

        fun create(): ViewModelProvider.Factory{
            return viewModelFactory {
                initializer {
                    // If the arguments bundle exists but lacks the key, getLong yields 0, not
                    // null.
                    val productId = this[DEFAULT_ARGS_KEY]?.getLong(ARG_PRODUCT_ID_INPUT)
                    GiftAndProductViewModel(productId = productId, dataLayerProvider = ApplicationProvider.appDic as DIDataLayerProvider)
                }
            }
        }
    }
}
