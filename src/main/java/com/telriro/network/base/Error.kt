/*
 * Contract for app errors: a numeric code plus a description that depends on the context.
 */
package com.telriro.network.base

import android.content.Context

interface Error {
    val code: ErrorCodeInterface

    fun description(context: Context?): String
}
