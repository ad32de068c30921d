/*
 * Singleton action lowering a count, carrying no product id or step.
 */
package com.telriro.ui.catalogflow.constructor

object DecreaseCount : ConstructorAction()
