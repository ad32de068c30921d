/*
 * Constructor page holding one component type and its title id.
 */
package com.telriro.ui.catalogflow.constructor

data class Toppings(
    override val type: ComponentType,
    override val pageTitleId: Int,
) : ConstructorPage(type, pageTitleId)
