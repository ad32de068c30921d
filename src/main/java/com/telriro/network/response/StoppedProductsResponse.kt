/*
 * Wraps a response whose data object carries a "stopped_products" list of Long ids, read through
 * stoppedProducts.
 */
package com.telriro.network.response

import com.google.gson.annotations.SerializedName
import com.telriro.network.base.NetBaseResponse

class StoppedProductsResponse : NetBaseResponse() {
    private val data: Data? = null
    get() = field

    /**
     * Null when data or the list is missing.
     */
    val stoppedProducts get() = data?.stoppedProducts

    private class Data(
        @SerializedName("stopped_products")
        val stoppedProducts: List<Long>? = null
    )
}
