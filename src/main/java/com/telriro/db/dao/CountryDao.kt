/*
 * Reads Countries as a list or by id, and clears the table synchronously. Writes come from
 * BaseDao.
 */
package com.telriro.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.telriro.db.tables.CountryStored
import io.reactivex.Flowable

@Dao
abstract class CountryDao : BaseDao<CountryStored>() {
    @Query("SELECT * FROM Countries")
    abstract fun getList(): Flowable<List<CountryStored>>

    @Query("SELECT * FROM Countries " +
            "WHERE _id = :id")
    abstract fun getById(id: Long): Flowable<CountryStored>

    /**
     * This delete is synchronous, so it must run off the main thread.
     */
    @Query("DELETE FROM Countries")
    abstract fun delete()
}
