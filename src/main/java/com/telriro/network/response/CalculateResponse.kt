/*
 * Reads the calculated order from OrderBaseResponse's typed data, and gives null when either the
 * data or the order is missing.
 */
package com.telriro.network.response

import com.telriro.network.model.OrderCalculated

class CalculateResponse : OrderBaseResponse<CalculateResponse.Data>() {

    val order: OrderCalculated?
        get() = data?.order

    class Data (val order: OrderCalculated? = null) : OrderBaseResponse.Data()

}
