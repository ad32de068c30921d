/*
 * Holds a gift product's id, available quantity, expiry date and cart count, with hand-written
 * equality, hashing and text form.
 */
package com.telriro.db.tables

import com.telriro.extensions.hashValue
import java.util.Date

data class ProductGiftEntity(
    var id: Long,
    val availableQuantity: Int,
    var dateExpiration: Date?,
    var countInCart: Int
) {

    /**
     * id is left out of the hash but checked in equals, so objects that are equal still share a
     * hash code, while objects differing only by id get the same hash.
     */
    override fun hashCode(): Int {
        return hashValue(
            availableQuantity,
            dateExpiration,
            countInCart
        )
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ProductGiftEntity) {
            deepEquals(other)
        } else
            false
    }

    private fun deepEquals(other: ProductGiftEntity): Boolean {
        return id == other.id &&
                availableQuantity == other.availableQuantity &&
                dateExpiration == other.dateExpiration &&
                countInCart == other.countInCart
    }

    override fun toString(): String {
        return "ProductGiftEntity(id=$id, availableQuantity=$availableQuantity, dateExpiration=$dateExpiration, countInCart=$countInCart)"
    }

    companion object {
        const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"
    }
}
