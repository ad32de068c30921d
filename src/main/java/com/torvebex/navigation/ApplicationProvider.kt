package com.torvebex.navigation

import android.content.Context

/**
 * Provides global context to access.
 */
object ApplicationProvider {
    /**
     * Must be assigned before any FlowFragment is constructed, because its routerStore initializer
     * reads it. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
}
