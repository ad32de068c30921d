/*
 * Selects the authentication variant passed into the auth flow fragment's arguments.
 */
package com.telriro.ui.authflow

enum class AuthType { SELF, PROMO }
