package com.telriro.di.shoppingcart.model

import com.telriro.network.model.OrderCalculated

/**
 * Keeps the promo code sent with each calculation and turns the server's answer into a
 * [PromoCodeCheckResult] for the listener.
 */
class PromoCodeChecker(private val listener: OnPromoCodeChecked) {

    /**
     * The code sent with the next calculation, or null when none is entered.
     */
    var promoCode: String? = null
        private set

    /**
     * The last result for [promoCode], whatever its state.
     */
    var appliedPromoCodeResult: PromoCodeCheckResult? = null
        private set

    /**
     * Set by a check or a revalidation, so only the answer to that request asks for a dialog.
     */
    private var checkRequested = false

    fun checkPromo(code: String) {
        promoCode = code
        appliedPromoCodeResult = null
        checkRequested = true
    }

    fun clearPromoCode() {
        promoCode = null
        appliedPromoCodeResult = null
        checkRequested = false
        listener.onPromoCodeCleared()
    }

    /**
     * Sends the same code again, for example once the user has logged in.
     */
    fun revalidatePromoCode() {
        checkRequested = true
    }

    /**
     * Does nothing while no code is entered.
     */
    fun processPromoForOrder(order: OrderCalculated) {
        val code = promoCode
        if (code.isNullOrEmpty()) return
        val info = order.promoCode
        val result = PromoCodeCheckResult(
            code = info?.code ?: code,
            state = PromoCodeState.from(info?.status, info?.message, info?.remark)
        )
        appliedPromoCodeResult = result
        val showDialog = checkRequested
        checkRequested = false
        listener.onPromoCodeChecked(showDialog, result)
    }
}
