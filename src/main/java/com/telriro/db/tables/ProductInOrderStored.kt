package com.telriro.db.tables

/**
 * Storage form of one line of an order, keyed by idAsParent. orderHash is the order's _id in
 * Orders; a topping line points to its parent line through parentId. toppings and toppingsCount
 * are serialized lists, as in ProductInCart.
 */
data class ProductInOrderStored(
    val idAsParent: Long,
    val productId: Long,
    val title: String?,
    val parentId: Long,
    val priceInOrder: Float?,
    val qty: Int,
    val priceOrig: String?,
    val isGift: Boolean,
    val images: String?,
    val orderHash: String?,
    val toppings: String?,
    val toppingsCount: String?
)
