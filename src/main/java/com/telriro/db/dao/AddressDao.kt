/*
 * Reads and clears the Addresses table. Inserts, updates and per-row deletes come from BaseDao.
 * The Flowable queries emit again whenever Room sees the table change.
 */
package com.telriro.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.telriro.db.tables.AddressStored
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
abstract class AddressDao : BaseDao<AddressStored>() {
    @Query("SELECT * FROM Addresses " +
            "WHERE _id = :id")
    /**
     * If no row has the id, the Flowable emits nothing instead of null.
     */
    abstract fun getById(id: Long): Flowable<AddressStored>

    @Query("SELECT * FROM Addresses")
    abstract fun getList(): Flowable<List<AddressStored>>

    @Query("SELECT * FROM Addresses WHERE cityName = :cityName")
    abstract fun getListForCity(cityName: String): Flowable<List<AddressStored>>

    /**
     * Removes every address, unlike the inherited delete(vararg), which removes only the given
     * rows.
     */
    @Query("DELETE FROM Addresses")
    abstract fun delete(): Completable
}
