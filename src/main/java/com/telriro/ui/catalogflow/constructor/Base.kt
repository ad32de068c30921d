/*
 * Constructor page holding a component type and title resource; data-class equality compares both.
 */
package com.telriro.ui.catalogflow.constructor

data class Base(
    override val type: ComponentType,
    override val pageTitleId: Int
) : ConstructorPage(type, pageTitleId)
