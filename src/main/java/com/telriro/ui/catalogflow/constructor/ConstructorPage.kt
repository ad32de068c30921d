/*
 * Base type for constructor pager pages, each carrying a component type and title resource.
 */
package com.telriro.ui.catalogflow.constructor

sealed class ConstructorPage(open val type: ComponentType, open val pageTitleId: Int)
