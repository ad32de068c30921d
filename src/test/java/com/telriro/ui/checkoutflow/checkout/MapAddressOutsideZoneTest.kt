package com.telriro.ui.checkoutflow.checkout

import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps.shown
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps.str
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Checkout → "choose on the map" → the address dialog → the map moved to a point south of every
 * delivery zone → "choose" → back on the checkout the stand-in's answer shows as the app's "not
 * delivered" error.
 */
@RunWith(RobolectricTestRunner::class)
class MapAddressOutsideZoneTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun addressOutsideEveryZoneIsNotDelivered() {
        CheckoutSteps.openCheckout()
        CheckoutSteps.clickId(R.id.chooseAddressOnMap)
        waitUntil("the address dialog") { str(R.string.common_choose) in screenTexts() }
        click(str(R.string.common_choose), exact = true)
        CheckoutSteps.moveMapTo(59.7996, 30.2706)
        waitUntil("the map's address") { screenTexts().any { it.contains("Пулковское шоссе, 41") } }
        CheckoutSteps.clickId(R.id.buttonChooseLocation)
        waitUntil("the checkout's \"not delivered\" error") {
            shown(R.id.placeOrder) != null && screenTexts().any { it.startsWith(str(R.string.sc_error_order_not_delivery)) }
        }
    }
}
