/*
 * Declares the shopping cart contract. Server-side operations such as creating an order, loading
 * the last order and requesting online payment report results through onSuccess callbacks. Cart
 * state is read through StateFlow properties: contents, cost, discount, cutlery counts, offers,
 * delivery conditions and promo code results. The mutating functions change that state, and
 * callers read the outcome from those flows rather than from return values.
 */
package com.telriro.di.shoppingcart

import android.location.Location

import com.telriro.db.domain.GiftAndProduct
import com.telriro.di.shoppingcart.model.CartOffer
import com.telriro.di.shoppingcart.model.CartTarget
import com.telriro.di.shoppingcart.model.PromoCodeCheckResult
import com.telriro.di.shoppingcart.model.UiPromoCodeResult
import com.telriro.network.domain.OnlinePaymentData
import com.telriro.network.model.DeliveryConditions
import com.telriro.network.model.Order
import com.telriro.network.model.Product
import com.telriro.network.model.User
import com.telriro.network.response.OrderResponse

import java.math.BigDecimal
import java.util.Calendar

import kotlinx.coroutines.flow.StateFlow

interface ShoppingCartInterface {
    fun createOrder(
        user: User,
        changeFrom: Int?,
        paymentType: String,
        comment: String,
        onSuccess: (order: OrderResponse.Order?) -> Unit
    )

    fun requestLastOrder(orderId: String, onSuccess: (order: Order) -> Unit)

    fun requestOnlinePayment(orderId: String, onSuccess: (url: OnlinePaymentData) -> Unit)

    fun checkPromo(code: String)

    fun clearPromoCode()

    fun clearCart()

    fun handleStopListed()

    fun isDirty(): Int

    fun revalidatePromoCode()

    val cartTargetFlow: StateFlow<CartTarget?>

    val currentCartContent: StateFlow<List<Product>>

    val discountFlow: StateFlow<Int>

    val uiPromoCodeResult: StateFlow<UiPromoCodeResult>

    /**
     * Unlike uiPromoCodeResult, this is a plain nullable value rather than a flow, so reading it
     * does not observe later changes.
     */
    val promoCodeResult: PromoCodeCheckResult?

    val cartContentCost: StateFlow<BigDecimal>

    val maxCutlery: StateFlow<Int>

    val currentCutlery: StateFlow<Int>

    /**
     * Only the lower bound is a fixed value; the upper bound and current count are flows that can
     * change.
     */
    val minCutlery: Int

    val specialOffers: StateFlow<List<CartOffer>>

    val deliveryConditions: StateFlow<DeliveryConditions?>

    val orderedCount: StateFlow<Int>

    val currentStopList: Set<Long>

    val personalGifts: StateFlow<List<GiftAndProduct>>

    /**
     * Mutable and nullable, so callers can set or clear the order date directly.
     */
    var orderDate: Calendar?

    fun deliveryCheck(location: Location, orderSum: Float, items: List<Long>)

    fun addNewStoppedProducts(newIds: List<Long>?)

    fun setCartTarget(cartTarget: CartTarget?)

    fun changeCutleryCount(positive: Int)

    fun updateDiscount()

    fun toggleCartOffer(offerId: Long)

    fun calculate()
}
