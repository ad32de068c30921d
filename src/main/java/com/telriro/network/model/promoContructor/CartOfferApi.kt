/*
 * Gson model of a cart offer whose gift selection is a nested list, an outer list of inner lists
 * of ProductInAction. giftMultiply is the only mutable field.
 */
package com.telriro.network.model.promoContructor

import com.google.gson.annotations.SerializedName

data class CartOfferApi(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("gift_multiply")
    var giftMultiply: Int,
    @SerializedName("action")
    val offerContent: OfferContent?
) {
    /**
     * The outer list and each inner list come straight from the JSON array of arrays under
     * gift_select.
     */
    data class OfferContent(
        @SerializedName("gift_select")
        val productsSelected: List<List<ProductInAction>>
    )
}
