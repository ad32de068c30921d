package com.telriro.ui.mapsflow

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps
import com.telriro.ui.checkoutflow.checkout.CheckoutSteps.str
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The maps tab, through its delivery-address dialog: the city's delivery zones; "self-pickup" shows the stores that take pickup orders
 * instead; back to delivery shows the zones again; "my location" moves the map to the device's fix.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresentShadow::class], instrumentedPackages = ["com.google.android.gms.common"])
class MapsTabTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun showsDeliveryZonesPickupPointsAndMyLocation() {
        // the device's part: location allowed and a fix near the Palace Square
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 59.9386; longitude = 30.3141; accuracy = 10f; time = System.currentTimeMillis()
        })
        CheckoutSteps.startInSaintPetersburg()
        // the tab asks for the delivery address first; choosing one opens the map
        click(str(R.string.nav_delivery), exact = true)
        waitUntil("the delivery dialog") { str(R.string.common_address_not_selected) in AppHarness.screenTexts() }
        click(str(R.string.common_choose), exact = true)
        val map = CheckoutSteps.shownMap()
        waitUntil("the two zones of Saint Petersburg") { map.polygons.size == 2 }
        assertEquals(listOf(59.965, 30.26), map.polygons[0].points[0].let { listOf(it.latitude, it.longitude) })

        CheckoutSteps.clickId(R.id.selfCatering)
        waitUntil("the pickup points") { map.markers.isNotEmpty() }
        assertEquals(listOf("Садовая, 12", "Московский, 200"), map.markers.map { it.title })
        assertEquals(0, map.polygons.size)

        CheckoutSteps.clickId(R.id.delivery)
        waitUntil("the zones again") { map.polygons.size == 2 && map.markers.isEmpty() }

        CheckoutSteps.clickId(R.id.buttonMyLocation)
        waitUntil("the map at my location") { map.cameraPosition.target.let { it.latitude == 59.9386 && it.longitude == 30.3141 } }
    }
}
