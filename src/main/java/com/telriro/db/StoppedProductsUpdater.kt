/*
 * Writes the given stopped-product ids into a store row as a serialized list and saves that row
 * through the store DAO insert.
 */
package com.telriro.db

import com.telriro.db.tables.StoreStored
import com.telriro.util.Serializer

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

internal class StoppedProductsUpdater(
        private val list: List<Long>,
        private val impl: DataLayerImpl,
        private val storesDisposable: Ref.ObjectRef<Disposable?>
) : (StoreStored) -> Unit {

    override fun invoke(value: StoreStored) {
        value.stoppedProductsIds = Serializer.serializeList(list)

        // The insert is started through subscribeDefault with this label, and the stores
        // subscription is released only after that; if the holder is still null at this point,
        // nothing is disposed.
        impl.subscribeDefault(impl.db.storeDao().insert(value), "processStoppedProducts. inserted")
        storesDisposable.element?.dispose()
    }
}
