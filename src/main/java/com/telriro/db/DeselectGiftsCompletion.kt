package com.telriro.db

// Empty callback for deselectGifts
object DeselectGiftsCompletion : () -> Unit {
    /**
     * Calling this does nothing; deselectGifts success needs no follow-up step.
     */
    override fun invoke() {
        // Empty - do nothing
    }
}
