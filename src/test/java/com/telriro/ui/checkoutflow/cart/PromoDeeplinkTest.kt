/*
 * Starts the app in Saint Petersburg and fills the cart with products 101 and 102. It then hands
 * the running activity a VIEW intent for a promo link and waits until the cart shows the code and
 * the discounted total.
 */
package com.telriro.ui.checkoutflow.cart

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.catalogflow.CatalogSteps
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A promo-code link opens the cart with that code applied: SALE10 in the field, 10 % off (848 → 763). */
@RunWith(RobolectricTestRunner::class)
class PromoDeeplinkTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun aPromoLinkOpensTheCartWithItsCode() {
        val controller = CatalogSteps.startInSaintPetersburg()
        CartSteps.putInCart(101L, 102L)
        // newIntent delivers the link to the activity that is already running. The cart already
        // holds the two rolls, so the 10 % is taken off their 848 ₽.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/promo/SALE10")))
        // The safe cast keeps the wait polling while the cart screen is not shown yet, instead of
        // failing.
        waitUntil("the cart with the code") { (CartSteps.shown(R.id.promoCode) as? EditText)?.text?.toString() == "SALE10" }
        CartSteps.waitForTotal("763 ₽")
    }
}
