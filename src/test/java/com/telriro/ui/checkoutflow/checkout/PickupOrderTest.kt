/*
 * Places a pickup order by way of the map. Switching the map to self-pickup shows store markers,
 * and tapping a marker's info window returns to a checkout set for pickup. The recorded order is
 * then compared with the time and store the checkout showed.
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

/**
 * Checkout → the map → "self-pickup" → a store's balloon → the checkout asks for the pickup time;
 * "to a time" gives the earliest one → the order is placed as a pickup at that store.
 */
@RunWith(RobolectricTestRunner::class)
class PickupOrderTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun pickupOrderAtAnOpenStoreIsAccepted() {
        CheckoutSteps.openCheckout()
        CheckoutSteps.clickId(R.id.chooseAddressOnMap)
        waitUntil("the address dialog") { str(R.string.common_choose) in screenTexts() }
        click(str(R.string.common_choose), exact = true)
        // The map is fetched before switching to self-pickup, because markers are not views and
        // can only be polled and clicked through the map itself.
        val map = CheckoutSteps.shownMap()
        CheckoutSteps.clickId(R.id.selfCatering)
        // The marker carries the short street form, while the order and confirmation carry the
        // full city and street form.
        waitUntil("the pickup points") { map.markers.any { it.title == "Садовая, 12" } }
        map.clickInfoWindow(map.markers.first { it.title == "Садовая, 12" })
        waitUntil("the checkout for pickup") { shown(R.id.selfCateringInput) != null }
        CheckoutSteps.type(R.id.nameInput, "Ivan")
        // Choosing a specific time makes the checkout show its time button, whose text is the
        // earliest pickup time offered.
        CheckoutSteps.clickId(R.id.specificTime)
        waitUntil("the pickup time") { shown(R.id.btnTime) != null }
        // The shown time is kept before placing the order so it can be compared with the date the
        // backend recorded.
        val time = (shown(R.id.btnTime) as TextView).text.toString()
        click(str(R.string.place_order), exact = true)
        waitUntil("the confirmation screen") { shown(R.id.yourOrder) != null }

        val order = AppHarness.backend.orders().single()
        assertTrue(order["is_pickup"].asBoolean)
        assertEquals("Санкт-Петербург, Садовая улица, 12", order["store_address"].asString)
        // substring(11, 16) skips a ten-character date and its separator and keeps five
        // characters, the hours and minutes matching the button's text.
        assertEquals(time, order["delivery_date"].asString.substring(11, 16))
        assertTrue(screenTexts().toString(), "Санкт-Петербург, Садовая улица, 12" in screenTexts())
    }
}
