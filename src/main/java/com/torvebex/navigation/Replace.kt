/*
 * Wraps the single screen that a replace navigation command carries.
 */
package com.torvebex.navigation

data class Replace(val screen: Screen): Command
