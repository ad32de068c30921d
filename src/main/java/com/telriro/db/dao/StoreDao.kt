/*
 * Reads Stores as a list, by id, or as the selected store, and clears the table. Writes come from
 * BaseDao.
 */
package com.telriro.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.telriro.db.tables.StoreStored
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
abstract class StoreDao : BaseDao<StoreStored>() {
    @Query("SELECT * FROM Stores")
    abstract fun getList(): Flowable<List<StoreStored>>

    @Query("SELECT * FROM Stores " +
            "WHERE _id = :id")
    abstract fun getById(id: Long): Flowable<StoreStored>

    @Query("DELETE FROM Stores")
    abstract fun delete(): Completable

    @Query("SELECT * FROM Stores " +
            "WHERE selected = 1 LIMIT 1")
    /**
     * LIMIT 1 picks one store when several have selected = 1. With none selected, the Flowable
     * emits nothing.
     */
    abstract fun getSelected(): Flowable<StoreStored>
}
