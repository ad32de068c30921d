/*
 * Turns a stored product row into a network Product using convertToProduct, the same conversion as
 * the other product mappers.
 */
package com.telriro.db

import com.telriro.db.tables.ProductStored
import com.telriro.network.model.Product

class DataLayerImplGetProductByIdSingleMapper :
    Function1<ProductStored, Product> {
    override fun invoke(stored: ProductStored): Product = stored.convertToProduct()
}
