/*
 * Exposes recommended product ids from the response data, or null when data or its products list
 * is missing.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse

class RecommendationsResponse : NetBaseResponse() {

    private var data: Data? = null

    val products: List<Long>?
        get() = data?.products

    private class Data(
        val products: List<Long>? = null
    )
}
