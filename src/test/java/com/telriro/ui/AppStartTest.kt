package com.telriro.ui

import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Start → launch screen → city list from the backend → the chosen city's menu on the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun choosingACityShowsItsMenuCategories() {
        AppHarness.startApp()
        waitUntil("the city list") { "Kazan" in screenTexts() }
        click("Kazan", exact = true)
        waitUntil("the main screen with Kazan's categories") { "Rolls" in screenTexts() }
        // Kazan's menu has no pizza; Saint Petersburg's has
        assertFalse(screenTexts().toString(), "Pizza" in screenTexts())
    }
}
