/*
 * Drives one delivery order through the UI and then checks it from both sides. The order JSON the
 * backend recorded is checked for the name, the payment type and the address parts. The
 * confirmation and order-list screens are checked for the same hash.
 */
package com.telriro.ui.checkoutflow.checkout

import android.widget.TextView
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps.shown
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Checkout (titled by its order type) with an address from the suggestions inside the centre zone, cash to the
 * courier → the stand-in holds the order, the confirmation screen shows it, and "my orders" lists it at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostedFilterShadow::class])
class DeliveryOrderTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun orderToAnAddressInAZoneIsPlacedAndConfirmed() {
        CheckoutSteps.openCheckout()
        // A fresh checkout is expected to carry the delivery title, because no order type is
        // chosen here.
        assertEquals(str(R.string.nav_delivery), shown(R.id.checkout_toolbar)!!.findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())
        CheckoutSteps.pickSuggestedAddress("Невский 28")
        // Waiting for the cash-to-courier choice marks the picked address's zone as worked out;
        // the form is filled only after that.
        waitUntil("the payment choices of the zone") { shown(R.id.cashCourier) != null }
        CheckoutSteps.fillDeliveryForm("Ivan")
        click(str(R.string.place_order), exact = true)
        waitUntil("the confirmation screen") { shown(R.id.yourOrder) != null }

        val order = AppHarness.backend.orders().single()
        assertEquals("Ivan", order["name"].asString)
        // "ch" is what the backend records for cash to the courier, and no other payment button is
        // clicked here.
        assertEquals("ch", order["payment_type"].asString)
        val address = order["address"].asJsonObject
        // Entrance 2, apartment 15 and floor 3 come from fillDeliveryForm, while street and house
        // come from the tapped suggestion.
        assertEquals(listOf("Невский проспект", "28", "2", "15", "3"),
            listOf("street", "house", "entrance", "apartment", "floor").map { address[it].asString })
        // The hash assigned by the backend is the key for finding this order on both screens.
        val hash = order["hash"].asString
        assertTrue(screenTexts().toString(), str(R.string.your_order_formatter, hash) in screenTexts())
        // 848 ₽ is the two rolls' total, 459 + 389.
        assertTrue(screenTexts().toString(), str(R.string.order_sum_formatter, "848 ₽") in screenTexts())

        // leaving the confirmation opens "my orders"
        CheckoutSteps.app.get().onBackPressedDispatcher.onBackPressed()
        // The list must show the order without a pull to refresh, so the new order has to reach it
        // directly.
        waitUntil("the placed order in the list, with no pull to refresh") { str(R.string.number_order_formatter, hash) in screenTexts() }
    }
}
