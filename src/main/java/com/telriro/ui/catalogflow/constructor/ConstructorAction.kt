/*
 * Sealed root of constructor actions, so a when over its subtypes can be exhaustive.
 */
package com.telriro.ui.catalogflow.constructor

sealed class ConstructorAction
