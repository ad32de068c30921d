package com.telriro.ui.catalogflow.constructor

/**
 * The type identifies a page across list updates. pageTitleId is a string resource id.
 */
sealed class ConstructorPage(val type: ComponentType, val pageTitleId: Int)
