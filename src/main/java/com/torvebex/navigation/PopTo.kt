/*
 * Command carrying a target screen, which may be null, to pop to.
 */
package com.torvebex.navigation

data class PopTo(val screen: Screen?) : Command
