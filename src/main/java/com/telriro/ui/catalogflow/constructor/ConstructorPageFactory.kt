package com.telriro.ui.catalogflow.constructor

import com.telriro.R

object ConstructorPageFactory {

    /**
     * Builds the constructor page for a component type, or null if that type has no page of its own.
     */
    fun create(componentType: ComponentType): ConstructorPage? = when (componentType) {
        // The wok base uses the fixed R.string.base title, not its type's titleId.
        ComponentType.WOK_BASE -> Base(componentType, R.string.base)
        // Vegetables, sauce and filling get no page and are dropped from pages. provideBases
        // offers them instead.
        ComponentType.WOK_VEGETABLES -> null
        ComponentType.WOK_MEAT -> Toppings(componentType, componentType.titleId)
        ComponentType.WOK_TOPPING -> Toppings(componentType, componentType.titleId)
        ComponentType.WOK_SAUCE -> null
        ComponentType.WOK_ADD_SAUCE -> Toppings(componentType, componentType.titleId)
        ComponentType.SOUP_FILLING -> null
        ComponentType.SOUP_BOUILLON -> Base(componentType, componentType.titleId)
        ComponentType.SOUP_TOPPING -> Toppings(componentType, componentType.titleId)
        ComponentType.SOUP_MEAT -> Toppings(componentType, componentType.titleId)
    }
}
