package com.telriro.db

import com.telriro.network.model.Product
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Listener class for getProductByIdAndClose
 */
internal class ProductByTextIdListener(
    private val listener: Consumer<Product?>,
    private val disposable: Ref.ObjectRef<Disposable?>
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        // Forward the product, or null if it is empty
        listener.accept(if (product.isEmpty) null else product)
        // Ends the subscription once a product is delivered; if the reference is still unset,
        // nothing is disposed.
        disposable.element?.dispose()
    }
}
