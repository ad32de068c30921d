/*
 * Command carrying the screen to present; equality compares that screen.
 */
package com.torvebex.navigation

data class Present(val screen: Screen) : Command
