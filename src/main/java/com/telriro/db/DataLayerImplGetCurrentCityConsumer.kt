/*
 * Passes a City, which may be null, straight to the wrapped RxJava Consumer so it can be used as a
 * Kotlin function.
 */
package com.telriro.db

import com.telriro.network.model.City

import io.reactivex.functions.Consumer

class DataLayerImplGetCurrentCityConsumer(
    private val listener: Consumer<City?>
) : Function1<City?, Unit> {
    override fun invoke(city: City?) = listener.accept(city)
}
