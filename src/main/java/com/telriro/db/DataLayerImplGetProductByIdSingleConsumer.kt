/*
 * Forwards a product to the wrapped Consumer as is; unlike the other product consumers, it does
 * not turn an empty product into null.
 */
package com.telriro.db

import com.telriro.network.model.Product

import io.reactivex.functions.Consumer

class DataLayerImplGetProductByIdSingleConsumer(
    private val listener: Consumer<Product?>
) : Function1<Product, Unit> {
    override fun invoke(product: Product) = listener.accept(product)
}
