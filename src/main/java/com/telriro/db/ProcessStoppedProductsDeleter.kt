/*
 * Deletes the stored products whose ids are in the given id list, then disposes the subscription
 * held in the shared reference, so each delivered product list is handled once.
 */
package com.telriro.db

import com.telriro.db.tables.ProductStored

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

internal class ProcessStoppedProductsDeleter(
    private val ids: List<Long>,
    private val dataLayer: DataLayerImpl,
    private val productsDisposable: Ref.ObjectRef<Disposable?>
) : (List<ProductStored>) -> Unit {

    override fun invoke(products: List<ProductStored>) {
        // Matching is by id only, so an empty id list or no match skips the delete but still
        // disposes.
        val productsToDelete = products.filter { ids.contains(it.id) }
        if (productsToDelete.isNotEmpty()) {
            dataLayer.subscribeDefault(
                dataLayer.db.productDao().delete(*productsToDelete.toTypedArray()),
                "processStoppedProducts. deleted ${productsToDelete.size}"
            )
        }
        // If the reference is still null here, the subscription is left open.
        productsDisposable.element?.dispose()
    }
}
