/*
 * Exposes the product list found under the "product" key of the response data, which is null when
 * data or that key is absent.
 */
package com.telriro.network.response

import com.google.gson.annotations.SerializedName
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.Product

class MenuCategoryDetailsResponse: NetBaseResponse() {

    private var data: Data? = null

    val products: List<Product>?
        get() = data?.products

    private class Data(
        @SerializedName("product") val products: List<Product>? = null
    )
}
