package com.telriro.di.shoppingcart.model

import com.telriro.network.model.Product
import com.telriro.network.model.promoContructor.ProductInAction

/**
 * A product of an offer's group, at its promo price. productObject is filled from the menu once
 * the products are loaded.
 */
data class PromoProduct(
    val productId: Long,
    val count: Int,
    val promoPrice: Float?
) {
    var productObject: Product? = null

    fun infoForCalculate() = ProductInAction(
        productId = productId,
        qty = count,
        price = promoPrice
    )
}
