/*
 * Marks a fragment that both handles back presses and holds a router.
 */
package com.torvebex.navigation

import com.torvebex.navigation.router.RouterHolder

interface BaseNavigationFragment : OnBackPressedCallback, RouterHolder
