package com.telriro.ui.catalogflow

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telriro.ApplicationProvider
import com.telriro.network.model.Product
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.allViews
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.testing.AppHarness.windowRoots
import com.telriro.ui.AppActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Steps of the catalog and cart tests: the app started in Saint Petersburg, rows found by their title. */
object CatalogSteps {

    fun startInSaintPetersburg(): ActivityController<AppActivity> {
        val controller = AppHarness.startApp()
        waitUntil("the city list") { "Saint Petersburg" in screenTexts() }
        click("Saint Petersburg", exact = true)
        waitUntil("the main screen with the categories") { "Rolls" in screenTexts() }
        return controller
    }

    /**
     * The innermost shown list row (a direct child of a RecyclerView) that holds a text containing [title]: a
     * product's row, not the outer pager's category page that holds it too.
     */
    fun row(title: String): View? {
        val rows = windowRoots().reversed().flatMap { allViews(it) }
            .filter { it.isShown && it.parent is RecyclerView }
            .filter { r -> allViews(r).any { it is TextView && it.isShown && it.text.contains(title) } }
        return rows.firstOrNull { r -> allViews(r).none { it !== r && it in rows } }
    }

    /** The shown constructor header of a product list (its image row). */
    fun constructorHeader(): View? = windowRoots().flatMap { allViews(it) }
        .firstOrNull { it is ImageView && it.isShown && it.parent is RecyclerView }

    /** Clicks the shown view with [text] inside the row of [title]. */
    fun clickInRow(title: String, text: String) {
        waitUntil("the row \"$title\"") { row(title) != null }
        val target = allViews(row(title)!!).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in the row \"$title\": ${allViews(row(title)!!).filterIsInstance<TextView>().map { it.text }}")
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the row of [title] shows exactly [text]. */
    fun rowShows(title: String, text: String): Boolean =
        row(title)?.let { r -> allViews(r).any { it is TextView && it.isShown && it.text.toString() == text } } == true

    /** The cart's content as the app holds it. */
    fun cart(): List<Product> = ApplicationProvider.appDic.shoppingCart.currentCartContent.value
}
