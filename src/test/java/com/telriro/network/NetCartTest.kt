package com.telriro.network

import com.telriro.ApplicationProvider
import com.telriro.maps.adapter.LocationFactory
import com.telriro.network.base.OrderNotDelivery
import com.telriro.network.model.ProductForOrder
import com.telriro.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A city's menu, an unknown promo code's status and a typed delivery error through the app's NetworkLayerImpl against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetCartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun cityMenuThenPromoStatusAndDeliveryError() {
        AppHarness.deviceOnline()
        val prefs = ApplicationProvider.appDic.prefManager
        val net = NetworkLayerImpl.instance(ApplicationProvider.appContext)

        // the chosen city and the device language reach the request path
        prefs.cityTextId = "kzn"
        val titles = net.result(net.getMenu()).getOrThrow()!!.map { it.title }
        assertTrue(titles.toString(), "Rolls" in titles && "Pizza" !in titles)
        val product = net.result(net.getProducts()).getOrThrow()!!.first()

        val calculate = net.calculate(null, listOf(ProductForOrder(product.id, 1, null)), "NOSUCHCODE", null, null, null)
        // an unknown code still prices the order, with the code marked as not applicable
        assertEquals("not_applicable", net.result(calculate).getOrThrow().order?.promoCode?.status)

        // a point south of Saint Petersburg, outside every delivery zone
        prefs.cityTextId = "spb"
        val check = net.deliveryCheck(LocationFactory.create(59.7996, 30.2706), 1500f, listOf(product.id), null)
        assertEquals(OrderNotDelivery, net.result(check).exceptionOrNull())
    }
}
