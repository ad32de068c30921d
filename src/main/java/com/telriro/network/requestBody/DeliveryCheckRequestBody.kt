/*
 * Builds the body for a delivery availability check from a device Location, product ids, an order
 * sum kept as a string and an optional delivery date.
 */
package com.telriro.network.requestBody

import android.location.Location
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import com.telriro.network.base.addIfNotNull
import java.lang.reflect.Type

class DeliveryCheckRequestBody(
    val latLng: Location,
    @SerializedName("product_ids")
    val productIds: List<Long>,
    @SerializedName("order_sum")
    val orderSum: String,
    @SerializedName("delivery_date")
    val deliveryDate: String?,
) {
    class Serializer : JsonSerializer<DeliveryCheckRequestBody> {
        override fun serialize(
            body: DeliveryCheckRequestBody,
            type: Type,
            context: JsonSerializationContext
        ) = JsonObject().apply {
            // The Location gets no key of its own. Only its latitude and longitude are written, as
            // two top-level numeric fields, so other Location data such as accuracy or time is not
            // sent.
            add("latitude", context.serialize(body.latLng.latitude))
            add("longitude", context.serialize(body.latLng.longitude))
            add("order_sum", context.serialize(body.orderSum))
            add("product_ids", context.serialize(body.productIds))
            addIfNotNull("delivery_date", body.deliveryDate, context)
        }
    }
}
