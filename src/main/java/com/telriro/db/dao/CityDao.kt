/*
 * Queries Cities by country, by id, or by the isSelected flag. It adds a Completable upsert on top
 * of BaseDao's writes.
 */
package com.telriro.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telriro.db.tables.CityStored
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class CityDao : BaseDao<CityStored>() {
    @Query("SELECT * FROM Cities WHERE countryId = :countryId")
    abstract fun getCitiesForCountry(countryId: Long) : Flowable<List<CityStored>>

    @Query("SELECT * FROM Cities")
    abstract fun getList(): Flowable<List<CityStored>>

    @Query("SELECT * FROM Cities " +
            "WHERE _id = :id")
    abstract fun getById(id: Long): Flowable<CityStored>

    /**
     * Returns nothing, so it runs synchronously on the caller's thread. Room rejects it on the
     * main thread unless main-thread queries are allowed.
     */
    @Query("DELETE FROM Cities")
    abstract fun delete()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsert(entity: CityStored) : Completable

    /**
     * Emits again on each change to Cities. If several rows have isSelected = 1, only the first
     * row returned is emitted.
     */
    @Transaction
    @Query("SELECT * FROM Cities WHERE isSelected = 1")
    abstract fun getCurrentCity(): Flowable<CityStored>

    /**
     * The Single fails with EmptyResultSetException when no city is selected, instead of emitting
     * null.
     */
    @Query("SELECT * FROM Cities WHERE isSelected = 1 LIMIT 1")
    abstract fun getSelectedCitySingle(): Single<CityStored>
}
