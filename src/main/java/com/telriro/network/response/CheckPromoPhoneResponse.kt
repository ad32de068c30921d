/*
 * Holds the result of a promo phone check: whether the number is confirmed, and the discount from
 * its bonuses. Instances come from the nested Deserializer. It builds data only when both a
 * confirmed flag and a bonuses object are present, and it copies the top-level code onto the
 * response.
 */
package com.telriro.network.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.telriro.network.base.NetBaseResponse
import java.lang.reflect.Type

class CheckPromoPhoneResponse private constructor(
    private val data: Data?
) : NetBaseResponse() {

    val isPhoneValid: Boolean
        get() = data?.confirmed == true

    val discount: Int
        get() = data?.bonuses?.discount ?: 0

    private class Nested(val discount: Int)

    private class Data(
        val confirmed: Boolean,
        val bonuses: Nested?
    )

    class Deserializer : JsonDeserializer<CheckPromoPhoneResponse> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext)
                : CheckPromoPhoneResponse {
            val dataObject = json.asJsonObject.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
            // A missing code becomes -1. It is set on both branches below.
            val code = json.asJsonObject?.get("code")?.asInt ?: -1
            val confirmed = dataObject?.get("confirmed")?.asBoolean
            val bonuses = dataObject?.get("bonuses")

            // If any piece is missing, the response has null data, so isPhoneValid is false and
            // discount is 0. For example, {"confirmed":true} without bonuses still reads as not
            // valid.
            val response = if (bonuses?.isJsonObject != true || confirmed == null) {
                CheckPromoPhoneResponse(null)
            } else {
                // Reads bonuses again from dataObject. The branch condition guarantees that
                // dataObject is present and that bonuses is a JSON object here.
                val discount = dataObject!!["bonuses"].asJsonObject["discount"].asInt
                val data = Data(
                    bonuses = Nested(discount = discount),
                    confirmed = confirmed
                )
                CheckPromoPhoneResponse(data)
            }

            response.code = code
            return response
        }
    }

}
