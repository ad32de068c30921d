/*
 * Shortcut functions that read the owner's scope key from its annotation and forward calls to the
 * application's scope provider; the expected order is open, then inject, then read through scoped,
 * then close.
 */
@file:JvmName("ScopeProviderKt")

package com.telriro.scope

import com.telriro.ApplicationProvider

/**
 * The lookup waits until the first read, so inject must run before it; the value then stays cached
 * even after the scope closes.
 */
inline fun <reified T : Any> scoped(ownerClass: Class<*>) = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ApplicationProvider.scopeProvider.provide<T>(T::class.java, getAnnotation(ownerClass).key)
}

inline fun <reified T : Any> inject(ownerClass: Class<*>, noinline factory: () -> T) {
    ApplicationProvider.scopeProvider.inject<T>(T::class.java, getAnnotation(ownerClass).key, factory)
}

inline fun <reified T : Any> openScope() {
    ApplicationProvider.scopeProvider.openScope(T::class.java)
}

inline fun <reified T : Any> closeScope() {
    ApplicationProvider.scopeProvider.clearScope(T::class.java)
}

fun getAnnotation(ownerClass: Class<*>): ScopeAnnotation {
    // Only the first annotation whose name contains Scope is checked; if it is neither marker,
    // this throws.
    val annotation = ownerClass.annotations.firstOrNull { it.annotationClass.simpleName?.contains("Scope") ?: false }

    val scopeAnnotation = when (annotation) {
        is MainFlowScope -> object : ScopeAnnotation {
            override val key: String = annotation.key
        }
        is ActivityScope -> object : ScopeAnnotation {
            override val key: String = annotation.key
        }
        else -> null
    }

    return scopeAnnotation ?: throw IllegalStateException("No valid Scope annotation found!")
}
