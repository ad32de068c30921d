/*
 * Converts a stored product row into a network Product by calling its convertToProduct method.
 */
package com.telriro.db

import com.telriro.db.tables.ProductStored
import com.telriro.network.model.Product

class DataLayerImplGetProductByIdAndCloseMapper :
    Function1<ProductStored, Product> {
    override fun invoke(stored: ProductStored): Product = stored.convertToProduct()
}
