/*
 * Maps the status string in the response's data to a PaymentStatus value.
 */
package com.telriro.network.response

import android.text.TextUtils
import com.telriro.network.base.NetBaseResponse
import com.telriro.ui.checkoutflow.payment.PaymentStatus

class CheckPaymentStatusResponse : NetBaseResponse() {

    private var data: Data? = null

    /**
     * TextUtils.equals compares the strings null-safely. Missing data, a missing status or any
     * other string such as "pending" falls through to FAILED, so only "success" and "incomplete"
     * give a different result.
     */
    fun getStatus(): PaymentStatus {
                if (TextUtils.equals(data?.status, SUCCESS)) {
            return PaymentStatus.COMPLETE
        } else if (TextUtils.equals(data?.status, INCOMPLETE)) {
            return PaymentStatus.INCOMPLETE
        } else if (TextUtils.equals(data?.status, FAILED)) {
            return PaymentStatus.FAILED
        }
        return PaymentStatus.FAILED
    }

    private class Data(val status: String? = null)

    companion object {
        const val SUCCESS: String = "success"
        const val INCOMPLETE: String = "incomplete"
        const val FAILED: String = "failed"
    }
}
