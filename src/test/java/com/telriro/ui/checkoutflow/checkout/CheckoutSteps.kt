package com.telriro.ui.checkoutflow.checkout

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.network.base.Error
import com.telriro.network.model.AddressSuggestion
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.AppActivity
import com.telriro.ui.authflow.AuthorizeUseCase
import com.telriro.ui.checkoutflow.cart.CartSteps
import com.telriro.ui.mainflow.MainSteps
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Steps of the checkout and map tests: a logged-in user in Saint Petersburg with two rolls (848 ₽) in the cart, on the checkout screen. */
object CheckoutSteps {
    lateinit var app: ActivityController<AppActivity>

    fun str(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    fun shown(id: Int): View? = MainSteps.shownView(id)

    fun clickId(id: Int) = MainSteps.clickId(id)

    fun field(id: Int): EditText = requireNotNull(shown(id) as? EditText) {
        "no field ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}: ${screenTexts()}"
    }

    fun type(id: Int, text: String) {
        field(id).setText(text)
        AppHarness.settle(100)
    }

    fun startInSaintPetersburg() {
        app = AppHarness.startApp()
        waitUntil("the city list") { "Saint Petersburg" in screenTexts() }
        click("Saint Petersburg", exact = true)
        waitUntil("the main screen") { "Rolls" in screenTexts() }
    }

    /**
     * Logs in as the app does after the SMS screens (their own tests drive them): the code the
     * stand-in issued is sent and AuthorizeUseCase stores the token and loads the profile.
     */
    fun logIn(phone: String) {
        val net = ApplicationProvider.appDic.networkLayer.netInvoker
        net.validatePhone(phone).get()
        var done = false
        val delegate = object : AuthorizeUseCase.Delegate {
            override val userPhone = "+$phone"
            override fun notifyLogInError(exc: Error?) = throw AssertionError("login failed: $exc")
            override fun processUser() { done = true }
            override fun provideContext() = null
        }
        val useCase = AuthorizeUseCase(delegate)
        net.invokeCall(net.registerOrAuthUser(phone, AppHarness.backend.smsCodeFor(phone)!!), useCase::processUserRegistered)
        waitUntil("the login of $phone") { done }
        java.lang.ref.Reference.reachabilityFence(delegate)
    }

    /** The cart's "place order" button, once its loading animation has played back (drawn frames move it). */
    fun checkoutFromTheCart() {
        val proceed = str(R.string.fragment_cart_proceed_checkout, "").trim()
        waitUntil("the cart's checkout button") { screenTexts().any { it.startsWith(proceed) } }
        MainSteps.waitDrawn("the checkout button ready") { (shown(R.id.motion_layout) as? MotionLayout)?.progress == 0f }
        click(proceed)
        waitUntil("the checkout screen") { shown(R.id.placeOrder) != null && shown(R.id.nameInput) != null }
    }

    /** Start → Saint Petersburg → login → two rolls in the cart → the cart → the checkout screen. */
    fun openCheckout(phone: String = "79123456789") {
        startInSaintPetersburg()
        logIn(phone)
        CartSteps.putInCart(101L, 102L)
        clickId(R.id.cart)
        checkoutFromTheCart()
    }

    /** Types [query] into the address field and taps the first suggestion the stand-in returns. */
    fun pickSuggestedAddress(query: String) {
        val address = field(R.id.first_line_address_tv) as AutoCompleteTextView
        // the device's part: the window manager shows the foreground activity's window and gives it the input focus
        app.get().window.decorView.viewRootImpl.dispatchAppVisibility(true)
        app.windowFocusChanged(true)
        address.requestFocus()
        type(R.id.first_line_address_tv, query)
        waitUntil("the suggestion list for \"$query\"") { address.adapter.count > 0 && address.isPopupShowing }
        var row = AppHarness.viewWithText((address.adapter.getItem(0) as AddressSuggestion).address!!, exact = true)!!
        while (row.parent !is ListView) row = row.parent as View
        val list = row.parent as ListView
        val position = list.getPositionForView(row)
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        AppHarness.settle(100)
    }

    /** Entrance, apartment, floor and the name: the rest of the form a delivery order asks for. */
    fun fillDeliveryForm(name: String) {
        type(R.id.entrance, "2")
        type(R.id.apartment, "15")
        type(R.id.floor_edit_text, "3")
        type(R.id.nameInput, name)
        AppHarness.settle(500)
    }

    /** The map stand-in of the shown map screen, once the app's map code has it. */
    fun shownMap(): GoogleMap {
        var map: GoogleMap? = null
        waitUntil("the map") {
            generateSequence(app.get().supportFragmentManager.fragments.toList()) { level ->
                level.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<SupportMapFragment>().firstOrNull { it.isVisible }?.getMapAsync { map = it }
            AppHarness.settle(50)
            map != null
        }
        return map!!
    }

    /** Moves the map to a point, as the user's drag does; the map screen then shows that point's address. */
    fun moveMapTo(lat: Double, lon: Double) {
        shownMap().moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), 16f))
    }
}
