/*
 * Backs the order details screen by exposing one order as LiveData, checking its payment status
 * and putting its products back into the cart. The factory reads the order hash from the
 * navigation arguments, and when it is null the subscribe and status methods do nothing. Order
 * updates come from a data-layer subscription held in a CompositeDisposable. Both onStop and
 * onCleared clear it, so subscribeOnOrderUpdates must be called again after a stop. repeatOrder
 * reads the latest order value, so it has items only after an update has arrived.
 */
package com.telriro.ui.profileflow.orders.details

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import com.telriro.ApplicationProvider
import com.telriro.di.DIContainerInterface
import com.telriro.extensions.getOrNull
import com.telriro.network.addCallback
import com.telriro.network.model.Order
import com.telriro.statistics.StatisticService
import com.telriro.ui.checkoutflow.payment.PaymentStatus

import io.reactivex.disposables.CompositeDisposable

class OrderDetailsViewModel(
    private val dic: DIContainerInterface,
    private val orderHash: String?
) : ViewModel() {
    /**
     * Holds the order subscription. clear() disposes it but leaves the container usable for a
     * later subscribe.
     */
    private val disposable = CompositeDisposable()

    private val mutableOrder = MutableLiveData<Order?>()
    val order: LiveData<Order?> get() = mutableOrder

    fun subscribeOnOrderUpdates() {
        orderHash?.let {
            // Each order the data layer delivers replaces the LiveData value. The returned
            // disposable is tracked so that clearing stops the updates.
            val d = dic.dataLayer.getSingleOrder(it) {
                mutableOrder.value = it
            }

            disposable.add(d)
        }
    }

    fun checkOrderStatus(handler: (PaymentStatus?) -> Unit) {
        orderHash?.let {
            val call = dic.networkLayer.netInvoker.checkPaymentStatus(it)
            // The handler gets a status that may be null through the call's callback. The call is
            // not added to the disposable, so onStop and onCleared do not stop it.
            call.addCallback(process = handler)
        }
    }

    fun repeatOrder() {
        // Gift items are left out. With no loaded order the list is empty, and both lookups run on
        // empty id lists.
        val productsFromOrder =  order.value?.items?.filter { !it.isGift } ?: emptyList()

        val idsList = productsFromOrder.map { it.productId }

        val fullToppingsListIds = productsFromOrder
            .mapNotNull { it.toppingsList }
            .flatten()
            .map { it.productId }


        // Toppings are fetched only inside the products callback, so both lists are ready when the
        // cart items are built.
        dic.dataLayer.getProductsInIdList(idsList) { products ->
            dic.dataLayer.getProductsInIdList(fullToppingsListIds) { toppingsProducts ->

                val map = toppingsProducts?.associateBy { it.id }

                val products = productsFromOrder.mapNotNull { item ->
                    val product = products?.find { it.id == item.productId }
                    // Products that are missing, or that have a null or zero price, are left out
                    // of the repeat.
                    if (product?.price == null || product.price == 0f) return@mapNotNull null

                    val toppingsIds = mutableListOf<Long>()
                    val toppingsCounts = mutableListOf<Int>()
                    var toppingsPriceSum = 0f
                    var toppingsWeightSum = 0f

                    // A topping counts only if it resolves with a price and a weight and has a
                    // nonzero quantity. A zero-quantity topping therefore also fails the size
                    // check below and drops the product.
                    item.toppingsList?.forEach { orderTopping ->
                        val productTopping = map?.getOrNull(orderTopping.productId)
                        val price = productTopping?.price
                        val weight = productTopping?.weight
                        val qty = orderTopping.qty

                        if (
                            productTopping == null ||
                            price == null ||
                            weight == null ||
                            qty == 0
                        ) return@forEach

                        toppingsIds.add(productTopping.id)
                        toppingsCounts.add(qty)

                        // Topping totals scale by quantity: a topping priced 2 with qty 3 adds 6
                        // to the sum.
                        toppingsPriceSum += price * qty
                        toppingsWeightSum += weight * qty
                    }

                    // Skip the product if any of its toppings could not be resolved
                    if ((item.toppingsList?.size ?: 0) != toppingsIds.size) return@mapNotNull null

                    // The fetched product is copied and given the order's toppings and quantity.
                    // For example, a base price of 10 with toppings summing to 6 becomes 16, and
                    // weight grows the same way. A null base weight stays null.
                    product.copy().apply {
                        this.toppings = toppingsIds
                        this.toppingsCount = toppingsCounts
                        this.price = this.price?.plus(toppingsPriceSum)
                        this.weight = this.weight?.plus(toppingsWeightSum)
                        this.countInCart = item.qty
                    }
                }

                // Each non-null upserted item is reported as an add-to-cart event from order
                // history, with its cart count.
                dic.dataLayer.upsert(products) { item ->
                    item ?: return@upsert

                    StatisticService.safeReport(
                        StatisticService.AddToCart(
                            item.convertToProduct(),
                            item.countInCart.toUInt(),
                            StatisticService.EventSource.ORDER_HISTORY
                        )
                    )
                }
            }
        }
    }

    /**
     * Stops order updates while the screen is stopped. They resume only when
     * subscribeOnOrderUpdates is called again.
     */
    fun onStop() = disposable.clear()

    override fun onCleared() {
        super.onCleared()

        disposable.clear()
    }

    companion object FACTORY {
        const val ARG_ORDER_HASH = "arg_order_hash"

        fun create(): ViewModelProvider.Factory {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(OrderDetailsViewModel::class) {

                // Missing arguments or a missing key give a null hash, which turns the order
                // methods into no-ops.
                val savedState = this[DEFAULT_ARGS_KEY]
                val orderHash = savedState?.getString(ARG_ORDER_HASH)

                OrderDetailsViewModel(
                    ApplicationProvider.appDic,
                    orderHash
                )
            }
            return builder.build()
        }
    }
}
