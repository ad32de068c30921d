package com.telriro.ui.checkoutflow.cart

import android.view.View
import android.widget.TextView
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.di.shoppingcart.model.CartTarget
import com.telriro.network.model.Address
import com.telriro.network.model.Product
import com.telriro.network.model.User
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.catalogflow.CatalogSteps
import com.telriro.ui.checkoutflow.payment.PaymentType

/** Steps of the cart tests: Saint Petersburg, products put in the cart through the data layer, the cart opened from the toolbar. */
object CartSteps {

    fun shown(id: Int): View? = AppHarness.windowRoots().reversed().flatMap { AppHarness.allViews(it) }
        .firstOrNull { it.id == id && it.isShown }

    fun clickId(id: Int) {
        requireNotNull(shown(id)) { "no shown view $id: ${screenTexts()}" }.performClick()
        waitUntil("the click to run") { true }
    }

    /** The checkout button's label, "Оформить заказ на <total>" once the cart is calculated. */
    fun checkoutLabel(): String? = (shown(R.id.placeOrder)?.let { AppHarness.allViews(it) }
        ?.firstOrNull { it.id == R.id.buttonText } as? TextView)?.text?.toString()

    fun waitForTotal(total: String) =
        waitUntil("the calculated total $total") { checkoutLabel() == "Оформить заказ на $total" }

    /** Start in Saint Petersburg, one of each product in the cart, the cart open from the toolbar. */
    fun openCartWith(vararg ids: Long) {
        CatalogSteps.startInSaintPetersburg()
        putInCart(*ids)
        clickId(R.id.cart)
        waitUntil("the cart") { shown(R.id.cart_content_rv) != null }
    }

    /** One of each product into the cart through the data layer, as the catalog's "buy" does (its own test drives it). */
    fun putInCart(vararg ids: Long) {
        val dataLayer = ApplicationProvider.appDic.dataLayer
        for (id in ids) {
            var product: Product? = null
            waitUntil("product $id in the menu") {
                if (product == null) dataLayer.getProductByIdAndClose(id) { product = it }
                product != null
            }
            dataLayer.addToCart(null, product!!, 1) {}
        }
        waitUntil("the products in the cart") { CatalogSteps.cart().map { it.id }.containsAll(ids.toList()) }
    }

    /** As the checkout does: a delivery to Nevsky 28 as the cart's target, the stored user's cash order sent; its hash. */
    fun placeDeliveryOrder(): String {
        val dic = ApplicationProvider.appDic
        dic.shoppingCart.setCartTarget(CartTarget.Delivery(Address(city = "Saint Petersburg", street = "Nevsky prospect",
            house = "28", latitude = 59.9357, longitude = 30.3262, addressDescription = "Nevsky prospect, 28")))
        var user: User? = null
        dic.dataLayer.getUser { user = it }
        waitUntil("the stored user") { user != null }
        var hash: String? = null
        dic.shoppingCart.createOrder(user!!, null, PaymentType.CASH_COURIER.rawValue, "") { hash = it?.hash }
        waitUntil("the order placed") { hash != null }
        return hash!!
    }
}
