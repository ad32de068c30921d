/*
 * Turns stored menu category rows into network MenuCategory objects by delegating the whole list
 * to mapMenuCategories on the given DataLayerImpl instance.
 */
package com.telriro.db

import com.telriro.db.tables.MenuCategoryStored
import com.telriro.network.model.MenuCategory

class DataLayerImplGetMenuCategoriesMapper(
    private val receiver: DataLayerImpl
) : Function1<List<MenuCategoryStored>, List<MenuCategory>> {
    override fun invoke(list: List<MenuCategoryStored>): List<MenuCategory> = receiver.mapMenuCategories(list)
}
