/*
 * Opens the offers tab in Saint Petersburg and checks the offers the adapter holds, then opens the
 * first offer. In its product list, it taps the add button on the California roll row and waits
 * for that product alone to reach the shared cart. Lists are looked up again on each use, because
 * the screen changes between steps.
 */
package com.telriro.ui.offersflow

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.allViews
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.viewWithText
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.mainflow.MainSteps
import com.telriro.ui.mainflow.MainSteps.shownView
import com.telriro.ui.mainflow.MainSteps.str
import com.telriro.ui.mainflow.MainSteps.waitDrawn
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The offers tab lists the city's offers; an offer's details add its products to the cart. */
@RunWith(RobolectricTestRunner::class)
class OffersTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    /**
     * Gives null while the list is not shown, so waits can poll it.
     */
    private fun list(id: Int) = shownView(id) as? RecyclerView

    @Test
    fun offerDetailsAddItsProductsToTheCart() {
        MainSteps.startIn("Saint Petersburg")
        click(str(R.string.sale_2), exact = true)
        waitUntil("the offers") { (list(R.id.offers_list_id)?.childCount ?: 0) > 0 }
        // The adapter's list is read, not the rows, to check which offers the app kept.
        val offers = (list(R.id.offers_list_id)!!.adapter as OfferListAdapter).currentList
        // Saint Petersburg's stock; "site-only" has no mobile image, so the app leaves it out
        assertEquals(listOf("roll-gift"), offers.map { it.textId })

        // Row 0 is "roll-gift", the only offer kept.
        list(R.id.offers_list_id)!!.getChildAt(0).performClick()
        // waitDrawn draws a frame each round, since the details move in only during the draw pass.
        waitDrawn("the offer's products") { viewWithText("California roll") != null && viewWithText("Cranberry drink") != null }
        // The row is matched by a text that starts with the name, as the row's text may go on past
        // it.
        val row = (0 until list(R.id.productsList)!!.childCount).map { list(R.id.productsList)!!.getChildAt(it) as ViewGroup }
            .first { r -> allViews(r).any { it is TextView && it.text.startsWith("California roll") } }
        row.findViewById<android.view.View>(R.id.main_btn)!!.performClick()

        val cart = ApplicationProvider.appDic.shoppingCart.currentCartContent
        // 102 is the roll's id, as the assertion below shows; the cart fills asynchronously, hence
        // the wait.
        waitUntil("the roll in the cart") { cart.value.any { it.id == 102L } }
        assertEquals(listOf(102L), cart.value.map { it.id })
    }
}
