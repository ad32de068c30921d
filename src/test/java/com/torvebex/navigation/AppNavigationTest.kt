package com.torvebex.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.viewWithText
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.Screens
import com.telriro.ui.catalogflow.CatalogFlowFragment
import com.telriro.ui.catalogflow.CatalogPagerFragment
import com.telriro.ui.catalogflow.productcard.ProductCardFragment
import com.telriro.ui.countrycityflow.CityListFragment
import com.telriro.ui.mainflow.MainFlowFragment
import com.torvebex.navigation.router.FlowRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The navigation library as the app runs it: the activity's router, the main (tab) flow and the
 * catalog flow inside it, each with its own container and back stack.
 */
@RunWith(RobolectricTestRunner::class)
class AppNavigationTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    private fun FragmentManager.stack() = (0 until backStackEntryCount).map { getBackStackEntryAt(it).name }

    @Test
    fun flowsPushGoBackAndStartOverFromANewRoot() {
        val activity = AppHarness.startApp().get()
        val activityScreens = activity.supportFragmentManager
        fun shown(): Fragment? = activityScreens.findFragmentById(R.id.container)
        fun mainFlow() = shown() as MainFlowFragment
        fun catalogFlow() = mainFlow().childFragmentManager.findFragmentById(R.id.fragment_container_view) as CatalogFlowFragment
        fun catalogShown() = catalogFlow().childFragmentManager.findFragmentById(R.id.container)

        waitUntil("the city list") { "Kazan" in screenTexts() }
        click("Kazan", exact = true)
        waitUntil("the catalog's products") { viewWithText("Philadelphia roll") != null }
        // the launch screen set the main flow as the new root: it is the only entry
        assertEquals(listOf(Screens.MainFlow.screenKey), activityScreens.stack())

        // a screen pushed inside the catalog flow (a product's card), and back to the one before
        click("Philadelphia roll")
        waitUntil("the product card in the catalog flow") { catalogShown() is ProductCardFragment }
        assertTrue(shown() is MainFlowFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the catalog pager again") { catalogShown() is CatalogPagerFragment }
        assertEquals(1, catalogFlow().childFragmentManager.backStackEntryCount)

        // the main flow starts a flow over itself on the activity's stack; back closes it
        (mainFlow().router as FlowRouter).startFlow(Screens.CityList)
        waitUntil("the city list over the main flow") { shown() is CityListFragment }
        assertEquals(listOf(Screens.MainFlow.screenKey, Screens.CityList.screenKey), activityScreens.stack())
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the main flow again") { shown() is MainFlowFragment }
        assertEquals(listOf(Screens.MainFlow.screenKey), activityScreens.stack())

        // a new root screen replaces the whole stack
        activity.router.newRootScreen(Screens.CityList)
        waitUntil("the city list as the new root") { shown() is CityListFragment }
        assertEquals(listOf(Screens.CityList.screenKey), activityScreens.stack())

        // finishing the chain with two screens on the stack closes the activity
        activity.router.newStackChain(Screens.MainFlow)
        waitUntil("two screens on the stack") { activityScreens.backStackEntryCount == 2 }
        activity.router.finishStackChain()
        waitUntil("the activity finishing") { activity.isFinishing }
    }
}
