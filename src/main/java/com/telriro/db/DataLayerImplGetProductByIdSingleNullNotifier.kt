/*
 * Called with no arguments, it reports a null product to the wrapped listener in place of a
 * converted one.
 */
package com.telriro.db

import com.telriro.network.model.Product

import io.reactivex.functions.Consumer

class DataLayerImplGetProductByIdSingleNullNotifier(
    private val listener: Consumer<Product?>
) : Function0<Unit> {
    override fun invoke() = listener.accept(null)
}
