package com.telriro.ui.catalogflow

import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.viewWithText
import com.telriro.testing.AppHarness.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Product card: a pizza's 40 cm variant (699) with one mozzarella (79) goes into the cart at 778, the topping with it. */
@RunWith(RobolectricTestRunner::class)
class ProductCardToppingTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun theCartPriceIncludesTheChosenVariantAndTopping() {
        CatalogSteps.startInSaintPetersburg()
        click("Pizza", exact = true)
        CatalogSteps.clickInRow("Margherita pizza", "Выбрать")
        waitUntil("the card's variants") { viewWithText("40 см", exact = true) != null }
        click("40 см", exact = true)
        CatalogSteps.clickInRow("Mozzarella", "+")
        waitUntil("the card's price with the topping") { "778 ₽" in screenTexts() }
        click("В корзину", exact = true)
        waitUntil("the pizza in the cart") { CatalogSteps.cart().isNotEmpty() }
        val pizza = CatalogSteps.cart().single()
        assertEquals(213L, pizza.id)
        assertEquals(778f, pizza.price)
        assertEquals(mapOf(221L to 1), pizza.toppings.orEmpty().zip(pizza.toppingsCount.orEmpty()).toMap().filterValues { it > 0 })
    }
}
