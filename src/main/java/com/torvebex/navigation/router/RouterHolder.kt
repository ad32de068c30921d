/*
 * Contract for objects that expose a single router.
 */
package com.torvebex.navigation.router

interface RouterHolder {
    val router: Router
}
