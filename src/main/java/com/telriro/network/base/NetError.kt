/*
 * Throwable that pairs a label with an optional server response; its code is the response code, or
 * -1 when there is no response.
 */
package com.telriro.network.base

import android.content.Context

open class NetError(
    val msg: String,
    val baseError: NetBaseResponse?
) : Throwable(msg), Error {

    override val code: ErrorCodeInterface = object : ErrorCodeInterface {
        override val rawValue: Int = baseError?.code ?: -1
    }

    override fun description(context: Context?): String =
        baseError?.message ?: msg
}
