/*
 * Reads, writes and clears Tags. TagDAO is an interface and does not extend BaseDao, so it
 * declares its own insert and row delete.
 */
package com.telriro.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telriro.db.tables.TagStored
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface TagDAO {
    @Query("SELECT * FROM Tags")
    fun getList(): Flowable<List<TagStored>>

    @Query("SELECT * FROM Tags " +
            "WHERE _id = :id")
    fun getById(id: Long): Flowable<TagStored>

    @Query("DELETE FROM Tags")
    fun delete(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg tags: TagStored): Completable

    @Delete
    fun delete(vararg cities: TagStored): Completable
}
