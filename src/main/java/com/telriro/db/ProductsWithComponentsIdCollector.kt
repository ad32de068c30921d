/*
 * Maps a product to its components' product ids, or null when it has no component list.
 */
package com.telriro.db

import com.telriro.network.model.Product

internal object ProductsWithComponentsIdCollector : (Product) -> List<Long>? {
    override fun invoke(p: Product): List<Long>? = p.productComponents?.map { it.productId }
}
