package com.telriro.ui.mainflow

import android.widget.TextView
import com.telriro.R
import com.telriro.di.data.DataModel
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.mainflow.MainSteps.drawerItem
import com.telriro.ui.mainflow.MainSteps.shownView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Drawer → change city → city list → another city (even while a sync runs): its menu and its name in the drawer. */
@RunWith(RobolectricTestRunner::class)
class ChangeCityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    /** The city the drawer shows (its rows are shown only while it is open). */
    private fun drawerCity(): String? {
        MainSteps.openDrawer()
        return (shownView(R.id.cityLbl) as TextView).text.toString().also { MainSteps.closeDrawer() }
    }

    @Test
    fun changingTheCityLoadsItsData() {
        MainSteps.startIn("Kazan")
        assertFalse("Pizza" in screenTexts()) // Kazan's menu has none
        assertEquals("Kazan", drawerCity())

        drawerItem(R.id.changeCity)
        waitUntil("the city list") { "Saint Petersburg" in screenTexts() }
        // a sync still running for Kazan does not keep the new city's data from loading
        DataModel.shared.startSync()
        click("Saint Petersburg", exact = true)

        waitUntil("Saint Petersburg's menu") { "Pizza" in screenTexts() }
        assertEquals("Saint Petersburg", drawerCity())
    }
}
