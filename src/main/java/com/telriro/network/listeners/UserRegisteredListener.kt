/*
 * Callback pair: one receives a token and a nullable user, the other an integer error code.
 */
package com.telriro.network.listeners

import com.telriro.network.model.User

interface UserRegisteredListener {
    fun processUserRegistered(token: String, user: User?)
    fun processError(code: Int)
}
