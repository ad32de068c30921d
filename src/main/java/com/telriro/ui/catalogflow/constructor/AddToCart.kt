/*
 * Stateless singleton action, one case of the sealed ConstructorAction hierarchy.
 */
package com.telriro.ui.catalogflow.constructor

object AddToCart : ConstructorAction()
