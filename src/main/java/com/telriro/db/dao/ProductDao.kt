/*
 * Reads Products through RxJava, coroutines and LiveData: single items, id lists, types, starred
 * items and items present in the cart. Writes come from BaseDao. Several methods run the same
 * id-list query with different return types, so callers can pick the threading style they need.
 */
package com.telriro.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.telriro.db.tables.ProductStored
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class ProductDao : BaseDao<ProductStored>() {
    @Query("SELECT * FROM Products")
    abstract fun getList(): Flowable<List<ProductStored>>

    @Query("SELECT * FROM Products " +
            "WHERE _id = :id")
    abstract fun getById(id: Long): Flowable<ProductStored>

    @Query("SELECT * FROM Products " +
            "WHERE _id = :id")
    abstract fun getByIdSingle(id: Long): Single<ProductStored>

    @Query("SELECT * FROM Products " +
            "WHERE type = :type")
    abstract fun getByType(type: String): Flowable<List<ProductStored>>

    //Первый элемент рекомендуемый, остальные рандомные
    @Query("SELECT * FROM Products " +
            "WHERE type = :type1 OR type = :type2 OR type = :type3" +
            " ORDER BY (type != :type1), RANDOM()" +
            " LIMIT 3")
    /**
     * Sorting by (type != :type1) puts type1 rows first, because false sorts as 0. RANDOM() then
     * shuffles within each group, and LIMIT 3 keeps three rows. For example, with two type1 rows
     * and five others, the result is both type1 rows followed by one random other.
     */
    abstract fun getExclusiveType(type1: String, type2: String, type3: String): Flowable<List<ProductStored>>

    /**
     * Room expands :types into one placeholder per argument, so a call with no arguments matches
     * no rows.
     */
    @Query("SELECT * FROM Products WHERE type IN (:types)")
    abstract fun getExclusiveType(vararg types: String): Single<List<ProductStored>>

    @Query("SELECT * FROM Products " +
            "WHERE textId = :textId")
    abstract fun getByTextId(textId: String): Flowable<ProductStored>


    /**
     * A blocking call that returns a plain list, so it must run off the main thread.
     */
    @Query("SELECT * FROM Products WHERE _id IN (:productIds)")
    abstract fun getProductListWithIds(productIds: List<Long>): List<ProductStored>

    /**
     * Returns null when no product has the id. The lowercase table name works because SQLite table
     * names are case-insensitive.
     */
    @Query("SELECT * FROM products WHERE _id = :id")
    abstract suspend fun getProductById(id: Long): ProductStored?

    @Query("SELECT * FROM Products WHERE _id IN (:productIds)")
    abstract suspend fun getProductByIds(productIds: List<Long>): List<ProductStored>

    /**
     * Selects only _id, sauceDelivery, cutlery and cached, so the other fields of the returned
     * ProductStored objects are not read from the row.
     */
    @Query("SELECT _id, sauceDelivery, cutlery, cached FROM Products " +
            "WHERE _id IN (:productIds)")
    abstract fun getProductListWithIdsSingle(productIds: List<Long>) : Single<List<ProductStored>>

    @Query("SELECT * FROM Products WHERE _id IN (:productIds)")
    abstract fun loadAllLiveDataIn(productIds: List<Long>): LiveData<List<ProductStored>>

    /**
     * Runs the same query as loadAllLiveDataIn. The LiveData re-runs it whenever Products changes
     * while it is observed.
     */
    @Query(value = "SELECT * FROM Products WHERE _id IN (:productIds)")
    abstract fun getProductListWithIdsLive(productIds: List<Long>): LiveData<List<ProductStored>>

    /**
     * When foreign keys are enforced, clearing Products also clears ProductGift through that
     * table's ON DELETE CASCADE.
     */
    @Query("DELETE FROM Products")
    abstract fun delete(): Completable

    @Query("SELECT * FROM Products WHERE _id IN (:productsIds)")
    abstract fun getProductsInIdList(productsIds: List<Long>): Flowable<List<ProductStored>>

    @Query("SELECT * FROM Products WHERE isStarred = 1")
    abstract fun getStarred(): Flowable<List<ProductStored>>

    /**
     * Returns the same rows as getProductByIds. Both are suspend calls that Room runs off the
     * caller's thread.
     */
    @Query("SELECT * FROM Products WHERE _id IN (:productIds)")
    abstract suspend fun loadAllIn(productIds: List<Long>): List<ProductStored>

    /**
     * Получение списка продуктов, которые онаходятся в корзине
     */
    @Query("SELECT * FROM Products WHERE _id IN (SELECT productId FROM productsincart)")
    abstract fun getAllProductsInCart(): Single<List<ProductStored>>
}
