/*
 * Reads gift rows from ProductGift, optionally joined with their products, and clears the table.
 * Writes come from BaseDao. A gift row's _id is its product's _id, so gift and product lookups use
 * the same ids.
 */
package com.telriro.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.telriro.db.domain.GiftAndProduct
import com.telriro.db.tables.ProductGiftEntity
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProductGiftDao: BaseDao<ProductGiftEntity>(){

    @Query("SELECT * FROM ProductGift WHERE _id IN (:ids)")
    abstract fun loadGiftListWithIdsSingle(ids: List<Long>): Single<List<ProductGiftEntity>>

    @Transaction
    @Query("SELECT * FROM ProductGift")
    abstract fun loadAllGiftsAndProducts(): Flow<List<GiftAndProduct>>

    /**
     * countInCart > 0 selects gifts currently counted in the cart; a count of zero means the gift
     * is not in the cart.
     */
    @Query("SELECT * FROM ProductGift WHERE countInCart > 0")
    abstract fun loadAllGiftsInCartSingle(): Single<List<ProductGiftEntity>>

    @Query("SELECT * FROM ProductGift")
    abstract fun loadAllGiftsSingle(): Single<List<ProductGiftEntity>>


    /**
     * The Single fails when no gift has the id.
     */
    @Query("SELECT * FROM ProductGift WHERE _id = :id")
    abstract fun findByIdSingle(id: Long): Single<ProductGiftEntity>

    @Query("DELETE FROM ProductGift")
    abstract fun deleteAll(): Completable



}
