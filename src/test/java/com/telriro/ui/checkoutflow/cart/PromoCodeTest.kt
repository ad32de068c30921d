package com.telriro.ui.checkoutflow.cart

import android.widget.EditText
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.catalogflow.CatalogSteps
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Promo codes in the cart: an unknown code → the backend's message, and it is dropped so later prices come; SALE10 →
 * its message and 10 % off the total (848 → 763); clearing the cart (its dialog shows its question) empties it.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodeTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    private fun check(code: String) {
        (CartSteps.shown(R.id.promoCode) as EditText).setText(code)
        CartSteps.clickId(R.id.promoCodeCheck)
    }

    @Test
    fun codesShowTheirMessagesAndClearingTheCartEmptiesIt() {
        CartSteps.openCartWith(101L, 102L)
        CartSteps.waitForTotal("848 ₽")
        check("NOSUCHCODE")
        waitUntil("the unknown code's message") { "Промокод не найден" in screenTexts() }
        click("ОК", exact = true)
        CartSteps.waitForTotal("848 ₽")
        check("SALE10")
        waitUntil("the code's message") { "Скидка 10% применена" in screenTexts() }
        click("ОК", exact = true)
        CartSteps.waitForTotal("763 ₽")
        CartSteps.clickId(R.id.clearCart)
        waitUntil("the clear-cart question") { "Очистить корзину?" in screenTexts() }
        click("ОК", exact = true)
        waitUntil("an empty cart") { CatalogSteps.cart().isEmpty() && "Корзина пуста" in screenTexts() }
    }
}
