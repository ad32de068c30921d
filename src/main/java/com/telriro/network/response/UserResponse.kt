/*
 * Wraps a response whose data object holds a User, which user returns as null when data or user is
 * absent.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.User

class UserResponse : NetBaseResponse() {
    private val data: Data? = null
    get() = field

    val user get() = data?.user

    private class Data(val user: User? = null)
}
