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

/**
 * Product card: a pizza's 40 cm variant (699) with mozzarella (79) up to the variant's limit of four goes into the cart
 * at 1015, the toppings with it.
 */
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
        // the 40 cm variant takes up to four toppings (the 30 cm one shown first, three): a fifth is refused
        repeat(4) { CatalogSteps.clickInRow("Mozzarella", "+") }
        waitUntil("the card's price with four toppings") { "1015 ₽" in screenTexts() }
        click("В корзину", exact = true)
        waitUntil("the pizza in the cart") { CatalogSteps.cart().isNotEmpty() }
        val pizza = CatalogSteps.cart().single()
        assertEquals(213L, pizza.id)
        assertEquals(1015f, pizza.price)
        assertEquals(mapOf(221L to 4), pizza.toppings.orEmpty().zip(pizza.toppingsCount.orEmpty()).toMap().filterValues { it > 0 })
    }
}
