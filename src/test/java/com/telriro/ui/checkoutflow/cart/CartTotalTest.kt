package com.telriro.ui.checkoutflow.cart

import com.telriro.testing.AppHarness
import com.telriro.ui.catalogflow.CatalogSteps
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart lists its two rolls and shows the backend's total (459 + 389); "+" on a row recalculates it. */
@RunWith(RobolectricTestRunner::class)
class CartTotalTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun theCartShowsTheCalculatedTotal() {
        CartSteps.openCartWith(101L, 102L)
        CartSteps.waitForTotal("848 ₽")
        assertNotNull(CatalogSteps.row("Philadelphia roll"))
        CatalogSteps.clickInRow("California roll", "+")
        CartSteps.waitForTotal("1237 ₽")
    }
}
