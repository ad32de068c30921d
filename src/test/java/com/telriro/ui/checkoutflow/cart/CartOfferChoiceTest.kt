/*
 * Puts products 101 and 102 in the cart through the data layer, waits for the 848 total, then
 * opens the offer and picks a mochi, expecting the total to rise by 1.
 */
package com.telriro.ui.checkoutflow.cart

import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A cart offer the order reaches (from 800): chosen, one of its groups picked (mochi for 1) → the total includes it (848 + 1). */
@RunWith(RobolectricTestRunner::class)
class CartOfferChoiceTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }

        /**
         * The offer is found by its full shown title, so any change to that title in the menu data
         * breaks both the wait and the click.
         */
        private const val OFFER = "Два десерта или соуса за 1 ₽ к заказу от 800 ₽"
    }

    @Test
    fun aChosenOfferGroupIsPricedIntoTheTotal() {
        CartSteps.openCartWith(101L, 102L)
        CartSteps.waitForTotal("848 ₽")
        waitUntil("the offer in the cart") { OFFER in screenTexts() }
        click(OFFER, exact = true)
        waitUntil("the offer's groups") { "Strawberry mochi" in screenTexts() }
        click("Strawberry mochi", exact = true)
        CartSteps.waitForTotal("849 ₽")
    }
}
