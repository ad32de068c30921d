/*
 * Back-press handler; FlowFragment forwards presses to a child implementing it.
 */
package com.torvebex.navigation

interface OnBackPressedCallback {
    fun onBackPressed()
}
