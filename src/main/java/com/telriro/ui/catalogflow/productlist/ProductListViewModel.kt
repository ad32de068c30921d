/*
 * Holds the state of one product list screen: the menu category id read from the navigation
 * arguments, the shared cart content flow, and add and remove actions. Both actions go through the
 * data layer, and each reports a statistics event with the count that the data layer hands to its
 * callback.
 */
package com.telriro.ui.catalogflow.productlist

import android.content.Context

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.viewModelFactory

import com.telriro.ApplicationProvider
import com.telriro.db.DataLayerInterface
import com.telriro.di.data.DIDataLayerProvider
import com.telriro.di.shoppingcart.DIShoppingCartProvider
import com.telriro.network.model.Product
import com.telriro.statistics.StatisticService

import kotlinx.coroutines.flow.StateFlow

class ProductListViewModel(
    private val dataLayerProvider: DIDataLayerProvider,
    cartProvider: DIShoppingCartProvider,
    val menuCategoryId: Long
) : ViewModel() {

    /**
     * Builds the ViewModel from the creation extras and the app-wide container, so the screen
     * needs no constructor arguments of its own.
     */
    companion object FACTORY {
        const val ARG_MENU_CATEGORY_ID = "arg.menuCategoryId"
        fun create(): ViewModelProvider.Factory {
            val initializer: CreationExtras.() -> ProductListViewModel = {
                val menuCategoryId = this[DEFAULT_ARGS_KEY]?.getLong(ARG_MENU_CATEGORY_ID, -1L) ?: -1L
                ProductListViewModel(
                    ApplicationProvider.appDic as DIDataLayerProvider,
                    ApplicationProvider.appDic as DIShoppingCartProvider,
                    menuCategoryId
                )
            }

            return viewModelFactory {
                addInitializer(ProductListViewModel::class, initializer = initializer)
            }
        }
    }

    /**
     * The cart flow is read once, at construction, and exposed directly; only the flow is kept,
     * not the provider.
     */
    val currentCartContent: StateFlow<List<Product>> = cartProvider.shoppingCart.currentCartContent

    /**
     * The getter asks the provider again on every access instead of caching the data layer.
     */
    private val dataLayer: DataLayerInterface
        get() = dataLayerProvider.dataLayer

    fun removeProductFromCart(product: Product) {
        // Removal is an add with delta -1 and no view context.
        dataLayer.addToCart(null, product, -1) { count ->
            StatisticService.safeReport(
                StatisticService.RemoveFromCart(product, count!!.toUInt(), StatisticService.EventSource.OFFERS)
            )
        }
    }

    fun addProductToCart(product: Product, viewContext: Context?) {
        // The view context is passed through and may be null.
        dataLayer.addToCart(viewContext, product, 1) { count ->
            StatisticService.safeReport(
                StatisticService.AddToCart(
                    product,
                    count!!.toUInt(),
                    StatisticService.EventSource.OFFERS
                )
            )
        }
    }
}
