package com.telriro.ui.checkoutflow.payment

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps.shown
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps.str
import com.telriro.ui.checkoutflow.checkout.PostedFilterShadow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * A delivery order paid by card online: the WebView gets the stand-in's payment page; the page
 * (payments approved) completes the payment and redirects to the app's return URL; the WebView
 * reaches it → the app polls the status and the confirmation shows the order paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostedFilterShadow::class])
class PaymentOnlineTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun cardPaymentOnThePageEndsInThePaidStatus() {
        AppHarness.backend.setPaymentsApproved(true)
        CheckoutSteps.openCheckout()
        CheckoutSteps.pickSuggestedAddress("Невский 28")
        waitUntil("the online card choice") { shown(R.id.cardOnline) != null }
        CheckoutSteps.fillDeliveryForm("Ivan")
        CheckoutSteps.clickId(R.id.cardOnline)
        click(str(R.string.place_order), exact = true)
        waitUntil("the card payment dialog") { shown(R.id.dialog_message) != null }
        click(str(R.string.place_order), exact = true)

        waitUntil("the payment page") { (shown(R.id.webView) as? WebView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = shown(R.id.webView) as WebView
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, page.startsWith(AppHarness.backend.baseUrl() + "/pay/"))

        // Robolectric's WebView loads nothing: the page is fetched here and its redirect handed to
        // the app's WebViewClient as the WebView would.
        val connection = URL(page).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        val redirect = connection.getHeaderField("Location")
        val client = shadowOf(webView).webViewClient
        if (!client.shouldOverrideUrlLoading(webView, redirectRequest(redirect))) {
            client.onPageStarted(webView, redirect, null)
        }

        waitUntil("the confirmation screen", timeoutMs = 40_000) { shown(R.id.yourOrder) != null }
        assertTrue(screenTexts().toString(), str(R.string.order_payment_state, str(R.string.order_payed)) in screenTexts())
        assertEquals(1, AppHarness.backend.orders().single()["payment_status"].asInt)
    }

    private fun redirectRequest(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
