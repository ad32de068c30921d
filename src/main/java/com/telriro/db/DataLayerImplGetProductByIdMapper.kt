/*
 * Maps a stored product row to a network Product by calling its convertToProduct method.
 */
package com.telriro.db

import com.telriro.db.tables.ProductStored
import com.telriro.network.model.Product

class DataLayerImplGetProductByIdMapper :
    Function1<ProductStored, Product> {
    override fun invoke(stored: ProductStored): Product = stored.convertToProduct()
}
