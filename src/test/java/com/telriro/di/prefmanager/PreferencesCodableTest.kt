package com.telriro.di.prefmanager

import com.telriro.di.shoppingcart.model.CartTarget
import com.telriro.network.model.Address
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Codable objects kept in the preferences come back as they were stored. */
@RunWith(RobolectricTestRunner::class)
class PreferencesCodableTest {
    private val prefs get() = PreferencesManager.instance(RuntimeEnvironment.getApplication())

    @Test
    fun codableObjectsRoundTrip() {
        val address = Address(
            id = 7, city = "Saint Petersburg", street = "Nevsky", house = "28", apartment = "12", floor = 3,
            latitude = 59.9357, longitude = 30.3262, addressDescription = "Nevsky 28"
        )
        prefs.storeObject("address", address)
        assertEquals(address, prefs.restoreObject(Address::class, "address"))

        // the cart target is kept the way ShoppingCart keeps it: encoded, read back as a string
        prefs.storeObject("target", CartTarget.Delivery(address))
        val target = CartTarget.decode(prefs.restoreObject(String::class, "target"))
        assertEquals(address, (target as CartTarget.Delivery).address)
        prefs.storeObject("target", CartTarget.PickUp(5))
        assertEquals(5, (CartTarget.decode(prefs.restoreObject(String::class, "target")) as CartTarget.PickUp).storeId)
    }
}
