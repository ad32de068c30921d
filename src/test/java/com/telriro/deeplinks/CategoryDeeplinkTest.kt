package com.telriro.deeplinks

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.allViews
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.testing.AppHarness.windowRoots
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A web link to a menu category, delivered to the running app, selects that category's tab and shows its products. */
@RunWith(RobolectricTestRunner::class)
class CategoryDeeplinkTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    private fun selectedTabTitle(): String? = windowRoots().flatMap { allViews(it) }
        .filterIsInstance<TabLayout>().firstOrNull { it.id == R.id.tabs && it.isShown }
        ?.let { tabs -> tabs.getTabAt(tabs.selectedTabPosition)?.customView?.findViewById<TextView>(R.id.title)?.text?.toString() }

    @Test
    fun categoryLinkOpensThatCategory() {
        val controller = AppHarness.startApp()
        waitUntil("the city list") { "Kazan" in screenTexts() }
        click("Kazan", exact = true)
        waitUntil("the main screen") { "Rolls" in screenTexts() && selectedTabTitle() == "Rolls" }

        // The activity is single-task, so the host hands the running activity the link.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/menu/soups")))
        waitUntil("the Soups tab with its products") { selectedTabTitle() == "Soups" && AppHarness.viewWithText("Miso") != null }
    }
}
