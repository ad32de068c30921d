/*
 * Delivers a menu category list unchanged to the wrapped RxJava Consumer; it is the list-receiving
 * counterpart of the empty notifier.
 */
package com.telriro.db

import com.telriro.network.model.MenuCategory

import io.reactivex.functions.Consumer

class DataLayerImplGetMenuCategoriesSingleConsumer(
    private val listener: Consumer<List<MenuCategory>>
) : Function1<List<MenuCategory>, Unit> {
    override fun invoke(list: List<MenuCategory>) = listener.accept(list)
}
