/*
 * Reconciles stored gift rows (list) with newly built entries (giftProducts, keyed by id). Each
 * stored gift is deleted, kept, or replaced by its new entry, and unmatched new entries are
 * inserted. For example, stored ids {1,2,3} against new ids {2,3,4}, with 2 unchanged and 3
 * changed, delete 1, keep 2, update 3 and insert 4, provided every date passes
 * updateUserGiftsDateGreaterOrNull.
 */
package com.telriro.db

import com.telriro.db.tables.ProductGiftEntity
import java.util.HashMap

internal class UpdateUserGiftsDiffHandler(
    private val giftProducts: HashMap<Long, ProductGiftEntity>,
    private val dataLayer: DataLayerImpl
): (List<ProductGiftEntity>) -> Unit {

    override fun invoke(list: List<ProductGiftEntity>) {
        val updateProducts = mutableListOf<ProductGiftEntity>()
        val deleteProducts = mutableListOf<ProductGiftEntity>()

        // remove() strips every matched id from giftProducts, so after the loop only unmatched new
        // gifts remain; UpdateUserGiftsInsertNew shares this same map.
        list.forEach { gift ->
            val existsGift = giftProducts.remove(gift.id)

            // Подарка нет в новом списке - удаление
            if (existsGift == null) {
                deleteProducts.add(gift)
                return@forEach
            }

            // Такой подарок уже существует
            // Дата истечения и количество не изменились
            if (existsGift.dateExpiration == gift.dateExpiration && existsGift.availableQuantity == gift.availableQuantity) {
                // An unchanged gift is never rewritten; it is only dropped once its date fails the
                // check.
                if (!DataLayerImpl.updateUserGiftsDateGreaterOrNull(existsGift.dateExpiration)) {
                    deleteProducts.add(gift)
                }
                return@forEach
            }

            // Дата или количество отличаются - обновление или удаление
            if (DataLayerImpl.updateUserGiftsDateGreaterOrNull(existsGift.dateExpiration)) {
                // The new entry, not the stored row, is written, so the new date and quantity take
                // effect.
                updateProducts.add(existsGift)
            } else {
                deleteProducts.add(gift)
            }
        }

        dataLayer.productGiftRepo.addGifts(*giftProducts.values.filter {
            DataLayerImpl.updateUserGiftsDateGreaterOrNull(it.dateExpiration)
        }.toTypedArray()).also {
            if (it != null) dataLayer.subscribeDefault(it, "updateUserGifts. inserted")
        }

        dataLayer.productGiftRepo.updateGifts(*updateProducts.toTypedArray()).also {
            if (it != null) dataLayer.subscribeDefault(it, "updateUserGifts. updated")
        }

        dataLayer.subscribeDefault(dataLayer.productGiftRepo.deleteProducts(deleteProducts.toList()), "updateUserGifts. deleted")
    }

}
