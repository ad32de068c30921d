/*
 * Action asking to lower one product's count within a given step.
 */
package com.telriro.ui.catalogflow.constructor

data class DecreaseComponentCount(val prId: Long, val step: Int) : ConstructorAction()
