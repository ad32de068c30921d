/*
 * Opens the Soups category in Saint Petersburg, clicks the list's image header and checks the
 * screen by string resources: the soup constructor's title appears and the wok's does not.
 */
package com.telriro.ui.catalogflow

import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Soups list's header opens the soup constructor, not the wok's. */
@RunWith(RobolectricTestRunner::class)
class SoupConstructorTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun theSoupsHeaderOpensTheSoupConstructor() {
        CatalogSteps.startInSaintPetersburg()
        click("Soups", exact = true)
        waitUntil("the constructor header of the Soups list") { CatalogSteps.constructorHeader() != null }
        // The header has no text to click by, so it is found by constructorHeader as the image row
        // in a list and clicked directly.
        CatalogSteps.constructorHeader()!!.performClick()
        val app = RuntimeEnvironment.getApplication()
        waitUntil("the soup constructor") { app.getString(R.string.compose_your_soup) in screenTexts() }
        // Checked only after the soup title is shown, so an absent wok title is not just a screen
        // still loading.
        assertFalse(app.getString(R.string.compose_your_wok) in screenTexts())
    }
}
