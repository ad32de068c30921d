/*
 * Exposes the stored user from the shared SakuraDatabase, either as raw UserStored rows by id or
 * converted to the network User model.
 */
package com.telriro.db.repo

import android.content.Context
import com.telriro.db.SakuraDatabase
import com.telriro.db.dao.UserDao
import com.telriro.db.tables.UserStored
import com.telriro.network.model.User
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserRepo(context: Context) {

    private val db: SakuraDatabase = SakuraDatabase.instance(context)
    private val userDao: UserDao = db.userDao()

    fun get(id: Long): Flowable<UserStored> {
        return userDao.getById(id)
    }

    // The current user is always stored under id 1.
    suspend fun getUser(): User? {
        return userDao.getUser(1L)?.convertToUser()
    }
    suspend fun getUserPhone(): String? {
        return userDao.getUserPhone(1L)
    }

    /**
     * Each emission of the DAO flow is converted, and a null row stays null instead of failing the
     * stream.
     */
    fun fetchUser(): Flow<User?> = userDao.fetchUser(1L).map { it?.convertToUser() }
}
