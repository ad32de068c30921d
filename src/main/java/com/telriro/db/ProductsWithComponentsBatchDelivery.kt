/*
 * Hands a fixed product list to a consumer when invoked, so delivering a prepared list can run as
 * a no-argument callback.
 */
package com.telriro.db

import com.telriro.network.model.Product

import io.reactivex.functions.Consumer

internal class ProductsWithComponentsBatchDelivery(
    private val listener: Consumer<List<Product>>,
    private val list: List<Product>
) : () -> Unit {

    override fun invoke() = listener.accept(list)
}
