/*
 * Holds one mutable process-wide flag, toggled by the debug bottom sheet's switch.
 */
package com.telriro.ui.debugview

object DebugController {
    var modalPresentation = false
}
