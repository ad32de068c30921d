/*
 * Marks as selected only the store with the given id, saves all stores back through the store DAO,
 * then disposes the subscription held in the shared reference.
 */
package com.telriro.db

import com.telriro.db.tables.StoreStored

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

internal class SelectStoreUpdater(
    private val storeId: Long,
    private val dataLayer: DataLayerImpl,
    private val disposable: Ref.ObjectRef<Disposable?>
) : (List<StoreStored>) -> Unit {

    override fun invoke(stores: List<StoreStored>) {
        // Every other store's flag is reset, and an id not in the list leaves all stores
        // unselected.
        stores.forEach { it.selected = it.id == storeId }
        dataLayer.subscribeDefault(
            dataLayer.db.storeDao().insert(*stores.toTypedArray()),
            "selectStore. inserted"
        )
        disposable.element?.dispose()
    }
}
