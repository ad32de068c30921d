package com.telriro.db

import com.telriro.db.tables.ProductStored
import com.telriro.network.model.Product

/**
 * Same conversion as the starred products, kept as its own mapper type.
 * The conversion is delegated entirely to ProductStored.convertListToProducts, with no added
 * logic.
 */
internal class ProductsWithComponentsConverter(
        private val companion: ProductStored.Companion
) : (List<ProductStored>) -> List<Product> {

    /**
     * The output follows whatever order convertListToProducts gives the stored rows.
     */
    override fun invoke(value: List<ProductStored>): List<Product> = companion.convertListToProducts(value)
}
