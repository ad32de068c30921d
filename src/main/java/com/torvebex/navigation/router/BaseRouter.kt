/*
 * Sends commands through its own buffer toward the navigator currently attached, which is null
 * after removeNavigator. setNavigator passes the new navigator to the buffer's applyAndClear at
 * once.
 */
package com.torvebex.navigation.router

import com.torvebex.navigation.Command
import com.torvebex.navigation.CommandBuffer
import com.torvebex.navigation.navigator.Navigator
import com.torvebex.navigation.navigator.NavigatorHolder

abstract class BaseRouter : NavigatorHolder {

    private var mNavigator: Navigator? = null

    private val mCommandBuffer: CommandBuffer = CommandBuffer()

    override fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
        mCommandBuffer.applyAndClear(navigator)
    }

    override fun removeNavigator() {
        mNavigator = null
    }

    protected fun executeCommands(vararg command: Command) {
        mCommandBuffer.executeCommands(mNavigator, command)
    }
}
