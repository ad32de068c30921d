/*
 * Builds the self-catering check body from one store id and a list of product ids, both required.
 */
package com.telriro.network.requestBody

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

class SelfCateringCheckRequestBody(
    @SerializedName("store_id")
    private val storeId: Long,
    @SerializedName("product_ids")
    private val productIds: List<Long>,
) {
    class Serializer : JsonSerializer<SelfCateringCheckRequestBody> {
        override fun serialize(
            body: SelfCateringCheckRequestBody,
            type: Type,
            context: JsonSerializationContext
        ) = JsonObject().apply {
            // Both values are non-null, so plain add always writes store_id and product_ids. An
            // empty list is sent as an empty array.
            add("store_id", context.serialize(body.storeId))
            add("product_ids", context.serialize(body.productIds))
        }
    }
}
