/*
 * Drives the catalog through CatalogSteps: the app starts in Saint Petersburg, the Philadelphia
 * roll's row is clicked by its button texts, and each step waits until both the app's cart and the
 * row's counter show the new count.
 */
package com.telriro.ui.catalogflow

import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.waitUntil
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Catalog tab: "buy" on a row of the first category puts the product in the cart; the row's ± then change its count. */
@RunWith(RobolectricTestRunner::class)
class CategoryAddTest {
    /**
     * Reads AppHarness.backend once before the class's tests, ahead of startApp.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    /**
     * A product missing from the cart counts as 0, so the waits compare plain numbers even before
     * the first "buy" lands.
     */
    private fun countInCart(id: Long) = CatalogSteps.cart().firstOrNull { it.id == id }?.countInCart ?: 0

    @Test
    fun buyAndPlusMinusOnAProductRowChangeTheCart() {
        CatalogSteps.startInSaintPetersburg()
        CatalogSteps.clickInRow("Philadelphia roll", "Купить")
        waitUntil("one roll in the cart") { countInCart(101L) == 1 }
        CatalogSteps.clickInRow("Philadelphia roll", "+")
        waitUntil("two rolls in the cart and on the row") { countInCart(101L) == 2 && CatalogSteps.rowShows("Philadelphia roll", "2") }
        CatalogSteps.clickInRow("Philadelphia roll", "−")
        waitUntil("one roll left") { countInCart(101L) == 1 && CatalogSteps.rowShows("Philadelphia roll", "1") }
    }
}
