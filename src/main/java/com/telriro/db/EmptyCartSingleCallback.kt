package com.telriro.db

import com.telriro.db.tables.ProductInCart

import io.reactivex.functions.Consumer

// Custom lambda for getCartContentSingle - sends empty list
class EmptyCartSingleCallback(private val listener: Consumer<List<ProductInCart>>) : () -> Unit {
    override fun invoke() {
        // The listener gets an empty list, so it is still called once.
        listener.accept(emptyList())
    }
}
