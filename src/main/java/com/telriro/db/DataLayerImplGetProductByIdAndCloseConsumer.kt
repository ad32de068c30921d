/*
 * Delivers a product to the listener, turning an empty product into null, then disposes the
 * subscription held in the shared reference; the safe call skips disposal while that reference is
 * still null.
 */
package com.telriro.db

import com.telriro.network.model.Product

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

class DataLayerImplGetProductByIdAndCloseConsumer(
    private val listener: Consumer<Product?>,
    private val disposable: Ref.ObjectRef<Disposable?>
) : Function1<Product, Unit> {
    override fun invoke(product: Product) {
        listener.accept(if (product.isEmpty) null else product)
        disposable.element?.dispose()
    }
}
