package com.telriro.ui.checkoutflow.cart

import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.authflow.LoginSteps
import com.telriro.ui.authflow.LoginSteps.str
import com.telriro.ui.catalogflow.CatalogSteps
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in user's welcome gift (a strawberry mochi) is offered in the cart after its calculation; chosen there,
 * it is counted in the cart, leaves the total as it was and goes into the placed order as a gift.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalGiftTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun aChosenPersonalGiftIsPlacedFreeWithTheOrder() {
        LoginSteps.startInSaintPetersburg()
        LoginSteps.logIn("9123456782")
        click(str(R.string.nav_catalog), exact = true)
        CartSteps.putInCart(101L, 102L)
        CartSteps.clickId(R.id.cart)
        CartSteps.waitForTotal("848 ₽")
        CatalogSteps.clickInRow("Strawberry mochi", str(R.string.common_choose))

        val dic = ApplicationProvider.appDic
        waitUntil("the gift counted in the cart") { dic.shoppingCart.personalGifts.value.singleOrNull()?.gift?.countInCart == 1 }
        assertEquals(setOf(101L, 102L), CatalogSteps.cart().map { it.id }.toSet())
        CartSteps.waitForTotal("848 ₽")

        CartSteps.placeDeliveryOrder()

        val items = AppHarness.backend.orders().single()["items"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf(111L to 0f), items.filter { it["is_gift"].asBoolean }.map { it["product_id"].asLong to it["price"].asFloat })
    }
}
