/*
 * Backs a product card screen with an optional wrapped product taken from the screen's arguments.
 * It exposes a StateFlow that moves from Loading to ProductLoaded and a SharedFlow of one-off UI
 * events. onCreateView loads the detailed product and its toppings in parallel. It then publishes
 * the loaded state, resets the count and refreshes the toppings. Later user actions change the
 * wrapper or the vetoed count and report each change as an event. Adding to the cart sends the
 * current count to the data layer.
 */
package com.telriro.ui.catalogflow.productcard

import android.content.Context
import android.os.Build
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.ApplicationProvider
import com.telriro.db.DataLayerInterface
import com.telriro.di.data.DIDataLayerProvider
import com.telriro.network.model.Product
import com.telriro.statistics.StatisticService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class ProductCardViewModel(
    private val dataLayerProvider: DIDataLayerProvider,
    val product: ProductWrapperInterface? = null
): ViewModel() {

    /**
     * Builds the view model from creation extras, reading the product Parcelable from the default
     * arguments bundle.
     */
    companion object FACTORY {
        const val ARG_PRODUCT = "arg.product"

        fun create(): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    // API 33 and later use the typed getParcelable overload; older versions use
                    // the untyped one.
                    val argProduct: Product? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            this[DEFAULT_ARGS_KEY]
                                ?.getParcelable(
                                    ARG_PRODUCT,
                                    Product::class.java
                                )
                        } else {
                            this[DEFAULT_ARGS_KEY]
                                ?.getParcelable(
                                    ARG_PRODUCT
                                )
                        }
                    // The cast throws if appDic is not a DIDataLayerProvider. A missing argument
                    // gives a view model whose product is null, and most methods then do nothing.
                    ProductCardViewModel(
                        ApplicationProvider.appDic as DIDataLayerProvider,
                        argProduct?.copy()?.let { ProductWrapper(it) }
                    )
                }
            }
        }
    }

    sealed class UiEvent {
        data class LoadedToppings(val toppings: List<Product>?): UiEvent()
        object AddedToCart: UiEvent()
        data class MaxToppingsReached(val max: Int): UiEvent()
        data class ProductCountChanged(val count: Int): UiEvent()
        data class ProductSelectionChanged(val product: ProductWrapperInterface,
                                           val selectedOption: Product?): UiEvent()
    }
    sealed class UiState {
        object Loading: UiState()
        data class ProductLoaded(val product: ProductWrapperInterface?): UiState()
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Replay of 1 hands a new collector the latest event. The unlimited extra buffer lets tryEmit
     * succeed without suspending.
     */
    private val _uiEvent: MutableSharedFlow<UiEvent> =
        MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = Channel.UNLIMITED,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * Each collector drops an event equal to the one before it, so two MaxToppingsReached(3) in a
     * row arrive once.
     */
    val uiEvent: Flow<UiEvent> = _uiEvent.distinctUntilChanged()

    // Counts below 1 are rejected; accepted changes are announced as events
    private var currentCount: Int by Delegates.vetoable(1,
    onChange = { _, _, new ->
        if(new < 1) false
        else {
            // The event is emitted before the new value is stored, so it carries the incoming
            // count.
            _uiEvent.tryEmit(UiEvent.ProductCountChanged(new))
            true
        }
    })

    /**
     * Read again from the provider on every access rather than cached.
     */
    private val dataLayer: DataLayerInterface
        get() {
            return dataLayerProvider.dataLayer
        }

    /**
     * Runs once per view model instance, so the view is not reported again when the same instance
     * is reused.
     */
    init {
        product?.getSelectedProduct()?.let { selectedProduct ->
            StatisticService.safeReport(StatisticService.ViewCard(selectedProduct))
        }
    }

    fun onCreateView() {

        // The topping ids are captured from the selected product before any loading starts.
        val toppingStubs = product?.getSelectedProduct()?.toppings?: emptyList()

        val currentProduct = product

        if(currentProduct != null) {
            val id = currentProduct.getUnderlyingProduct()?.id
            if(id != null) {
                viewModelScope.launch {
                    // Both lookups run at once on IO. If either one throws, the state stays
                    // Loading.
                    val detailedProductDeferred = async(Dispatchers.IO) { dataLayer.getProductById(id) }
                    val toppingsDeferred = async(Dispatchers.IO) {
                        dataLayer.getProductsByIds(toppingStubs)
                    }
                    currentProduct.updateUnderlyingProduct(detailedProductDeferred.await(),
                        toppingsDeferred.await())
                    // Publishes the same wrapper instance that was just updated in place.
                    _uiState.value = UiState.ProductLoaded(product)
                    // Resets the count to 1, which emits ProductCountChanged(1) even if the count
                    // was already 1.
                    setInitialCount()
                    refreshToppings()
                }
            }
        }

    }

    fun onPlusProduct() {
        currentCount++
    }

    fun onMinusProduct() {
        // At a count of 1 the veto rejects 0, so the count stays 1 and no event is sent.
        currentCount--
    }

    fun addTopping(topId: Long) {

        // A null product counts as a failure and emits MaxToppingsReached(0).
        val result = product?.addTopping(topId) == true
        if(!result) {
            _uiEvent.tryEmit(UiEvent.MaxToppingsReached(product?.maxTop ?: 0))
        } else {
            _uiEvent.tryEmit(UiEvent.LoadedToppings(product?.getLoadedToppings()))
        }

    }

    fun removeTopping(topId: Long) {
        val result = product?.removeTopping(topId) == true
        // A failed removal emits nothing.
        if(result) {
            _uiEvent.tryEmit(UiEvent.LoadedToppings(product?.getLoadedToppings()))
        }
    }

    fun setInitialCount() {
        currentCount = 1
    }

    /**
     * Returns the wrapper's result for the chosen row and item. It is null when there is no
     * product.
     */
    fun selectNewProduct(row: Int?, item: Int?): List<List<Product.SelectableState>>? {

        val eventResult = product?.selectNewProduct(row, item)
        product.let {
            if(it != null)
                _uiEvent.tryEmit(UiEvent.ProductSelectionChanged(it,
                    product?.getSelectedProduct()))
        }
        // Emitted even when product is null, and then it carries null toppings.
        _uiEvent.tryEmit(UiEvent.LoadedToppings(product?.getLoadedToppings()))
        return eventResult
    }

    fun addToCart(ctx: Context?) {

        // Nothing is sent when the wrapper gives no product to add.
        val currentProduct = product?.getProductForAddingToCart()

        if(currentProduct != null) {
            // The count is read at the time of this call. The callback reports the returned id as
            // a UInt, then resets the count to 1 and refreshes the toppings.
            dataLayer.addToCart(ctx, currentProduct, currentCount) { id ->

                _uiEvent.tryEmit(UiEvent.AddedToCart)

                StatisticService.safeReport(
                    StatisticService.AddToCart(
                        currentProduct,
                        id!!.toUInt(),
                        StatisticService.EventSource.PRODUCT_CARD
                    )
                )

                setInitialCount()

                refreshToppings()

            }
        }

    }

    /**
     * Calls clearToppings on the wrapper, then emits whatever getLoadedToppings returns.
     */
    private fun refreshToppings() {
        product?.clearToppings()
        _uiEvent.tryEmit(UiEvent.LoadedToppings(product?.getLoadedToppings()))
    }

}
