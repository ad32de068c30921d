/*
 * Factory that hands the same parent Router to each TabRouter it creates.
 */
package com.torvebex.navigation.router

internal class TabRouterFactory(private val parentRouter: Router) : RouterFactory {
    override fun create(): Router {
        return TabRouter(parentRouter)
    }
}
