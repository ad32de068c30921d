/*
 * Exposes the product ids listed under data's product_ids field, and gives null when the data or
 * the list is absent.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse

class FavoritesResponse : NetBaseResponse() {

    private var data: Data? = null

    val productIds: List<Long>?
        get() = data?.product_ids

    private class Data (
        val product_ids: List<Long>? = null
    )

}
