/*
 * Contract for creating a router, used when the store holds none for a key.
 */
package com.torvebex.navigation.router

interface RouterFactory {
    fun create(): Router
}
