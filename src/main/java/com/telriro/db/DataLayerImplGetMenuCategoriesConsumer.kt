/*
 * Hands a mapped list of menu categories unchanged to the wrapped RxJava Consumer so it can be
 * used as a Kotlin function.
 */
package com.telriro.db

import com.telriro.network.model.MenuCategory

import io.reactivex.functions.Consumer

class DataLayerImplGetMenuCategoriesConsumer(
    private val listener: Consumer<List<MenuCategory>>
) : Function1<List<MenuCategory>, Unit> {
    override fun invoke(list: List<MenuCategory>) = listener.accept(list)
}
