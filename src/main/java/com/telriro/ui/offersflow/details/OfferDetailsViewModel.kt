/*
 * Backs an offer details screen by turning one special offer's product list into a UI state and
 * routing cart and product-detail actions through the app's data layer. The FACTORY companion
 * builds the view model from the default-args Bundle, reading the offer and the return transition
 * info. subscribeToProductList moves uiState from Loading to Loaded, and its Rx subscription sits
 * in a CompositeDisposable that onStop and onCleared clear, so after a stop the subscription must
 * be made again to get updates.
 */
package com.telriro.ui.offersflow.details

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
import com.telriro.network.model.Product
import com.telriro.network.model.SpecialOffer
import com.telriro.statistics.StatisticService
import com.telriro.util.TransitionInfo
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OfferDetailsViewModel(
    var returnTransitionInfo: TransitionInfo? = null,
    var offer: SpecialOffer? = null,
) : ViewModel() {


    companion object FACTORY {
        const val ACTION = "action"
        const val TRANSITION_INFO = "transition_info"

        fun create(): ViewModelProvider.Factory {
            val initializer = viewModelFactory {
                initializer {
                    val bundle = this[DEFAULT_ARGS_KEY]
                    // On API 33 and up the typed getParcelable is used, below it the deprecated
                    // untyped one; with no Bundle both values stay null.
                    val parcelableExtra: TransitionInfo? = bundle?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable(
                                TRANSITION_INFO, TransitionInfo::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION") it.getParcelable(
                                TRANSITION_INFO
                            )
                        }
                    }
                    val offer: SpecialOffer? = bundle?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable(
                                ACTION, SpecialOffer::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION") it.getParcelable(
                                ACTION
                            )
                        }
                    }
                    OfferDetailsViewModel(
                        parcelableExtra,
                        offer
                    )
                }
            }
            return initializer
        }
    }

    private val dataLayer: DataLayerInterface
        get() = (ApplicationProvider.appDic.dataLayer)

    private var disposable = CompositeDisposable()

    var firstEnter: Boolean = true


    fun subscribeToProductList() {
        // A null offer, null products or an empty list emits Loaded(null) at once, without calling
        // the data layer.
        if (offer?.products.isNullOrEmpty()) {
            _uiState.value = UiState.Loaded(null)
        } else {
            disposable.add(
                dataLayer.productsWithComponents(offer?.products.orEmpty()) { p ->
                    viewModelScope.launch {
                        // Each data-layer callback launches its own coroutine, so every result
                        // reaches uiState 400 ms after it arrives.
                        delay(400)
                        _uiState.value = UiState.Loaded(p)
                    }
                }
            )
        }
    }

    fun onStop() {
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // subscribeToProductList can add to it again.
        disposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * Starts as Loading, so collectors see a loading state until subscribeToProductList emits.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState

    fun removeProductFromCart(product: Product) {
        // A delta of -1 takes one unit out of the cart; the callback's count is reported as an
        // unsigned value and must not be null.
        dataLayer.addToCart(null, product, -1) { count ->
            StatisticService.safeReport(
                StatisticService.RemoveFromCart(
                    product, count!!.toUInt(), StatisticService.EventSource.OFFERS
                )
            )
        }
    }

    fun addProductToCart(product: Product, ctx: Context?) {
        // Adds one unit, passing ctx through, unlike removal, which passes null.
        dataLayer.addToCart(ctx, product, 1) { count ->
            StatisticService.safeReport(
                StatisticService.AddToCart(
                    product, count!!.toUInt(), StatisticService.EventSource.OFFERS
                )
            )
        }
    }

    fun showProductDetail(
        product: Product,
        prepareProduct: () -> Unit,
        showProductDetail: () -> Unit
    ) {

        // The lookup by id runs on the IO dispatcher; the callbacks then run on Main, showing
        // details when the product is found locally and otherwise calling prepareProduct.
        viewModelScope.launch(Dispatchers.IO) {
            val p = dataLayer.getProductById(product.id)
            viewModelScope.launch(Dispatchers.Main) {
                if (p != null) {
                    showProductDetail()
                } else {
                    prepareProduct()
                }
            }
        }
    }

    /**
     * Only Loading and Loaded exist; Loaded may carry a null list when the offer has no products.
     */
    sealed class UiState {

        object Loading : UiState()
        data class Loaded(val list: List<Product>?) : UiState()
    }
}
