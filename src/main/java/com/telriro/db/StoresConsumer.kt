/*
 * Forwards each converted store list unchanged to the wrapped RxJava Consumer, adapting it to a
 * Kotlin function type.
 */
package com.telriro.db

import com.telriro.network.model.Store

import io.reactivex.functions.Consumer

internal class StoresConsumer(
        private val consumer: Consumer<in List<Store>>
) : (List<Store>) -> Unit {

    override fun invoke(value: List<Store>) = consumer.accept(value)
}
