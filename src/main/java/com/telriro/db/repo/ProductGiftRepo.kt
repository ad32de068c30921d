/*
 * Thin layer over the product gift DAO of the shared database instance, exposing gift queries as
 * RxJava Singles, gifts joined with products as a Flow, and insert, update and delete calls.
 */
package com.telriro.db.repo

import android.content.Context
import com.telriro.db.SakuraDatabase
import com.telriro.db.domain.GiftAndProduct
import com.telriro.db.tables.ProductGiftEntity
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

class ProductGiftRepo(context: Context) {

    private val db = SakuraDatabase.instance(context)

    private val productGiftDao = db.productGiftDao()

    fun loadAllGiftsSingle() : Single<List<ProductGiftEntity>> {
        return productGiftDao.loadAllGiftsSingle()
    }

    fun loadAllGiftsInCartSingle() : Single<List<ProductGiftEntity>> {
        return productGiftDao.loadAllGiftsInCartSingle()
    }

    fun loadGiftListWithIdsSingle(ids: List<Long>) :  Single<List<ProductGiftEntity>> {
        return productGiftDao.loadGiftListWithIdsSingle(ids)
    }

    fun loadProductById(id: Long): Single<ProductGiftEntity> {
        return productGiftDao.findByIdSingle(id)
    }

    fun loadAllGiftsAndProducts() : Flow<List<GiftAndProduct>> = productGiftDao.loadAllGiftsAndProducts()

    /**
     * An exception thrown while the DAO call runs yields null instead, while errors the
     * Completable emits after subscription still reach the subscriber.
     */
    fun addGifts(vararg gifts: ProductGiftEntity) =
        try {
            productGiftDao.insertCompletable(*gifts)
        } catch (e: Exception) {
            null
        }

    /**
     * Same pattern as addGifts: an exception thrown by the call becomes a null result.
     */
    fun updateGifts(vararg gifts: ProductGiftEntity) =
        try {
            productGiftDao.update(*gifts)
        } catch (e: Exception) {
            null
        }

    /**
     * The list is spread as varargs to match the DAO's delete.
     */
    fun deleteProducts(products: List<ProductGiftEntity>) : Completable =
        productGiftDao.delete(*products.toTypedArray())

    fun deleteAll() : Completable = productGiftDao.deleteAll()
}
