/*
 * Exposes the product table of the shared SakuraDatabase through productDao, mixing suspend
 * lookups by id with calls that return the DAO's own types. Network Product objects are converted
 * to ProductStored before an update.
 */
package com.telriro.db.repo

import android.content.Context
import com.telriro.db.SakuraDatabase
import com.telriro.db.tables.ProductStored
import com.telriro.network.model.Product
import io.reactivex.Completable

/**Репозиторий продукта*/
class ProductRepo(val context: Context) {
    private val db = SakuraDatabase.instance(context)
    private val productDao = db.productDao()

    /**
     * Null when no stored product has this id.
     */
    suspend fun getProduct(id: Long): ProductStored? {
        return productDao.getProductById(id)

    }
    suspend fun getProducts(ids: List<Long>): List<ProductStored> {
        return productDao.getProductByIds(ids)
    }
    fun getAll() = productDao.getList()
    fun loadProductsWithIdsSingle(ids: List<Long>) =
        productDao.getProductListWithIdsSingle(ids)
    /**
     * Spreads the whole list into a single vararg update call.
     */
    fun updateProducts(entities: List<ProductStored>): Completable =
        productDao.update(*entities.toTypedArray())

    fun loadAllProductsInCartSingle() = productDao.getAllProductsInCart()

    fun updateProduct(product: Product) =
        productDao.update(ProductStored.convertFromProduct(product))

}
