/*
 * Hands each converted product list straight to the wrapped RxJava Consumer, so a Kotlin function
 * type can be used where a Consumer is expected.
 */
package com.telriro.db

import com.telriro.network.model.Product

import io.reactivex.functions.Consumer

internal class StarredProductsConsumer(
        private val consumer: Consumer<in List<Product>>
) : (List<Product>) -> Unit {

    override fun invoke(value: List<Product>) = consumer.accept(value)
}
