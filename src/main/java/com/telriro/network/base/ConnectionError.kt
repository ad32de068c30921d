/*
 * Singleton error for lost connectivity, with raw code -1 and a localized message, or an empty
 * string when there is no Context.
 */
package com.telriro.network.base

import android.content.Context
import com.telriro.R

object ConnectionError : Throwable(), Error {
    override val code: ErrorCodeInterface
        get() = ErrorCode

    override fun description(context: Context?): String =
        context?.getString(R.string.check_internet_connection) ?: ""

    object ErrorCode : ErrorCodeInterface {
        override val rawValue: Int = -1
    }
}
