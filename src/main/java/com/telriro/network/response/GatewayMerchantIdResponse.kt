/*
 * Unwraps a gateway merchant id from a nested "data" object inside the response's data field,
 * giving null when either level is missing.
 */
package com.telriro.network.response

import com.google.gson.annotations.SerializedName
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.domain.GatewayMerchantId

class GatewayMerchantIdResponse: NetBaseResponse() {

    private var data: Data? = null

    val gatewayMerchantId: GatewayMerchantId?
        get() = data?.data

    private class Data(
        @SerializedName("data") val data: GatewayMerchantId
    )
}
