/*
 * Forwards each emitted Store to the consumer, turning a store whose isEmpty() is true into null.
 */
package com.telriro.db

import com.telriro.network.model.Store
import io.reactivex.functions.Consumer

/**
 * Listener class
 */
internal class SelectedStoreListener(
    private val listener: Consumer<Store?>,
): (Store) -> Unit {
    override fun invoke(store: Store) {
        listener.accept(if (store.isEmpty()) null else store)
    }
}
