/*
 * Predicate that keeps only products flagged as super cards when filtering product lists.
 */
package com.telriro.db

import com.telriro.network.model.Product

internal object ProductsWithComponentsSuperCardFilter : (Product) -> Boolean {
    override fun invoke(product: Product): Boolean = product.isSuperCard
}
