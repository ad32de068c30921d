package com.telriro.network.model

import com.google.gson.annotations.SerializedName
import com.telriro.network.model.promoContructor.CartOfferApi

/**
 * The cart as priced by the calculate endpoint ("order" of its data).
 */
data class OrderCalculated(
    @SerializedName("total")
    val total: Float = 0f,
    @SerializedName("max_cutlery")
    val maxCutlery: Int? = null,
    @SerializedName("phone_bonuses")
    val phoneBonuses: PhoneBonuses = PhoneBonuses(),
    @SerializedName("items")
    val items: List<Item> = emptyList(),
    @SerializedName("special_offers")
    val specialOffers: List<CartOfferApi> = emptyList(),
    @SerializedName("promo_code")
    val promoCode: PromoCodeInfo? = null
) {

    data class PhoneBonuses(
        @SerializedName("discount")
        val discount: Int = 0,
        @SerializedName("personal_gifts")
        val personalGifts: List<ProductGiftApi>? = null
    )

    /**
     * A priced cart row. fullPrice is the price of one unit with its toppings; a priceOld of 0
     * means there is no old price.
     */
    data class Item(
        @SerializedName("product_id")
        val productId: Long = 0L,
        @SerializedName("qty")
        val qty: Int = 0,
        @SerializedName("price")
        val fullPrice: Float = 0f,
        @SerializedName("price_old")
        val priceOld: Float = 0f,
        @SerializedName("price_orig")
        val priceOrig: Float = 0f,
        @SerializedName("child")
        val toppings: List<Topping>? = null
    ) {
        /**
         * Toppings with a count above zero, by product id.
         */
        val toppingsIdsWithCount: Map<Long, Int>
            get() = toppings.orEmpty().filter { it.qty > 0 }.associate { it.productId to it.qty }
    }

    data class Topping(
        @SerializedName("product_id")
        val productId: Long = 0L,
        @SerializedName("qty")
        val qty: Int = 0
    )

    /**
     * Outcome of the promo code sent with the request: the code, its status ("applied",
     * "not_applicable" or "not_authorized") and the texts to show.
     */
    data class PromoCodeInfo(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("remark")
        val remark: String? = null
    )
}
