/*
 * Forwards a loaded product list to the listener, then disposes the subscription held in the
 * shared reference.
 */
package com.telriro.db

import com.telriro.network.model.Product

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

// Custom lambda for getCartContent success handling
class CartContentSuccessHandler(
    private val listener: Consumer<List<Product>>,
    private val disposable: Ref.ObjectRef<Disposable?>
) : (List<Product>) -> Unit {
    override fun invoke(list: List<Product>) {
        listener.accept(list)
        // Skipped when the reference is still null.
        disposable.element?.dispose()
    }
}
