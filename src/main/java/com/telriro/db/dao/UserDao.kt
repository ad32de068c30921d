/*
 * Reads Users as RxJava streams, a coroutine Flow or suspend calls, fetches a single phone number,
 * and clears the table. Writes come from BaseDao.
 */
package com.telriro.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.telriro.db.tables.UserStored
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserDao : BaseDao<UserStored>() {
    @Query("SELECT * FROM Users")
    abstract fun getList(): Flowable<List<UserStored>>

    @Query("SELECT * FROM Users " +
            "WHERE _id = :id")
    abstract fun getById(id: Long): Flowable<UserStored>

    @Query("SELECT phone FROM Users " +
            "WHERE _id = :id")
    /**
     * Returns null when no user has the id or when the phone column is NULL.
     */
    abstract suspend fun getUserPhone(id: Long): String?

    @Query("SELECT *  FROM Users " +
            "WHERE _id = :id")
    /**
     * Returns null when no user has the id.
     */
    abstract suspend fun getUser(id: Long): UserStored?

    @Query("SELECT * FROM Users " +
            "WHERE _id = :id")
    /**
     * The Flow emits again after each change to Users.
     */
    abstract fun fetchUser(id: Long): Flow<UserStored>

    @Query("DELETE FROM Users")
    abstract fun delete(): Completable

}
