/*
 * Builds ProductGiftEntity rows from giftMap for products present in list, so a gift whose id has
 * no stored product is skipped. It then loads all stored gifts on the io scheduler. The stored
 * gifts go to dataLayer.subscribe along with the diff handler, the insert step and the error
 * logger, which share the same giftProducts map.
 */
package com.telriro.db

import com.telriro.db.domain.ProductGift
import com.telriro.db.tables.ProductGiftEntity
import com.telriro.db.tables.ProductStored
import com.telriro.di.localization.AppCommonLocalization
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat

internal class UpdateUserGiftsStoredHandler(
    private val giftMap: Map<Long, ProductGift>,
    private val dataLayer: DataLayerImpl
): (List<ProductStored>) -> Unit {

    override fun invoke(list: List<ProductStored>) {
        val giftProducts = hashMapOf<Long, ProductGiftEntity>()
        // parse throws ParseException when a date string does not begin in this pattern; a null
        // expiration stays null.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppCommonLocalization.appLocale)

        list.forEach {
            val gift = giftMap[it.id] ?: return@forEach
            ProductGiftEntity(
                id = it.id,
                availableQuantity = gift.quantity,
                dateExpiration = gift.expirationDate?.let { d -> format.parse(d) },
                0
            ).also { giftProducts[it.id] = it }
        }

        val single = dataLayer.productGiftRepo.loadAllGiftsSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        dataLayer.subscribe(
            single,
            UpdateUserGiftsDiffHandler(giftProducts, dataLayer),
            UpdateUserGiftsInsertNew(dataLayer, giftProducts),
            UpdateUserGiftsErrorLogger
        )
    }

}
