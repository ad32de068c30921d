/*
 * Called with no arguments, it gives the listener an empty category list in place of a mapped one.
 */
package com.telriro.db

import com.telriro.network.model.MenuCategory

import io.reactivex.functions.Consumer

import kotlin.collections.emptyList

class DataLayerImplGetMenuCategoriesSingleEmptyNotifier(
    private val listener: Consumer<List<MenuCategory>>
) : Function0<Unit> {
    override fun invoke() = listener.accept(emptyList())
}
