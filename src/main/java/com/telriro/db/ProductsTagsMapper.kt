/*
 * Function bound to one list of stored products; given their tags, it asks DataLayerImpl to build
 * Product objects from both lists together.
 */
package com.telriro.db

import com.telriro.db.tables.ProductStored
import com.telriro.db.tables.TagStored
import com.telriro.network.model.Product

internal class ProductsTagsMapper(
    private val impl: DataLayerImpl,
    private val productsStored: List<ProductStored>
) : (List<TagStored>) -> List<Product> {
    override fun invoke(tagsStored: List<TagStored>): List<Product> {
        // The product list is fixed at construction, so each call pairs the same products with
        // whatever tag list is passed.
        return impl.convertListOfStoredProduct2Product(productsStored, tagsStored)
    }
}
