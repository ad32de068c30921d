/*
 * Applies a signed change to a gift's cart count and saves it through the gift repository only
 * when the new count stays between zero and the available quantity.
 */
package com.telriro.db

import com.telriro.db.tables.ProductGiftEntity

import io.reactivex.schedulers.Schedulers

internal class SetGiftToCartUpdater(
    private val increment: Int,
    private val dataLayer: DataLayerImpl
) : (ProductGiftEntity) -> Unit {

    override fun invoke(productGiftEntity: ProductGiftEntity) {
        val availableQuantity = productGiftEntity.availableQuantity
        // With count 2, increment 1 and available 3, the result is 3 and is accepted, but another
        // increment would give 4 and leave the gift unchanged.
        if (productGiftEntity.countInCart + increment in 0..availableQuantity) {
            productGiftEntity.countInCart += increment
            dataLayer.productGiftRepo.updateGifts(productGiftEntity)
                ?.observeOn(Schedulers.io())
                ?.also { dataLayer.subscribeDefault(it, "setGiftToCart updated successfully") }
        }
    }
}
