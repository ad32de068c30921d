/*
 * Command carrying the screen to push; equality compares that screen.
 */
package com.torvebex.navigation

data class Push(val screen: Screen) : Command
