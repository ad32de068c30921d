/*
 * Turns request failures into user feedback. onFailureProcessor ignores calls without a context or
 * whose throwable is not an Error. Otherwise, in the block handed to Dispatching.mainAsync, it
 * either acts on a NetError's base error code or toasts a plain Error's description.
 * getErrorDescription builds the generic toast text for codes that get no special handling.
 */
package com.telriro.network

import android.content.Context
import android.widget.Toast
import com.telriro.ApplicationProvider
import com.telriro.Configuration
import com.telriro.R
import com.telriro.network.base.Error
import com.telriro.network.base.HTTPCode
import com.telriro.network.base.NetError
import com.telriro.network.base.TtlNotExpiredError
import com.telriro.network.base.WrongSmsCodeError
import com.telriro.util.Dispatching
import com.telriro.util.Logger

object NetErrorHandler {

    fun onFailureProcessor(res: Throwable?, context: Context?) {
        context?.let { c ->
            if (res is Error) {
                Dispatching.mainAsync {
                    (res as? NetError)?.let {
                        val realErrorCode = it.baseError?.code
                        // A TTL-not-expired code is silenced, and a wrong SMS code shows only the
                        // error's own description. An unauthorized code clears the stored token
                        // and resets phoneDiscount to 0 without any toast.
                        when (realErrorCode) {
                            TtlNotExpiredError.ErrorCode.rawValue -> Unit
                            HTTPCode.UNAUTHORIZED.rawValue -> {
                                ApplicationProvider.appDic.prefManager.token = null
                                ApplicationProvider.appDic.prefManager.phoneDiscount = 0
                            }
                            WrongSmsCodeError.ErrorCode.rawValue -> {
                                Toast.makeText(c, it.description(c), Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                val errorText = getErrorDescription(it, c)
                                Toast.makeText(c, errorText, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } ?: run {
                        Toast.makeText(c, res.description(c), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    internal fun getErrorDescription(netError: NetError, context: Context?): String {
        val method = netError.msg
        val code = netError.baseError?.code ?: -1
        val description = netError.description(context)
        // The text always starts with the code and description, e.g. "retrofit error code: -1,
        // <description>, " when baseError is null; the when below only appends to it.
        var postfix = "retrofit error code: $code, $description, "
        // The name looked up here feeds only the debug log; HTTPCode.init is called again below
        // for the branch.
        if (Configuration.isDebug) {
            val name = HTTPCode.init(code)?.name ?: "unknown"
            Logger.d(message = "Error: $name, code: $code, api method: $method")
        }
        when (HTTPCode.init(code)) {
            HTTPCode.INTERNAL_SERVER_ERROR -> {
                postfix += context?.getString(R.string.internal_server_error)
            }
            HTTPCode.TOO_MANY_REQUESTS -> {
                postfix += context?.getString(R.string.too_many_requests)
            }
            // Unauthorized and bad-request codes keep the bare prefix, while any other code,
            // including one HTTPCode.init cannot map, repeats the description after a line break.
            HTTPCode.UNAUTHORIZED,
            HTTPCode.BAD_REQUEST -> Unit
            else -> postfix += "\nmessage: $description"
        }
        return postfix
    }
}
