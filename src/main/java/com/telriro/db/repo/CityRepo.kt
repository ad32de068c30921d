/*
 * Writes cities to the local database: upsertCity converts a network City into a stored row and
 * returns the DAO's Completable, which the caller must subscribe to.
 */
package com.telriro.db.repo

import android.content.Context
import com.telriro.db.SakuraDatabase
import com.telriro.db.tables.CityStored
import com.telriro.network.model.City
import io.reactivex.Completable

class CityRepo(context: Context) {

    private val db = SakuraDatabase.instance(context)

    private val cityDao = db.cityDao()

    fun upsertCity(city: City) : Completable = cityDao.upsert(CityStored.convertFromCity(city))
}
