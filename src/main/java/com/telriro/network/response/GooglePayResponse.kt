/*
 * Reports whether a payment finished by reading a success flag two data levels deep, treating any
 * missing level as not complete.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse

class GooglePayResponse: NetBaseResponse() {

    private var data: Data? = null

    val isComplete: Boolean
        get() = data?.data?.success ?: false

    private class Data(
        val data: DataNested? = null
    )

    private class DataNested(
        val success: Boolean
    )
}
