package com.telriro.ui.checkoutflow.checkout

import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.checkoutflow.cart.CartSteps
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps.str
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Checkout while the backend's prices change: the next calculation (an address picked) tells the user that the cart
 * changed, and OK goes back to the cart with its new total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostedFilterShadow::class])
class CartChangedAtCheckoutTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun aRepricedCartSendsTheUserBackToTheCart() {
        CheckoutSteps.openCheckout()
        AppHarness.backend.setPriceFactor("spb", 2.0)
        CheckoutSteps.pickSuggestedAddress("Невский 28")
        waitUntil("the cart-changed alert") { str(R.string.fragment_checkout_order_cart_content_changed) in screenTexts() }
        click(str(android.R.string.ok), exact = true)
        CartSteps.waitForTotal("1696 ₽")
    }
}
