/*
 * Acts as a shared base for order responses: a subclass supplies its own Data type, while
 * order-minimum, opening-time and stopped-product errors are read through common accessors.
 * Stopped products come either from rawPayload or from the parsed data.
 */
package com.telriro.network.response

import com.google.gson.annotations.SerializedName
import com.telriro.extensions.getOrNull
import com.telriro.extensions.toHashMap
import com.telriro.extensions.toList
import com.telriro.network.base.NetBaseResponse
import org.json.JSONArray
import org.json.JSONObject

open class OrderBaseResponse<D : OrderBaseResponse.Data> : NetBaseResponse() {

    var data: D? = null

    /**
     * This starts empty, so getStoppedProducts falls back to the parsed data until something
     * assigns the map.
     */
    var rawPayload: Map<String, Any> = emptyMap()

    val errorOrderMin: Float?
        get() = data?.errors?.orderMin

    val openTime: String?
        get() = data?.errors?.openTime

    // Ids from the raw "errors" payload take precedence over the parsed data
    fun getStoppedProducts(): List<Long> {
        // An "errors" JSONArray is used as the id list itself. A JSONObject supplies its
        // "products" array, else "product_ids", else an empty list, and any other type falls
        // through to the parsed data. Each element must be a Number; for example, 12 becomes 12L.
        rawPayload.getOrNull("errors")?.let {
            when (it) {
                is JSONArray -> it.toList<Any>()
                is JSONObject -> {
                    val map = it.toHashMap()
                    val array = map.getOrNull("products") as? JSONArray
                        ?: map.getOrNull("product_ids") as? JSONArray
                    array?.toList<Any>() ?: emptyList()
                }
                else -> null
            }?.map {
                (it as Number).toLong()
            }?.let { return it }
        }
        // Error-level products win over data-level ones, so errors.products [3] is returned even
        // when products is [5, 6].
        return data?.errors?.products ?: data?.products ?: emptyList()
    }

    open class Data {

        var errors: Error? = null
            private set
        var products: List<Long>? = null
            private set
    }

    class Error {

        @SerializedName("order_min")
        var orderMin: Float? = null
            private set

        @SerializedName("open_at")
        var openTime: String? = null
            private set
        var products: List<Long>? = null
            private set
    }
}
