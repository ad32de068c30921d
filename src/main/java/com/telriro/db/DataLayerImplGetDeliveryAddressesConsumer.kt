/*
 * Passes a list of delivery addresses unchanged to the wrapped RxJava Consumer so it can be used
 * as a Kotlin function.
 */
package com.telriro.db

import com.telriro.network.model.Address

import io.reactivex.functions.Consumer

class DataLayerImplGetDeliveryAddressesConsumer(
    private val listener: Consumer<List<Address>>
) : Function1<List<Address>, Unit> {
    override fun invoke(list: List<Address>) = listener.accept(list)
}
