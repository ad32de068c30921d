/*
 * Inserts each entry of the shared giftProducts map whose expiration passes
 * updateUserGiftsDateGreaterOrNull, subscribing only when addGifts returns an operation.
 */
package com.telriro.db

import com.telriro.db.tables.ProductGiftEntity
import java.util.HashMap

internal class UpdateUserGiftsInsertNew(
    private val dataLayer: DataLayerImpl,
    private val giftProducts: HashMap<Long, ProductGiftEntity>
): () -> Unit {

    override fun invoke() {
        dataLayer.productGiftRepo.addGifts(
            *giftProducts.values.filter { DataLayerImpl.updateUserGiftsDateGreaterOrNull(it.dateExpiration) }.toTypedArray()
        ).also {
            if (it != null) dataLayer.subscribeDefault(it, "updateUserGifts. inserted")
        }
    }

}
