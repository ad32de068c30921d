/*
 * Returns the productId of each component, in order; null when productComponents is null, and an
 * empty list when there are no components.
 */
package com.telriro.db

import com.telriro.network.model.Product

internal object SubComponentIds : (Product) -> List<Long>? {
    override fun invoke(value: Product): List<Long>? = value.productComponents?.map {
        it.productId
    }
}
