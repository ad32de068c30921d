package com.telriro.ui.checkoutflow.cart

import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.catalogflow.CatalogSteps
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product every store of the city has stopped (ginger lemonade): the stop-list dialog names it, "remove" takes it out of the cart. */
@RunWith(RobolectricTestRunner::class)
class StopListTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun aStopListedProductIsShownAndRemoved() {
        CartSteps.openCartWith(101L, 112L)
        waitUntil("the stop-list dialog") { "Некоторые товары недоступны" in screenTexts() && "Ginger lemonade" in screenTexts() }
        click("Удалить товары", exact = true)
        waitUntil("the lemonade out of the cart") { CatalogSteps.cart().none { it.id == 112L } }
        assertEquals(listOf(101L), CatalogSteps.cart().map { it.id })
        CartSteps.waitForTotal("459 ₽")
    }
}
