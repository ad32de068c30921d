/*
 * Two kinds of constructor, WOK and SOUP, as enum constants.
 */
package com.telriro.ui.catalogflow.constructor

enum class ConstructorType { WOK, SOUP }
