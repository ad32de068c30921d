package com.telriro.di.shoppingcart.model

/**
 * A promo code and what the server said about it.
 */
data class PromoCodeCheckResult(
    val code: String?,
    val state: PromoCodeState?
)
