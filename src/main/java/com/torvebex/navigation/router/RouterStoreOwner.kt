/*
 * Contract for objects that expose the store that routers are kept in.
 */
package com.torvebex.navigation.router

interface RouterStoreOwner {
    val routerStore: RouterStore
}
