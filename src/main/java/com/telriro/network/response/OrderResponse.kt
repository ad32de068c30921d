/*
 * Extends the order base with a Data that carries an order and exposes its hash through a
 * null-safe chain.
 */
package com.telriro.network.response

class OrderResponse : OrderBaseResponse<OrderResponse.Data>() {

    val hash: String?
        get() = data?.order?.hash

    class Data(
        val order: Order? = null
    ) : OrderBaseResponse.Data()

    class Order(
        val hash: String? = null
    )

    companion object {
        const val OK = -1
    }
}
