/*
 * Turns an emitted product list into an AggregatorFullMenu through DataLayerImpl.mapMenu, gives it
 * to the consumer, then disposes the subscription held in the shared reference.
 */
package com.telriro.db

import com.telriro.network.model.Product
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Listener class
 */
internal class ProductsMenuListener(
    private val listener: Consumer<AggregatorFullMenu?>,
    private val impl: DataLayerImpl,
    private val disposable: Ref.ObjectRef<Disposable?>
): (List<Product>) -> Unit {
    override fun invoke(products: List<Product>) {
        listener.accept(impl.mapMenu(products))
        // Disposing after accept means the consumer already has the menu before the subscription
        // ends.
        disposable.element?.dispose()
    }
}
