/*
 * Turns stored product rows into network Product objects by delegating the whole list to
 * ProductStored.convertListToProducts, adding no filtering or ordering of its own.
 */
package com.telriro.db

import com.telriro.db.tables.ProductStored
import com.telriro.network.model.Product

internal class StarredProductsConverter(
        private val companion: ProductStored.Companion
) : (List<ProductStored>) -> List<Product> {

    override fun invoke(value: List<ProductStored>): List<Product> = companion.convertListToProducts(value)
}
