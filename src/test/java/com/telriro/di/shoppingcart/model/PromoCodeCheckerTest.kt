/*
 * Feeds the checker priced orders whose promoCode status varies, recording each OnPromoCodeChecked
 * call as a showDialog flag and result, plus a count of clears. checkPromo sets the code and
 * processPromoForOrder reports the server's answer. revalidatePromoCode and clearPromoCode change
 * what the next order reports. JUnit builds a fresh instance per test, and so fresh lists.
 */
package com.telriro.di.shoppingcart.model

import com.telriro.network.model.OrderCalculated
import com.telriro.network.model.OrderCalculated.PromoCodeInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The promo code's answer in a priced order: the server's statuses, and a dialog only for the answer to a check. */
class PromoCodeCheckerTest {
    private val answers = mutableListOf<Pair<Boolean, PromoCodeCheckResult?>>()
    private var cleared = 0
    private val checker = PromoCodeChecker(object : OnPromoCodeChecked {
        override fun onPromoCodeCleared() { cleared++ }
        override fun onPromoCodeChecked(showDialog: Boolean, promoCodeCheckResult: PromoCodeCheckResult?) {
            answers += showDialog to promoCodeCheckResult
        }
    })

    /**
     * Message and remark stay m and r, so each state compares only by the status it was mapped
     * from.
     */
    private fun priced(status: String?) =
        OrderCalculated(promoCode = PromoCodeInfo(code = "SALE10", status = status, message = "m", remark = "r"))

    @Test
    fun theServerStatusesMapToTheirStates() {
        checker.checkPromo("SALE10")
        checker.processPromoForOrder(priced("applied"))
        assertEquals(true to PromoCodeCheckResult("SALE10", Applied("m", "r")), answers.last())
        checker.processPromoForOrder(priced("not_applicable"))
        assertEquals(NotApplicable("m", "r"), answers.last().second?.state)
        checker.processPromoForOrder(priced("not_authorized"))
        assertEquals(NotAuthorized("m", "r"), checker.appliedPromoCodeResult?.state)
        // An unknown status still reports, with a null state.
        checker.processPromoForOrder(priced("whatever"))
        assertNull(answers.last().second?.state)
    }

    @Test
    fun onlyTheAnswerToACheckOrRevalidationAsksForTheDialog() {
        checker.checkPromo("SALE10")
        checker.processPromoForOrder(priced("applied"))
        checker.processPromoForOrder(priced("applied"))
        checker.revalidatePromoCode()
        checker.processPromoForOrder(priced("applied"))
        // Trace: the check's answer asks for a dialog, the repeated order does not, and
        // revalidation asks again.
        assertEquals(listOf(true, false, true), answers.map { it.first })
    }

    @Test
    fun withoutACodeNothingIsReportedAndClearingForgetsTheCode() {
        checker.processPromoForOrder(priced("applied"))
        assertTrue(answers.isEmpty())
        checker.checkPromo("SALE10")
        checker.processPromoForOrder(priced("applied"))
        checker.clearPromoCode()
        assertEquals(1, cleared)
        assertNull(checker.promoCode)
        assertNull(checker.appliedPromoCodeResult)
        // With the code cleared, this order reports nothing and the count stays at the one answer
        // from before.
        checker.processPromoForOrder(priced("applied"))
        assertEquals(1, answers.size)
    }
}
