/*
 * Hands the emitted product list to the consumer, then disposes the subscription stored in the
 * shared reference so it ends after one delivery.
 */
package com.telriro.db

import com.telriro.network.model.Product
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Listener class
 */
internal class ProductsInIdListListener(
    private val listener: Consumer<List<Product>?>,
    private val disposable: Ref.ObjectRef<Disposable?>
) : (List<Product>) -> Unit {
    override fun invoke(products: List<Product>) {
        listener.accept(products)
        // The reference stays null until the caller stores its Disposable; in that case the safe
        // call skips disposal.
        disposable.element?.dispose()
    }
}
