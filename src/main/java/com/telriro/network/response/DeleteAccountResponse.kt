/*
 * Reports the success flag from data, and gives null rather than false when data is absent.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse

class DeleteAccountResponse : NetBaseResponse() {

    private var data: Data? = null

    val success: Boolean?
        get() = data?.success

    private class Data (val success: Boolean)

}
