/*
 * Gives callers read and write access to the cart through the cart and product DAOs of the shared
 * SakuraDatabase. allProductsFlow turns each cart emission into Product objects. It then loads the
 * stored products used as toppings in one query and attaches them with per-topping counts. count
 * streams the total quantity in the cart. Write methods call productInCartDao directly.
 */
package com.telriro.db.repo

import android.content.Context
import com.telriro.db.SakuraDatabase
import com.telriro.db.tables.ProductInCart
import com.telriro.extensions.getOrNull
import com.telriro.network.model.Product
import io.reactivex.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**Репозиторий продукта в корзине*/
class ProductInCartRepo(val context: Context) {
    private val db = SakuraDatabase.instance(context)
    private val productInCartDao = db.productInCartDao()
    private val productDao = db.productDao()

    /**
     * Recomputed on each emission of the cart table flow. Only products that list topping ids get
     * toppingsList filled.
     */
    val allProductsFlow: Flow<List<Product>> =
        productInCartDao.loadAllFlow().map { value: List<ProductInCart> ->
            val productList = value.map { item -> item.convertToProduct() }
            // Distinct topping ids across all cart products, so a single loadAllIn query fetches
            // every stored topping.
            val toppings = productList.mapNotNull { it.toppings }.flatten().toSet().toList()
            // A second conversion of the rows. The items of this list get toppingsList set and
            // this list is what the flow emits.
            val products = value.map { it.convertToProduct() }

            val stored = loadAllProductsToppingsFlow(products, toppings)

            val result = stored
            result
        }

    /**
     * Sets toppingsList on products inside productList and returns that same list. Example:
     * toppings [5, 7] with toppingsCount [2] yields one entry for product 5 with countInCart 2. Id
     * 7 is dropped because it has no count, and ids missing from the stored rows are also dropped.
     */
    private suspend fun loadAllProductsToppingsFlow(productList: List<Product>, ids: List<Long>): List<Product> {
        val storedProductsToppings: List<Product> = productDao.loadAllIn(ids).map{it.convertToProduct()}
        val map: Map<Long, Product> = storedProductsToppings.associateBy { it.id }

        productList.forEach { product ->
            if (!product.toppings.isNullOrEmpty()) {
                val resultToppings: ArrayList<Product> = arrayListOf<Product>()
                product.toppings?.forEachIndexed { index, topping ->
                    val toppingCount = product.toppingsCount?.getOrNull(index)
                    if (toppingCount != null) {
                        map.getOrNull(topping)?.let {
                            val order = it.copy()
                            if (order != null) {
                                order.countInCart = toppingCount
                                resultToppings.add(order)
                            }
                        }
                    }
                }
                product.toppingsList = resultToppings
            }
        }
        return productList
    }

    /**
     * Sum of countInCart over all cart rows, recomputed on each table emission. It is 0 for an
     * empty cart.
     */
    val count: Flow<Int> =
        productInCartDao.loadAllFlow().map { t: List<ProductInCart> ->
            t.sumOf { it.countInCart }
        }

    /**
     * An exception thrown while calling the DAO becomes a null result, so callers must handle
     * null. Errors that the Completable reports later are not caught here.
     */
    fun upsertCartContent(content: List<ProductInCart>): Completable? {
        return try {
            productInCartDao.upsert(content)
        } catch (e: Exception) {
            null
        }
    }

    fun deleteAll() = productInCartDao.delete()

    suspend fun deleteByKeysSuspended(keys: List<Long>) {
        productInCartDao.deleteSuspended(keys)
    }

    /**
     * Same null-on-exception contract as upsertCartContent, with the rows spread into the vararg
     * update.
     */
    fun updateCartContent(content: List<ProductInCart>): Completable? {
        return try {
            productInCartDao.update(*content.toTypedArray())
        } catch (e: Exception) {
            null
        }
    }

    fun deleteProduct(vararg product: ProductInCart) = productInCartDao.delete(*product)

    fun addProduct(productInCart: ProductInCart) = productInCartDao.insertProducts(productInCart)

    fun addProduct(product: Product) =
        productInCartDao.insertProducts(ProductInCart.convertFromProduct(product))

    fun updateEntity(productEntity: ProductInCart) = productInCartDao.update(productEntity)

    suspend fun loaadAllSuspended() = productInCartDao.loadAllSuspended()
}
