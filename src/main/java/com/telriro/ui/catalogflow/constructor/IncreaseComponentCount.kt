/*
 * Action asking to raise one product's count within a given step.
 */
package com.telriro.ui.catalogflow.constructor

data class IncreaseComponentCount(val prId: Long, val step: Int) : ConstructorAction()
