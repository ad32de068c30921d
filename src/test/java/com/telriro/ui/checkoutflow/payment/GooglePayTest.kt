/*
 * Runs the checkout twice in one test. The first pass uses the default wallet and asserts that no
 * Google Pay option is offered. The second pass puts a ready wallet into PaymentsClient.backend
 * and reopens the checkout from the cart so the option is offered. It then pays with that option
 * and checks the token the backend received.
 */
package com.telriro.ui.checkoutflow.payment

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.WalletBackend
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps.shown
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps.str
import com.telriro.ui.checkoutflow.checkout.PostedFilterShadow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Google Pay: with the wallet stand-in as it is (not ready to pay) the checkout does not offer it;
 * with a wallet that pays (set here) it is offered, the sheet's token goes to the stand-in and the
 * order is paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostedFilterShadow::class])
class GooglePayTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    /** A wallet that is ready and whose sheet returns a card token. */
    private val payingWallet = object : WalletBackend {
        // Tasks.forResult returns tasks that are already complete, so the app's listeners get the
        // answer at once.
        override fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(true)
        // The JSON holds only the tokenization data; card-token-1 is the value expected again in
        // the backend's request.
        override fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
            Tasks.forResult(PaymentData.fromJson("""{"paymentMethodData":{"tokenizationData":{"token":"card-token-1"}}}"""))
    }

    /**
     * PaymentsClient.backend is static and outlives this test, so it is set back to the unpaid
     * wallet even when an assertion fails.
     */
    @After
    fun unpaidWallet() {
        PaymentsClient.backend = WalletBackend.UNPAID
    }

    @Test
    fun offeredOnlyByAReadyWalletWhosePaymentPaysTheOrder() {
        // Approved payments on the backend are what should let the order end with payment_status 1
        // below.
        AppHarness.backend.setPaymentsApproved(true)
        CheckoutSteps.openCheckout()
        CheckoutSteps.pickSuggestedAddress("Невский 28")
        waitUntil("the payment choices of the zone") { shown(R.id.cardOnline) != null }
        // The online card choice is already shown, so the payment choices are loaded and the
        // missing button means no offer, not a pending one.
        assertNull("Google Pay offered by a wallet that is not ready", shown(R.id.googlePay))

        // The open checkout has already asked the old wallet. Going back to the cart and checking
        // out again makes it ask the new one.
        PaymentsClient.backend = payingWallet
        CheckoutSteps.app.get().onBackPressedDispatcher.onBackPressed()
        CheckoutSteps.checkoutFromTheCart()
        waitUntil("Google Pay offered") { shown(R.id.googlePay) != null }
        CheckoutSteps.fillDeliveryForm("Ivan")
        // Google Pay is selected before placing the order, so placing it goes through the wallet's
        // sheet.
        CheckoutSteps.clickId(R.id.googlePay)
        click(str(R.string.place_order), exact = true)

        waitUntil("the confirmation screen") { shown(R.id.yourOrder) != null }
        val order = AppHarness.backend.orders().single()
        assertEquals("gp", order["payment_type"].asString)
        assertEquals(1, order["payment_status"].asInt)
        // The token arrives base64-encoded. Decoding every google_pay request must give exactly
        // the one token from payingWallet, so exactly one such call was made.
        assertEquals(listOf("card-token-1"), AppHarness.backend.requests("payment/google_pay").map {
            String(android.util.Base64.decode(it["payment_token"].asString, android.util.Base64.DEFAULT))
        })
    }
}
