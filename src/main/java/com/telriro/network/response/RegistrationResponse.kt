/*
 * Exposes the token and the user delivered together in the response data. Each getter returns null
 * on its own when its field or data is absent.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.User

class RegistrationResponse : NetBaseResponse() {

    private var data: Data? = null

    val token: String?
        get() = data?.token

    val user: User?
        get() = data?.user

    private class Data(
        val user: User? = null,
        val token: String? = null
    )
}
