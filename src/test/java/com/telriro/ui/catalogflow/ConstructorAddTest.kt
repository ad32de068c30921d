package com.telriro.ui.catalogflow

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.catalogflow.constructor.ConstructorPagerFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Wok constructor: from the Wok list's header, rice noodles chosen as base, two of them (kept when the screen's view
 * is recreated) → the cart holds two woks with their components.
 */
@RunWith(RobolectricTestRunner::class)
class ConstructorAddTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun aBuiltWokGoesIntoTheCartWithItsComponents() {
        val controller = CatalogSteps.startInSaintPetersburg()
        click("Wok", exact = true)
        waitUntil("the constructor header of the Wok list") { CatalogSteps.constructorHeader() != null }
        CatalogSteps.constructorHeader()!!.performClick()
        waitUntil("the base page") { "Rice noodles" in screenTexts() }
        click("Rice noodles", exact = true)
        waitUntil("the total of the chosen base") { "Итого: 219 ₽" in screenTexts() }

        // two woks; the user leaves the screen and comes back (its view recreated), and the counter still shows two
        fun constructor(fm: FragmentManager): ConstructorPagerFragment? =
            fm.fragments.firstNotNullOfOrNull { it as? ConstructorPagerFragment ?: constructor(it.childFragmentManager) }
        val screen = constructor(controller.get().supportFragmentManager)!!
        fun counter() = screen.requireView().findViewById<View>(R.id.counter_btn)!!
        counter().findViewById<View>(R.id.plus)!!.performClick()
        screen.parentFragmentManager.beginTransaction().detach(screen).commitNow()
        screen.parentFragmentManager.beginTransaction().attach(screen).commitNow()
        waitUntil("the recreated counter at two") { counter().findViewById<TextView>(R.id.countInCart)!!.text.toString() == "2" }

        click("В корзину", exact = true)
        waitUntil("the wok in the cart") { CatalogSteps.cart().isNotEmpty() }
        val wok = CatalogSteps.cart().single()
        assertEquals(401L, wok.id)
        assertEquals(2, wok.countInCart)
        assertEquals(219f, wok.price)
        // base, the first sauce and the first vegetables (both free), one of each
        assertEquals(mapOf(412L to 1, 414L to 1, 416L to 1), wok.toppings.orEmpty().zip(wok.toppingsCount.orEmpty()).toMap())
    }
}
