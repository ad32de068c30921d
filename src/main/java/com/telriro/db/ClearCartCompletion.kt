package com.telriro.db

// Empty callback for clearCart
object ClearCartCompletion : () -> Unit {
    /**
     * Calling this does nothing; clearCart success needs no follow-up step.
     */
    override fun invoke() {
        // Empty - do nothing
    }
}
