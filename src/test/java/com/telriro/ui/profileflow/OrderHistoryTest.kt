/*
 * Logs in, places a delivery order through the cart, then clears the cart, so the order history is
 * the only source of what comes back. The "my orders" list starts empty, and the placed order
 * appears only after the refresh listener runs. Opening the order and tapping "into the basket"
 * must restore the same ids and quantities.
 */
package com.telriro.ui.profileflow

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.network.model.Product
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.authflow.LoginSteps
import com.telriro.ui.authflow.LoginSteps.str
import com.telriro.ui.checkoutflow.cart.CartSteps
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A placed order shows in "my orders" after a pull to refresh; its details' "into the basket" puts its rolls back in the cart. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    /**
     * A getter, so each use reads the current app container.
     */
    private val dic get() = ApplicationProvider.appDic
    /**
     * Maps each product id to its count; if an id appears twice, the last entry wins.
     */
    private fun cart(): Map<Long, Int> = dic.shoppingCart.currentCartContent.value.associate { it.id to it.countInCart }

    /** Rolls 101 ×2 and 102 into the cart, the delivery order placed, the cart cleared as the checkout does. */
    private fun placeOrder(): String {
        for ((id, qty) in listOf(101L to 2, 102L to 1)) {
            var product: Product? = null
            waitUntil("product $id") {
                // The lookup answers through a callback, so it is issued again on each round until
                // the callback has set the product.
                if (product == null) dic.dataLayer.getProductByIdAndClose(id) { product = it }
                product != null
            }
            // The callback is ignored; the wait on the next check confirms the additions.
            dic.dataLayer.addToCart(null, product!!, qty) {}
        }
        // 101 twice and 102 once, as the loop added them.
        waitUntil("the rolls in the cart") { cart() == mapOf(101L to 2, 102L to 1) }
        // The returned hash names the order's row in the list below.
        val hash = CartSteps.placeDeliveryOrder()
        // Clearing the cart here makes the final check show only what the reorder put back.
        dic.dataLayer.clearCart()
        waitUntil("the cart cleared") { cart().isEmpty() }
        return hash
    }

    @Test
    fun placedOrderIsListedAndRepeatedIntoTheCart() {
        LoginSteps.startInSaintPetersburg()
        LoginSteps.logIn("9123456780")
        val hash = placeOrder()

        click(str(R.string.profile_flow_main_orders), exact = true)
        // The list starts empty even though an order was just placed.
        waitUntil("the empty order list") { str(R.string.orders_empty) in screenTexts() }
        // a pull on the list calls the layout's refresh listener
        val pull = AppHarness.allViews(AppHarness.windowRoots().first()).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull)
                as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The row's text is the order-number format filled with the hash.
        val row = str(R.string.number_order_formatter).format(hash)
        waitUntil("the placed order in the list") { row in screenTexts() }

        click(row, exact = true)
        waitUntil("the order's details") { screenTexts().containsAll(listOf("Philadelphia roll", str(R.string.into_the_basket))) }
        click(str(R.string.into_the_basket), exact = true)
        // The same counts as placed: 101 ×2 and 102 ×1.
        waitUntil("the ordered rolls back in the cart") { cart() == mapOf(101L to 2, 102L to 1) }
    }
}
