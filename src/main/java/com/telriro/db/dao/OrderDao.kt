/*
 * Reads and clears Orders, including a list of still-current orders loaded as OrderDomain. Writes
 * come from BaseDao.
 */
package com.telriro.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.telriro.db.domain.OrderDomain
import com.telriro.db.tables.OrderStored
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
abstract class OrderDao : BaseDao<OrderStored>() {
    @Query("SELECT * FROM Orders")
    abstract fun getList(): Flowable<List<OrderStored>>

    @Query("SELECT * FROM Orders WHERE _id = :hash")
    abstract fun getByHash(hash: String): Flowable<OrderStored>

    @Transaction
    @Query("SELECT * FROM Orders WHERE deliveryDateLast > datetime('now') ORDER BY deliveryDate DESC")
    abstract fun getOrderList() : Flowable<List<OrderDomain>>

    @Query("DELETE FROM Orders")
    abstract fun delete(): Completable
}
