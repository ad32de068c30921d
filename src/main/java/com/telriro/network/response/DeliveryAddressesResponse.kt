/*
 * Exposes the delivery addresses listed in data. Null covers both absent data and an absent
 * address list.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.Address

class DeliveryAddressesResponse : NetBaseResponse() {

    private var data: Data? = null

    val addresses: List<Address>?
        get() = data?.addresses

    private class Data (val addresses: List<Address>? = null)

}
