package com.telriro.ui.catalogflow

import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Wok constructor: from the Wok list's header, rice noodles chosen as base → the cart holds the wok with its components. */
@RunWith(RobolectricTestRunner::class)
class ConstructorAddTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun aBuiltWokGoesIntoTheCartWithItsComponents() {
        CatalogSteps.startInSaintPetersburg()
        click("Wok", exact = true)
        waitUntil("the constructor header of the Wok list") { CatalogSteps.constructorHeader() != null }
        CatalogSteps.constructorHeader()!!.performClick()
        waitUntil("the base page") { "Rice noodles" in screenTexts() }
        click("Rice noodles", exact = true)
        waitUntil("the total of the chosen base") { "Итого: 219 ₽" in screenTexts() }
        click("В корзину", exact = true)
        waitUntil("the wok in the cart") { CatalogSteps.cart().isNotEmpty() }
        val wok = CatalogSteps.cart().single()
        assertEquals(401L, wok.id)
        assertEquals(219f, wok.price)
        // base, the first sauce and the first vegetables (both free), one of each
        assertEquals(mapOf(412L to 1, 414L to 1, 416L to 1), wok.toppings.orEmpty().zip(wok.toppingsCount.orEmpty()).toMap())
    }
}
