/*
 * Reads MenuCategories as a live Flowable or a one-shot Single, and clears the table. Writes come
 * from BaseDao.
 */
package com.telriro.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.telriro.db.tables.MenuCategoryStored
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class MenuCategoryDao : BaseDao<MenuCategoryStored>() {
    @Query("SELECT * FROM MenuCategories")
    abstract fun getList(): Flowable<List<MenuCategoryStored>>

    @Query("SELECT * FROM MenuCategories " +
            "WHERE _id = :id")
    abstract fun getById(id: Long): Flowable<MenuCategoryStored>

    /**
     * Returns the same rows as getList, read once: the Single completes after one result instead
     * of watching the table.
     */
    @Query("SELECT * FROM MenuCategories")
    abstract fun getListSingle(): Single<List<MenuCategoryStored>>

    @Query("DELETE FROM MenuCategories")
    abstract fun delete(): Completable
}
