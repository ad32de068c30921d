/*
 * Maps stored menu category rows to network MenuCategory objects through mapMenuCategories on the
 * given DataLayerImpl, exactly as the non-single mapper does.
 */
package com.telriro.db

import com.telriro.db.tables.MenuCategoryStored
import com.telriro.network.model.MenuCategory

class DataLayerImplGetMenuCategoriesSingleMapper(
    private val receiver: DataLayerImpl
) : Function1<List<MenuCategoryStored>, List<MenuCategory>> {
    override fun invoke(list: List<MenuCategoryStored>): List<MenuCategory> = receiver.mapMenuCategories(list)
}
