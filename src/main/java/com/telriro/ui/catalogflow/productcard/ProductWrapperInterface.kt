/*
 * Contract for product-card logic over one product: price, weight, pieces and cart copy of the
 * selected product, topping add and remove that report success, clearing, component selection, and
 * swapping the underlying product.
 */
package com.telriro.ui.catalogflow.productcard

import com.telriro.network.model.Product
import java.math.BigDecimal

interface ProductWrapperInterface {
    fun getSelectedProduct(): Product?
    fun getProductPrice(): BigDecimal
    fun getProductWeight(): Float
    fun getProductPieces(): Int
    val maxTop: Int
    fun getProductForAddingToCart(): Product?
    fun selectNewProduct(row: Int?, item: Int?): List<List<Product.SelectableState>>?
    fun addTopping(topId: Long): Boolean
    fun removeTopping(topId: Long): Boolean
    fun getLoadedToppings(): List<Product>?
    fun clearToppings()
    fun getUnderlyingProduct(): Product?
    fun updateUnderlyingProduct(pr: Product?, toppingsList : List<Product>)
}
