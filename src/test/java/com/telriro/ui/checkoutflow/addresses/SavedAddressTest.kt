/*
 * Opens checkout, saves an address through the app's network invoker as the profile would, then
 * picks it in the address dialog and checks the checkout's address fields. Each step waits on the
 * backend's recorded requests or on shown texts, so the steps must run in this order.
 */
package com.telriro.ui.checkoutflow.addresses

import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.network.model.Address
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps.shown
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps.str
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Checkout → the address dialog's saved addresses → the user's address saved on the server → the checkout delivers there. */
@RunWith(RobolectricTestRunner::class)
class SavedAddressTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun savedAddressBecomesTheDeliveryAddress() {
        CheckoutSteps.openCheckout()
        // the user's address, saved on the server before (as the profile saves it)
        ApplicationProvider.appDic.networkLayer.netInvoker.updateDeliveryAddress(Address(
            city = "Saint Petersburg", street = "Литейный проспект", house = "15", entrance = "1", apartment = "7",
            floor = 2, latitude = 59.9456, longitude = 30.3479))
        // The dialog is opened only after the backend has recorded update_address, so the saved
        // list can hold the address.
        waitUntil("the address saved") { AppHarness.backend.requests("update_address").isNotEmpty() }

        CheckoutSteps.clickId(R.id.chooseAddressOnMap)
        val savedAddresses = str(R.string.fragment_addresses_for_city_formatter, "Saint Petersburg")
        waitUntil("the address dialog") { savedAddresses in screenTexts() }
        click(savedAddresses, exact = true)
        waitUntil("the saved address") { screenTexts().any { it.contains("Литейный проспект") } }
        click("Литейный проспект")
        // Waiting for both the order button and the cash-courier choice means the checkout has
        // taken the address, not just closed the dialog.
        waitUntil("the checkout with the address and the zone's payment choices") {
            shown(R.id.placeOrder) != null && shown(R.id.cashCourier) != null
        }
        assertEquals("Saint Petersburg, Литейный проспект, 15", CheckoutSteps.field(R.id.first_line_address_tv).text.toString())
        // Entrance, apartment and floor come back as field texts, floor 2 as "2".
        assertEquals(listOf("1", "7", "2"), listOf(R.id.entrance, R.id.apartment, R.id.floor_edit_text).map { CheckoutSteps.field(it).text.toString() })
    }
}
