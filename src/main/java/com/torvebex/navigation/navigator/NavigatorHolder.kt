/*
 * Contract for attaching and detaching the navigator that receives commands.
 */
package com.torvebex.navigation.navigator

interface NavigatorHolder {

    fun setNavigator(navigator: Navigator)

    fun removeNavigator()

}
