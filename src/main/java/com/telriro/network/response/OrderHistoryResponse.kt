/*
 * Wraps a single order read from the response data, giving null when data or the order is absent.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.Order

class OrderHistoryResponse : NetBaseResponse() {

    private var data: Data? = null

    val order: Order?
        get() = data?.order

    private class Data(
        var order: Order? = null
    )
}
