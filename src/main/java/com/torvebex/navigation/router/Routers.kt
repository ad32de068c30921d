/*
 * Builds a lazy Router for a RouterStoreOwner. routers resolves the owner and passes its class and
 * store to createRouterLazy, which wraps them in RouterLazy and uses DefaultRouterFactory when no
 * factory producer is given.
 */
package com.torvebex.navigation.router

import kotlin.reflect.KClass

/**
 * Lazy-create a [Router] for this owner.
 *
 * @param clear whether to clear the old Router
 */
@Suppress("UNCHECKED_CAST")
internal fun RouterStoreOwner.routers(
    clear: Boolean = true,
    ownerProducer: () -> RouterStoreOwner = { this },
    factoryProducer: (() -> RouterFactory)? = null
): Lazy<Router> {
    // owner::class below reads this delegate straight away, so ownerProducer runs while routers
    // itself executes.
    val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    return createRouterLazy(
        owner::class, { owner.routerStore }, factoryProducer, clear = clear
    )
}

internal fun createRouterLazy(
    routerStoreOwnerClass: KClass<out RouterStoreOwner>,
    storeProducer: () -> RouterStore,
    factoryProducer: (() -> RouterFactory)? = null,
    clear: Boolean
): Lazy<Router> {
    val factoryPromise = factoryProducer ?: {
        DefaultRouterFactory
    }

    return RouterLazy(
        routerStoreOwnerClass,
        storeProducer,
        factoryPromise,
        clear
    )
}
