/*
 * Contract for applying a batch of navigation commands to the screen.
 */
package com.torvebex.navigation.navigator

import com.torvebex.navigation.Command

interface Navigator {

    fun applyCommands(commands: Array<out Command>)

}
