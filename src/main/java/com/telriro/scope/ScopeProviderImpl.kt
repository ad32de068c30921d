/*
 * Keeps one map per scope key, each holding at most one instance per class; a scope must be opened
 * before inject or provide can reach it.
 */
package com.telriro.scope

class ScopeProviderImpl : ScopeProvider {

    /**
     * Keyed by annotation key, so owners sharing a key share one container.
     */
    private val containers = mutableMapOf<String, MutableMap<Any, Any>>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> inject(clazz: Class<*>, key: String, factory: () -> T): T {
        // The factory runs only when clazz has no instance yet; later calls get the stored one.
        return (containers[key]?.getOrPut(clazz, factory)
            ?: throw IllegalStateException("Scope $key not found!")) as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> provide(clazz: Class<*>, key: String): T {
        return (containers[key]?.get(clazz) ?: throw IllegalStateException("Scope $key not found!")) as T
    }

    override fun openScope(ownerClass: Class<*>) {
        val scopeAnnotation = getAnnotation(ownerClass)
        // Reopening an existing key keeps the instances it already holds.
        containers.computeIfAbsent(scopeAnnotation.key) { mutableMapOf() }
    }

    override fun clearScope(ownerClass: Class<*>) {
        containers.remove(getAnnotation(ownerClass).key)
    }
}
