/*
 * Error for a rejected SMS code. It reports code 2 and shows the wrong_sms string, or an empty
 * string when no Context is given.
 */
package com.telriro.network.base

import android.content.Context
import com.telriro.R

class WrongSmsCodeError(baseResponse: NetBaseResponse?) : NetError("Wrong sms code occurred", baseResponse) {

    override val code: ErrorCodeInterface = ErrorCode

    override fun description(context: Context?): String {
        return context?.getString(R.string.wrong_sms) ?: ""
    }


    object ErrorCode : ErrorCodeInterface {
        override val rawValue: Int
            get() = 2
    }
}
