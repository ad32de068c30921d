package com.telriro.db

import com.telriro.db.tables.ProductInCart
import com.telriro.network.model.Product

// Custom lambda for converting ProductInCart list to Product list
class CartContentConverter(private val receiver: ProductInCart.Companion) : (List<ProductInCart>) -> List<Product> {
    override fun invoke(carts: List<ProductInCart>): List<Product> {
        // The companion's convertListToProducts decides all conversion rules, including for empty
        // input.
        return receiver.convertListToProducts(carts)
    }
}
