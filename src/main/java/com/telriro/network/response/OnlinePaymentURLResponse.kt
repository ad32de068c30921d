package com.telriro.network.response

import android.text.TextUtils
import com.telriro.network.base.NetBaseResponse

class OnlinePaymentURLResponse: NetBaseResponse() {

    private var data: Data? = null

    val url: String?
        get() = data?.paymentFormUrl

    /**
     * False for both a null and an empty URL, so check this before using url.
     */
    val hasUrl: Boolean
        get() = !TextUtils.isEmpty(data?.paymentFormUrl)

    private class Data(
        val paymentFormUrl: String? = null
    )
}
