/*
 * Command carrying the screen to dismiss; equality compares that screen.
 */
package com.torvebex.navigation

data class Dismiss (val screen: Screen) : Command
