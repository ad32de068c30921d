/*
 * A router for a nested flow: flow-level calls are forwarded to the parent router, while its
 * inherited methods go through its own attached navigator.
 */
package com.torvebex.navigation.router

import com.torvebex.navigation.Screen

open class FlowRouter(private val parentRouter: Router) : Router() {

    fun startFlow(screen: Screen) {
        parentRouter.push(screen, false)
    }

    fun startFlowChain(vararg screens: Screen) {
        parentRouter.newStackChain(*screens)
    }

    fun newRootFlow(screen: Screen) {
        parentRouter.newRootScreen(screen)
    }

    fun finishFlow() {
        parentRouter.pop()
    }

    fun runUsingParentRouter(handler: (router: Router) -> Unit) {
        handler(parentRouter)
    }

}
