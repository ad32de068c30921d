/*
 * Turns navigation calls into command batches, each handed over in one executeCommands call so
 * that a multi-step change travels as one batch.
 */
package com.torvebex.navigation.router

import com.torvebex.navigation.Command
import com.torvebex.navigation.PopBackStack
import com.torvebex.navigation.PopTo
import com.torvebex.navigation.Present
import com.torvebex.navigation.Push
import com.torvebex.navigation.Replace
import com.torvebex.navigation.Screen

open class Router : BaseRouter() {

    fun showDialog(screen: Screen) {
        executeCommands(Present(screen))
    }

    /**
     * The default is a replace, so callers must pass false to stack a screen.
     */
    open fun push(screen: Screen, replace: Boolean = true) {
        executeCommands(if (replace) Replace(screen) else Push(screen))
    }

    fun popTo(screen: Screen?) {
        executeCommands(PopTo(screen))
    }

    fun pop() {
        executeCommands(PopBackStack)
    }

    fun newRootScreen(screen: Screen) {
        executeCommands(PopTo(null), Replace(screen))
    }

    fun newStackChain(vararg screens: Screen) {
        executeCommands(*screens.map { screen -> Push(screen) }.toTypedArray())
    }

    /**
     * Clears to root, replaces with the first screen and pushes the rest; for example, A, B, C
     * gives PopTo(null), Replace(A), Push(B), Push(C).
     */
    fun newRootChain(vararg screens: Screen) {
        executeCommands(PopTo(null), *screens.mapIndexed { index, screen ->
            when (index) {
                0 -> Replace(screen)
                else -> Push(screen)
            }
        }.toTypedArray<Command>())
    }

    fun finishStackChain() {
        executeCommands(PopTo(null), PopBackStack)
    }

}
