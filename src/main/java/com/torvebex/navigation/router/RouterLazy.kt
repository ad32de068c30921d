/*
 * Lazily fetches the router stored under the owner class's canonical name, creating one from the
 * factory and storing it when absent.
 */
package com.torvebex.navigation.router

import kotlin.reflect.KClass

class RouterLazy(
    private val routerStoreOwnerClass: KClass<out RouterStoreOwner>,
    private val storeProducer: () -> RouterStore,
    private val factoryProducer: () -> RouterFactory,
    private var clear: Boolean
) : Lazy<Router> {
    private var cached: Router? = null
    override val value: Router
        get() {
            var v = cached

            if (v == null) {
                val store = storeProducer()
                // Classes without a canonical name, such as anonymous ones, all share the key
                // unknown.
                val routerKey = routerStoreOwnerClass.java.canonicalName ?: "unknown"

                // The first lookup drops any stored router so that a new one is made; the flag is
                // then reset.
                if (clear) {
                    clear = false
                    store.remove(routerKey)
                }

                v = store.get(routerKey)

                cached = v

                if (v == null) {
                    v = factoryProducer().create()
                    store.put(routerKey, v)
                }
            }

            return v
        }

    override fun isInitialized() = cached != null
}
