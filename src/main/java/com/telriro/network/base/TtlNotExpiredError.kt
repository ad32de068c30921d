/*
 * Error for a request refused while a ttl has not run out. It carries that optional ttl, reports
 * code 5 and has an empty description.
 */
package com.telriro.network.base

import android.content.Context

class TtlNotExpiredError(val ttl: Int?, baseResponse: NetBaseResponse?) : NetError("Ttl not expired", baseResponse) {

    override fun description(context: Context?) = ""

    override val code: ErrorCodeInterface = TtlNotExpiredError.ErrorCode

    object ErrorCode : ErrorCodeInterface {

        override val rawValue: Int
            get() = 5

    }
}
