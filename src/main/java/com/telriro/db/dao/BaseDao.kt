/*
 * Holds the generic write operations that each table DAO inherits. Room generates them for the
 * concrete entity type. Every method returns a Completable, so nothing is written until a caller
 * subscribes.
 */
package com.telriro.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import io.reactivex.Completable

@Dao
abstract class BaseDao<T> {

	/**
	 * With REPLACE, inserting a row whose primary key already exists deletes the old row and
	 * writes the new one.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertCompletable(entity: T): Completable

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insert(vararg entities: T): Completable

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertCompletable(vararg entities: T): Completable

	/**
	 * Rows are matched by primary key; given entities with no matching row change nothing.
	 */
	@Update(onConflict = OnConflictStrategy.REPLACE)
	abstract fun update(vararg entities: T): Completable

	@Delete
	abstract fun delete(vararg entities: T): Completable
}
