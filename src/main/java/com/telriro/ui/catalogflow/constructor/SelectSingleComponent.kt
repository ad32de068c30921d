/*
 * Constructor action naming the product id to select and its category.
 */
package com.telriro.ui.catalogflow.constructor

data class SelectSingleComponent(val prId: Long, val categoryName: String) : ConstructorAction()
