/*
 * Exposes the list of orders from the response data, returning null when data or its orders field
 * is absent.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.Order

class OrdersHistoryResponse : NetBaseResponse() {

    private var data: Data? = null

    val orders: List<Order>?
        get() = data?.orders

    private class Data(
        val orders: List<Order>? = null
    )
}
