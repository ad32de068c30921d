package com.torvebex.navigation

/**
 * A destination the navigator can open. The key names the fragment tag and back stack entry;
 * by default it is the screen's class name.
 */
interface Screen {
    val screenKey: String get() = this::class.java.name
}
