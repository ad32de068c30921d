/*
 * Holds a menu category in a flat form for storage and converts it to and from the network
 * MenuCategory model. The image lists are kept as strings produced by Serializer. Single objects
 * go to MenuCategory through convertToMenuCategory. Lists go each way through the companion's
 * helpers, which map element by element and keep the input order.
 */
package com.telriro.db.tables

import com.telriro.network.model.MenuCategory
import com.telriro.util.Serializer

data class MenuCategoryStored (
    var id: Long,
    var title : String?,
    var textId : String?,
    var position : Int,
    var isVisible : Boolean,
    var images: String? = null,
    var drawerImages: String? = null,
    var maxCutlery: Int
) {
    /**
     * Turns the two stored image strings back into lists through Serializer; every other field
     * passes through unchanged.
     */
    fun convertToMenuCategory(): MenuCategory {
        return MenuCategory(
            id, title, textId, position, isVisible,
            Serializer.deserializeListOfImages(images),
            Serializer.deserializeListOfImages(drawerImages), maxCutlery
        )
    }

    companion object {

        fun convertListToMenuCategories(list: List<MenuCategoryStored>): List<MenuCategory> {
            val result = arrayListOf<MenuCategory>()
            list.forEach {
                result.add(it.convertToMenuCategory())
            }
            return result
        }

        /**
         * Builds a new list the same size as the input, so an empty input gives an empty list.
         */
        fun convertListToStored(list: List<MenuCategory>): List<MenuCategoryStored> {
            val result = arrayListOf<MenuCategoryStored>()
            list.forEach {
                result.add(convertFromMenuCategory(it))
            }
            return result
        }

        private fun convertFromMenuCategory(menuCategory: MenuCategory): MenuCategoryStored {
            return MenuCategoryStored(
                menuCategory.id, menuCategory.title,
                menuCategory.textId, menuCategory.position, menuCategory.isVisible,
                Serializer.serializeList(menuCategory.images),
                Serializer.serializeList(menuCategory.drawerImages),
                menuCategory.maxCutlery
            )
        }
    }

}
