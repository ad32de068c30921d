/*
 * Holds a gift's product id, quantity and optional expiry string, and fromApi copies these three
 * fields from the network model.
 */
package com.telriro.db.domain

import com.telriro.network.model.ProductGiftApi

data class ProductGift(
    val productId: Long,
    val quantity: Int,
    val expirationDate: String?,
) {

    companion object {
        fun fromApi(gift: ProductGiftApi) : ProductGift {
            return ProductGift(
                productId = gift.productId,
                quantity = gift.quantity,
                expirationDate = gift.expirationDate
            )
        }
    }
}
