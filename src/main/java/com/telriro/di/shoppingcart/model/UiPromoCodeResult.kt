package com.telriro.di.shoppingcart.model

/**
 * What the cart screen shows for the promo code.
 */
sealed class UiPromoCodeResult {
    object Cleared : UiPromoCodeResult()

    data class PromoResult(val showDialog: Boolean, val checkResult: PromoCodeCheckResult?) : UiPromoCodeResult()
}
