/*
 * Builds CartOffer values from CartOfferApi through a helper and drives them as the cart would.
 * The free fixture has giftMultiply 1 and two groups priced 0f, and the paid one has giftMultiply
 * 2 and three groups priced 1f. The tests check the initial choice, how togglePromo and
 * selectPromoProductGroup change it, and how updatePromoIfNeeded and compareLists treat a
 * recalculated copy.
 */
package com.telriro.di.shoppingcart.model

import com.telriro.network.model.SelectedCartOffer
import com.telriro.network.model.promoContructor.CartOfferApi
import com.telriro.network.model.promoContructor.ProductInAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Cart offers as the cart builds them from calculate: which start chosen, how groups are chosen, what a recalculation keeps. */
class CartOfferTest {
    private fun offer(id: Long, giftMultiply: Int, vararg groups: List<ProductInAction>) =
        CartOffer.createFromApi(CartOfferApi(id, "offer $id", null, giftMultiply, CartOfferApi.OfferContent(groups.toList())))

    private val freeRollOrDrink get() = offer(1, 1, listOf(ProductInAction(102, 1, 0f)), listOf(ProductInAction(105, 2, 0f)))
    private val twoForOneRouble get() = offer(2, 2, listOf(ProductInAction(106, 1, 1f)), listOf(ProductInAction(111, 1, 1f)), listOf(ProductInAction(105, 1, 1f)))

    @Test
    fun aFreeOfferStartsChosenWithItsFirstFreeGroupAndTogglesOff() {
        val offer = freeRollOrDrink
        assertTrue(offer.isActive)
        // Only the first group (102) is sent for calculation, not the drink group 105.
        assertEquals(SelectedCartOffer(1, listOf(ProductInAction(102, 1, 0f))), offer.infoForCalculate())
        offer.togglePromo()
        assertFalse(offer.isActive)
        assertTrue(offer.selectedGroups.isEmpty())
        // an information-only offer (no groups) is free, so it starts chosen too
        assertTrue(offer(3, 0).isActive)
    }

    @Test
    fun aPaidOfferWaitsForTheUserAndTakesAtMostGiftMultiplyGroups() {
        val offer = twoForOneRouble
        assertFalse(offer.isActive)
        offer.togglePromo()
        val (a, b, c) = offer.promoProductsGroups.map { it.caseId }
        assertTrue(offer.selectPromoProductGroup(a))
        assertTrue(offer.selectPromoProductGroup(b))
        // With giftMultiply 2 a third group is refused; choosing a again returns true and drops
        // it, leaving only 111.
        assertFalse(offer.selectPromoProductGroup(c))
        assertTrue(offer.selectPromoProductGroup(a))
        assertEquals(listOf(111L), offer.getSelectedProducts().map { it.productId })
    }

    @Test
    fun aRecalculationKeepsTheChoiceOfAnUnchangedOffer() {
        val current = twoForOneRouble.apply { togglePromo(); selectPromoProductGroup(promoProductsGroups[2].caseId) }
        // A fresh but equal offer leaves the current instance, and its chosen group 105, in place;
        // compareLists ignores the choice.
        assertSame(current, current.updatePromoIfNeeded(twoForOneRouble))
        assertEquals(listOf(105L), current.getSelectedProducts().map { it.productId })
        assertTrue(CartOffer.compareLists(listOf(current), listOf(twoForOneRouble)))
        // a changed offer replaces the current one
        val changed = offer(2, 1, listOf(ProductInAction(106, 1, 1f)))
        // giftMultiply 1 and a single group make it differ, so the new offer is returned.
        assertSame(changed, current.updatePromoIfNeeded(changed))
        assertFalse(CartOffer.compareLists(listOf(current), listOf(changed)))
    }
}
