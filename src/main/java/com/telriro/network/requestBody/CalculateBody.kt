/*
 * Builds the JSON body for a cart calculation request from the cart items, bonus phone, promo
 * code, chosen gifts, declined rule ids and an optional delivery date. The nested Serializer
 * writes each key by hand as a literal string, so the @SerializedName annotations do not shape its
 * output.
 */
package com.telriro.network.requestBody

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import com.telriro.network.base.addIfNotNull
import com.telriro.network.model.ProductForOrder
import com.telriro.network.model.SelectedCartOffer
import java.lang.reflect.Type

class CalculateBody(
    @SerializedName("bonus_phone") private val phoneNumber: String?,
    @SerializedName("items") private val products: List<ProductForOrder>,
    @SerializedName("promo_code") private val promoCode: String?,
    @SerializedName("gift_select") private val selectedProductsInOffers: List<SelectedCartOffer>?,
    @SerializedName("rule_decline") private val declinedCartOffersIds: List<Long>?,
    @SerializedName("delivery_date") private val deliveryDate: String?,
) {
    /**
     * Writes items first, then the nullable fields. Four of the nullable values are passed to
     * plain add even when they are null.
     */
    class Serializer : JsonSerializer<CalculateBody> {
        override fun serialize(
            body: CalculateBody,
            type: Type,
            context: JsonSerializationContext
        ) = JsonObject().apply {
            add("items", context.serialize(body.products))
            add("bonus_phone", context.serialize(body.phoneNumber))
            add("promo_code", context.serialize(body.promoCode))
            add(
                "gift_select",
                context.serialize(body.selectedProductsInOffers)
            )
            add(
                "rule_decline",
                context.serialize(
                    body.declinedCartOffersIds
                )
            )
            // Only delivery_date goes through the shared addIfNotNull helper instead of plain add.
            addIfNotNull("delivery_date", body.deliveryDate, context)
        }
    }
}
