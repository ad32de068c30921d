/*
 * Pairs an optional gift row with an optional stored product row.
 */
package com.telriro.db.domain

import com.telriro.db.tables.ProductGiftEntity
import com.telriro.db.tables.ProductStored

data class GiftAndProduct(
    val gift: ProductGiftEntity?,
    val product: ProductStored?
)
