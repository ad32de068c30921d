/*
 * Reads order line items from ProductsInOrder: all of them, by id, or by orderHash. It also clears
 * the table synchronously.
 */
package com.telriro.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.telriro.db.tables.ProductInOrderStored
import io.reactivex.Flowable

@Dao
abstract class ProductInOrderDao : BaseDao<ProductInOrderStored>() {
    @Query("SELECT * FROM ProductsInOrder")
    abstract fun getList(): Flowable<List<ProductInOrderStored>>

    @Query("SELECT * FROM ProductsInOrder " +
            "WHERE _id = :id")
    abstract fun getById(id: Long): Flowable<ProductInOrderStored>

    @Query("SELECT * FROM ProductsInOrder " +
            "WHERE orderHash = :orderHash")
    /**
     * The Flowable emits an empty list when no line item carries the given orderHash.
     */
    abstract fun getListByOrderHash(orderHash: String): Flowable<List<ProductInOrderStored>>

    @Query("DELETE FROM ProductsInOrder")
    abstract fun delete()
}
