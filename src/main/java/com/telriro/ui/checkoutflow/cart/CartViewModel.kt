/*
 * Backs the shopping cart screen by merging five cart streams from the shopping cart provider into
 * one UiState flow. It also forwards user actions to the data layer, preference manager, shopping
 * cart and support chat: adding and removing products, gifts, promo codes, offers, order type,
 * delivery address and logout. Product and gift quantity changes go through the data layer, while
 * promo, offer and target changes go straight to the shopping cart. Product lookups run on
 * Dispatchers.IO and hand their outcome to caller callbacks on Dispatchers.Main. FACTORY builds
 * instances by casting one application container to each of the four provider interfaces.
 */
package com.telriro.ui.checkoutflow.cart

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.ApplicationProvider
import com.telriro.db.domain.GiftAndProduct
import com.telriro.di.data.DIDataLayerProvider
import com.telriro.di.prefmanager.DIPreferenceProvider
import com.telriro.di.shoppingcart.DIShoppingCartProvider
import com.telriro.di.shoppingcart.model.CartOffer
import com.telriro.di.shoppingcart.model.CartTarget
import com.telriro.di.shoppingcart.model.NotAuthorized
import com.telriro.di.shoppingcart.model.UiPromoCodeResult
import com.telriro.di.supportchat.DISupportChatProvider
import com.telriro.network.model.Address
import com.telriro.network.model.Product
import com.telriro.statistics.StatisticService
import com.telriro.ui.checkoutflow.checkout.OrderType
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CartViewModel(
    private val dataLayerProvider: DIDataLayerProvider,
    private val cartProvider: DIShoppingCartProvider,
    private val prefsProvider: DIPreferenceProvider,
    private val supportChatProvider: DISupportChatProvider,
) : ViewModel() {

    /**
     * There are two screen states: CartUi when the cart holds products, and Empty otherwise. Empty
     * still carries gifts, so they can be shown on an empty cart.
     */
    sealed class UiState {
        data class CartUi(
            val content: List<Product>,
            val offers: List<CartOffer>,
            val gifts: List<GiftAndProduct>,
            val cartCost: BigDecimal,
            val discount: Int?,
            val dirty: Boolean,
        ) : UiState()

        data class Empty(val gifts: List<GiftAndProduct>) : UiState()
    }

    /**
     * Any emission of the five combined flows rebuilds the state. dirty is not a flow; it is read
     * from isDirty() at that moment, so it only refreshes when one of the five flows emits.
     * Upstream collection stops when there are no subscribers, and until the first combined value
     * arrives the state is Empty with the current personal gifts.
     */
    val uiState: StateFlow<UiState> = combine(
        cartProvider.shoppingCart.currentCartContent,
        cartProvider.shoppingCart.specialOffers,
        cartProvider.shoppingCart.cartContentCost,
        cartProvider.shoppingCart.discountFlow,
        cartProvider.shoppingCart.personalGifts,
    ) { cartContent, offers, cost, discount, giftsPromo ->
        resolveUiState(
            cartContent = cartContent,
            offers = offers,
            gifts = giftsPromo,
            cost = cost,
            discount = discount,
            dirty = cartProvider.shoppingCart.isDirty() != 0,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        UiState.Empty(cartProvider.shoppingCart.personalGifts.value)
    )

    val uiPromoCodeState: StateFlow<UiPromoCodeResult> = cartProvider.shoppingCart.uiPromoCodeResult

    val currentCartContent: StateFlow<List<Product>> = cartProvider.shoppingCart.currentCartContent

    /**
     * Reads a snapshot value on each access, so holding the result gives no later updates.
     */
    val cartContentCost get() = cartProvider.shoppingCart.cartContentCost.value

    fun checkPromoCode(code: String) = cartProvider.shoppingCart.checkPromo(code)

    /**
     * Revalidation is requested only when the stored promo result's state is NotAuthorized; a null
     * result, a null state or any other state does nothing.
     */
    fun revalidatePromoCodeIfNeeded() {
        cartProvider.shoppingCart.promoCodeResult?.state?.takeIf { it is NotAuthorized }?.let {
            cartProvider.shoppingCart.revalidatePromoCode()
        }
    }

    fun clearCartTarget() {
        cartProvider.shoppingCart.setCartTarget(null)
    }

    /**
     * Ends the session in the preference manager, then the data layer, then the support chat.
     */
    fun logout() {
        prefsProvider.prefManager.logOut()
        dataLayerProvider.dataLayer.logout()
        supportChatProvider.supportChatManager.clearSessionData()
    }

    fun calculate() = cartProvider.shoppingCart.calculate()

    /**
     * Passes -1 to addToCart with no Context. The callback reports the removal with the quantity
     * the data layer hands back, and the !! throws if that quantity is null.
     */
    fun removeProductFromCart(product: Product) {
        dataLayerProvider.dataLayer.addToCart(null, product, -1) { quantity ->
            StatisticService.safeReport(
                StatisticService.RemoveFromCart(
                    product,
                    quantity!!.toUInt(),
                    StatisticService.EventSource.SHOPPING_CART
                )
            )
        }
    }

    /**
     * Follows the same path as removal, but with +1 and the caller's Context, which may be null,
     * and reports an AddToCart event from the shopping cart source.
     */
    fun addProductToCart(product: Product, ctx: Context?) {
        dataLayerProvider.dataLayer.addToCart(ctx, product, +1) { quantity ->
            StatisticService.safeReport(
                StatisticService.AddToCart(
                    product,
                    quantity!!.toUInt(),
                    StatisticService.EventSource.SHOPPING_CART
                )
            )
        }
    }

    /**
     * The order type is stored in preferences only; nothing here changes the cart target.
     */
    fun selectOrderType(type: OrderType) {
        prefsProvider.prefManager.orderType = type
    }

    fun toggleCartOffer(id: Long) = cartProvider.shoppingCart.toggleCartOffer(id)

    fun clearPromoCode() = cartProvider.shoppingCart.clearPromoCode()

    fun clearCart() {
        dataLayerProvider.dataLayer.clearCart()
    }

    fun setGiftToCart(prId: Long, increment: Int) {
        dataLayerProvider.dataLayer.setGiftToCart(prId, increment)
    }

    fun deselectGift(prId: Long) {
        dataLayerProvider.dataLayer.deselectGifts(arrayListOf(prId))
    }

    /**
     * Wraps the address, which may be null, in a Delivery target; clearCartTarget sets the target
     * to null instead.
     */
    fun setDeliveryAddress(address: Address?) {
        cartProvider.shoppingCart.setCartTarget(CartTarget.Delivery(address))
    }

    /**
     * Chooses the state only by whether cartContent is empty. For example, an empty list with two
     * gifts gives Empty holding those two gifts and drops offers, cost and discount.
     */
    private fun resolveUiState(
        cartContent: List<Product>,
        offers: List<CartOffer>,
        gifts: List<GiftAndProduct>,
        cost: BigDecimal,
        discount: Int?,
        dirty: Boolean,
    ): UiState = when {
        cartContent.isNotEmpty() -> UiState.CartUi(
            content = cartContent,
            offers = offers,
            gifts = gifts,
            cartCost = cost,
            discount = discount,
            dirty = dirty,
        )

        else -> UiState.Empty(gifts)
    }

    /**
     * The cache lookup runs on IO. prepareGift is called on Main with the same id only when the
     * lookup returns null, and nothing is called when the product is already cached.
     */
    fun checkGift(productId: Long, prepareGift: (Long) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // если продукта нет в кэше, подготавливаем подарок на главном потоке
            if (dataLayerProvider.dataLayer.getProductById(productId) == null) {
                viewModelScope.launch(Dispatchers.Main) {
                    prepareGift(productId)
                }
            }
        }
    }

    fun showProductDetail(
        product: Product,
        prepareProduct: () -> Unit,
        showProductDetail: () -> Unit,
    ) {
        // Only the product's id is used; the cached copy decides which callback runs.
        viewModelScope.launch(Dispatchers.IO) {
            val pr = dataLayerProvider.dataLayer.getProductById(product.id)
            // Switches to Main so both callbacks run on the main thread: showProductDetail if the
            // cached product exists, otherwise prepareProduct.
            viewModelScope.launch(Dispatchers.Main) {
                pr?.run { showProductDetail() } ?: prepareProduct()
            }
        }
    }

    /**
     * Each cast on appDic throws ClassCastException if the container does not implement that
     * interface.
     */
    companion object FACTORY {
        fun create(): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    CartViewModel(
                        ApplicationProvider.appDic as DIDataLayerProvider,
                        ApplicationProvider.appDic as DIShoppingCartProvider,
                        ApplicationProvider.appDic as DIPreferenceProvider,
                        ApplicationProvider.appDic as DISupportChatProvider,
                    )
                }
            }

        }
    }
}
