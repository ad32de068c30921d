/*
 * Factory that gives each caller a new plain Router.
 */
package com.torvebex.navigation.router

object DefaultRouterFactory : RouterFactory {
    override fun create(): Router {
        return Router()
    }
}
