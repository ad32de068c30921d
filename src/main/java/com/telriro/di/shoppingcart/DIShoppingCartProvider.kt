/*
 * Exposes the shopping cart implementation to callers that need it.
 */
package com.telriro.di.shoppingcart

interface DIShoppingCartProvider {
    val shoppingCart: ShoppingCartInterface
}
