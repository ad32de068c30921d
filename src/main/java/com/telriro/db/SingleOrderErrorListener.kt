/*
 * When a single-order query fails, gives the consumer null, disposes the subscription in the
 * shared reference, then logs the message under the DataLayer tag.
 */
package com.telriro.db

import com.telriro.network.model.Order
import com.telriro.util.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Error handler for toppings query
 */
internal class SingleOrderErrorListener(
    private val listener: Consumer<Order>,
    private val disposable: Ref.ObjectRef<Disposable?>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Null is the failure signal; the consumer receives it before disposal and logging.
        listener.accept(null)
        disposable.element?.dispose()
        Logger.e("DataLayer", "Error in getSingleOrder: ${throwable.message}")
    }
}
