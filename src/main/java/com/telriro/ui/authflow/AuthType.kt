package com.telriro.ui.authflow

/**
 * Passed to newInstance and stored in the fragment arguments.
 */
internal enum class AuthType { SELF, PROMO }
