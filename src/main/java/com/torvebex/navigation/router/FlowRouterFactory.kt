/*
 * Builds a new flow router bound to the given parent on each call.
 */
package com.torvebex.navigation.router

class FlowRouterFactory(private val parentRouter: Router) : RouterFactory {
    override fun create(): Router {
        return FlowRouter(parentRouter)
    }
}
