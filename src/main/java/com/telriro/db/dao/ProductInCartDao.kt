/*
 * Reads, replaces and deletes cart rows in ProductsInCart, with RxJava, Flow, suspend and LiveData
 * variants over the same table. upsert and insertProducts both replace a row that has the same
 * primary key. Re-adding an item therefore overwrites its stored fields instead of adding a second
 * row.
 */
package com.telriro.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telriro.db.tables.ProductInCart
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProductInCartDao : BaseDao<ProductInCart>() {
	@Query("SELECT * FROM ProductsInCart")
	abstract fun getList(): Flowable<List<ProductInCart>>

	@Query("SELECT * FROM ProductsInCart")
	abstract suspend fun loadAllSuspended(): List<ProductInCart>

	@Query("SELECT * FROM ProductsInCart")
	abstract fun loadAllSingle(): Single<List<ProductInCart>>

	@Query("SELECT * FROM ProductsInCart")
	abstract fun loadAllFlow(): Flow<List<ProductInCart>>

	@Query("SELECT * FROM ProductsInCart WHERE _id = :id")
	abstract fun getById(id: Long): Flowable<ProductInCart>


	/**
	 * Takes a List instead of varargs; an empty list writes nothing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun upsert(entities: List<ProductInCart>): Completable

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertProducts(vararg entities: ProductInCart) : Completable


	@Query("DELETE FROM ProductsInCart")
	abstract fun delete(): Completable

	/**
	 * Deletes by the cart row's _id, and ids with no row are ignored. Cart rows also carry a
	 * productId column, which ProductDao.getAllProductsInCart matches against.
	 */
	@Query("DELETE FROM ProductsInCart WHERE _id IN (:productIds)")
	abstract suspend fun deleteSuspended(productIds: List<Long>)

	@Query("DELETE FROM ProductsInCart WHERE _id IN (:productIds)")
	abstract fun delete(productIds: List<Long>): Completable


	/**
	 * The LiveData re-queries on every change to ProductsInCart while it is observed.
	 */
	@Query("SELECT * FROM ProductsInCart")
	abstract fun loadAllLiveData(): LiveData<List<ProductInCart>>
}
