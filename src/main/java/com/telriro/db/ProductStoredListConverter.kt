/*
 * Wraps ProductStored.Companion so that its convertListToProducts can be passed as a function from
 * stored product lists to Product lists.
 */
package com.telriro.db

import com.telriro.db.tables.ProductStored
import com.telriro.network.model.Product

internal class ProductStoredListConverter(private val receiver: ProductStored.Companion): (List<ProductStored>) -> List<Product> {
    override fun invoke(productList: List<ProductStored>): List<Product> {
        return receiver.convertListToProducts(productList)
    }
}
