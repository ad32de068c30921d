/*
 * Opens the SQLite file at DB_VERSION; because onCreate and onUpgrade are empty, creating or
 * upgrading it adds no schema.
 */
package com.telriro.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SQLHelper private constructor(context: Context) : SQLiteOpenHelper(context, "SakuraDB", null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val DB_UPDATED = "ru.devcluster.database.DB_UPDATED"

        const val DB_VERSION = 10

        @Synchronized
        fun getInstance(context: Context): SQLHelper {
            return SQLHelper(context)
        }
    }
}
