/*
 * Forwards the list of order domain objects unchanged to the wrapped RxJava Consumer so it can be
 * used as a Kotlin function.
 */
package com.telriro.db

import com.telriro.db.domain.OrderDomain

import io.reactivex.functions.Consumer

class DataLayerImplGetOrdersListConsumer(
    private val listener: Consumer<List<OrderDomain>>
) : Function1<List<OrderDomain>, Unit> {
    override fun invoke(list: List<OrderDomain>) = listener.accept(list)
}
