package com.telriro.ui.debugview

import android.widget.TextView
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.allViews
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.dbviewer.DBViewerActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The debug sheet (what the toolbar's debug button opens in debug builds) opens the database
 * viewer, which lists the stored menu categories of the chosen city.
 */
@RunWith(RobolectricTestRunner::class)
class DebugSheetTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun debugSheetOpensTheDatabaseViewerWithTheMenu() {
        val app = RuntimeEnvironment.getApplication()
        val main = AppHarness.startApp()
        waitUntil("the city list") { "Kazan" in screenTexts() }
        click("Kazan", exact = true)
        waitUntil("the main screen") { "Rolls" in screenTexts() }

        // The call UIToolbar's debug button makes (the build here is not debuggable).
        DebugSheetDialogFragment.showDialogForResult(resultListener = main.get())
        waitUntil("the debug sheet") { app.getString(R.string.debug_open_db) in screenTexts() }
        click(app.getString(R.string.debug_open_db), exact = true)

        val started = AppHarness.nextStarted { it.component?.className == DBViewerActivity::class.java.name }
            ?: throw AssertionError("the database viewer was not started")
        val viewer = Robolectric.buildActivity(DBViewerActivity::class.java, started).setup().get()
        fun viewerTexts() = allViews(viewer.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        // Kazan's menu: six categories, Soups among them.
        waitUntil("the menu categories table") {
            val texts = viewerTexts()
            val at = texts.indexOf("MenuCategories (6)")
            at >= 0 && texts[at + 1].lines().any { "Soups" in it }
        }
    }
}
