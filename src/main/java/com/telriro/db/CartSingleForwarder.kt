package com.telriro.db

import com.telriro.db.tables.ProductInCart

import io.reactivex.functions.Consumer

// Custom lambda for getCartContentSingle - forwards to listener
class CartSingleForwarder(private val listener: Consumer<List<ProductInCart>>) : (List<ProductInCart>) -> Unit {
    override fun invoke(cartList: List<ProductInCart>) {
        // Passes the stored rows on unchanged, without converting them to Product.
        listener.accept(cartList)
    }
}
