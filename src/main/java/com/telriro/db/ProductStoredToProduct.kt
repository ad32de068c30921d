/*
 * Function object that turns one ProductStored into a Product by calling its convertToProduct.
 */
package com.telriro.db

import com.telriro.db.tables.ProductStored
import com.telriro.network.model.Product

internal object ProductStoredToProduct: (ProductStored) -> Product {
    override fun invoke(productStored: ProductStored): Product {
        return productStored.convertToProduct()
    }
}
