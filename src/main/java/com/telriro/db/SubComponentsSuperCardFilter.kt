/*
 * Keeps only products whose isSuperCard flag is set, for use as a filter predicate.
 */
package com.telriro.db

import com.telriro.network.model.Product

internal object SubComponentsSuperCardFilter : (Product) -> Boolean {
    override fun invoke(value: Product): Boolean = value.isSuperCard
}
