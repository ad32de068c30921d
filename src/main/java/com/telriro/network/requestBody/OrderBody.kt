/*
 * Builds the checkout request from contact details, address parts, coordinates, payment, cart
 * items, offers, gifts, store and delivery date. The nested Serializer writes every key by hand,
 * flattens the Location into latitude and longitude, and leaves out change_from unless it is
 * positive. Nested values such as items and user_gifts are handed back to the Gson context, so
 * their own annotations decide their keys.
 */
package com.telriro.network.requestBody

import android.location.Location
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import com.telriro.network.model.ProductForOrder
import com.telriro.network.model.SelectedCartOffer
import java.lang.reflect.Type

class OrderBody(
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("name")
    private val name: String,
    @SerializedName("address")
    private val address: String?,
    private val latLng: Location,
    @SerializedName("street")
    private val street: String?,
    @SerializedName("house")
    private val house: String?,
    @SerializedName("building")
    private val building: String?,
    @SerializedName("entrance")
    private val entrance: Int?,
    @SerializedName("apartment")
    private val apartment: String?,
    @SerializedName("floor")
    private val floor: Int?,
    @SerializedName("cutlery_qty")
    private val cutleryQty: Int?,
    @SerializedName("change_from")
    private val changeFrom: Int?,
    @SerializedName("payment_type")
    private val paymentType: String,
    @SerializedName("items")
    private val items: List<ProductForOrder>,
    @SerializedName("promo_code")
    private val promoCode: String?,
    @SerializedName("gift_select")
    private val selectedCartOffers: List<SelectedCartOffer>?,
    @SerializedName("rule_decline")
    private val declinedCartOfferIds: List<Long>?,
    @SerializedName("city")
    private val city: String,
    @SerializedName("comment")
    private val comment: String,
    @SerializedName("delivery_date")
    private val deliveryDate: String?,
    @SerializedName("store_id")
    private val storeId: Long?,
    @SerializedName("user_gifts")
    private val personalGifts: List<PersonalGift>,
) {

    // The key order in the JSON follows these add calls, not the order of the constructor
    // parameters.
    class Serializer : JsonSerializer<OrderBody> {
        override fun serialize(
            body: OrderBody,
            type: Type,
            context: JsonSerializationContext
        ) = JsonObject().apply {
            add("phone", context.serialize(body.phone))
            add("name", context.serialize(body.name))
            add("cutlery_qty", context.serialize(body.cutleryQty))
            // change_from is the only key written conditionally. A null, 0 or negative value
            // leaves it out, while 500 yields "change_from": 500. Every other nullable field, such
            // as floor or store_id, is passed to plain add even when it is null.
            if (body.changeFrom != null && body.changeFrom > 0) {
                add("change_from", context.serialize(body.changeFrom))
            }
            add("payment_type", context.serialize(body.paymentType))
            add("items", context.serialize(body.items))
            add("promo_code", context.serialize(body.promoCode))
            add("gift_select", context.serialize(body.selectedCartOffers))
            add("rule_decline", context.serialize(body.declinedCartOfferIds))
            add("city", context.serialize(body.city))
            add("comment", context.serialize(body.comment))
            add("delivery_date", context.serialize(body.deliveryDate))
            add("address", context.serialize(body.address))

            // The Location is flattened into two top-level doubles, and no nested location object
            // is written.
            add("latitude", context.serialize(body.latLng.latitude))
            add("longitude", context.serialize(body.latLng.longitude))

            add("street", context.serialize(body.street))
            add("house", context.serialize(body.house))
            add("building", context.serialize(body.building))
            add("entrance", context.serialize(body.entrance))
            add("apartment", context.serialize(body.apartment))
            add("store_id", context.serialize(body.storeId))
            add("floor", context.serialize(body.floor))
            // Each PersonalGift is serialized by the context, so its annotations turn productId
            // and selectedCount into product_id and qty.
            add("user_gifts", context.serialize(body.personalGifts))
        }
    }

    // One entry of user_gifts, made of a product id and how many of that product were selected.
    data class PersonalGift(
        @SerializedName("product_id")
        val productId: Long,
        @SerializedName("qty")
        val selectedCount: Int,
    )
}
