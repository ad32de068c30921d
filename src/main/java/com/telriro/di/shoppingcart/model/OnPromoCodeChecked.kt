package com.telriro.di.shoppingcart.model

/**
 * Told by [PromoCodeChecker] when the promo code is cleared or a priced order brings its result.
 */
interface OnPromoCodeChecked {
    fun onPromoCodeCleared()

    fun onPromoCodeChecked(showDialog: Boolean, promoCodeCheckResult: PromoCodeCheckResult?)
}
