/*
 * The contract for per-key instance containers that owner classes open, fill, read and clear.
 */
package com.telriro.scope

interface ScopeProvider {

    fun <T : Any> inject(clazz: Class<*>, key: String, factory: () -> T): T

    fun <T> provide(clazz: Class<*>, key: String): T

    fun openScope(ownerClass: Class<*>)

    fun clearScope(ownerClass: Class<*>)
}
