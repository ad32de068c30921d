/*
 * Receives the toppings rows for one order, lets DataLayerImpl attach their details to that order,
 * passes the order or null to the consumer, and disposes the shared subscription.
 */
package com.telriro.db

import com.telriro.db.tables.ProductInOrderStored
import com.telriro.network.model.Order
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Toppings listener
 */
internal class SingleOrderToppingsListener(
    private val order: Order,
    private val impl: DataLayerImpl,
    private val listener: Consumer<Order>,
    private val disposable: Ref.ObjectRef<Disposable?>
) : (List<ProductInOrderStored>) -> Unit {
    override fun invoke(toppings: List<ProductInOrderStored>) {
        // An empty order gets no toppings attached and is reported as null below.
        if (!order.isEmpty) {
            // The return value is ignored, and the same order object is handed to the consumer
            // next.
            impl.addToppingsDetailsToOrders(listOf(order), toppings)
        }
        listener.accept(if (order.isEmpty) null else order)
        disposable.element?.dispose()
    }
}
