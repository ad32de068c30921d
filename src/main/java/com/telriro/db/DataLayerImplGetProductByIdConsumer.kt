/*
 * Passes a product to the wrapped Consumer but substitutes null when the product reports isEmpty,
 * so listeners see an empty product as null.
 */
package com.telriro.db

import com.telriro.network.model.Product

import io.reactivex.functions.Consumer

class DataLayerImplGetProductByIdConsumer(
    private val listener: Consumer<Product?>
) : Function1<Product, Unit> {
    override fun invoke(product: Product) = listener.accept(if (product.isEmpty) null else product)
}
