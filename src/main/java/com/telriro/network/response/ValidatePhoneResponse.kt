/*
 * Builds a phone-validation result holding a ttl and the response code. A custom Gson deserializer
 * reads both values straight from the JSON tree.
 */
package com.telriro.network.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.telriro.network.base.NetBaseResponse
import java.lang.reflect.Type

class ValidatePhoneResponse(var ttl: Int? = null) : NetBaseResponse() {

    class Deserializer : JsonDeserializer<ValidatePhoneResponse> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ValidatePhoneResponse {
            // This is null when "data" is missing or is JSON null, and in that case ttl falls to
            // UNDEFINED_TTL.
            val data =
                json.asJsonObject?.get("data")?.takeUnless { it.isJsonNull }?.asJsonObject
            // A missing "code" key becomes -1.
            val code: Int =
                json.asJsonObject?.get("code")?.asInt
                        ?: -1

            // ttl is read from "data" first, then from "data.errors"
            val ttl = data?.get("ttl")?.asInt
                ?: data
                    ?.get("errors")
                    ?.asJsonObject
                    ?.get("ttl")
                    ?.asInt
                ?: UNDEFINED_TTL

            // Only code is copied onto the base part. For example,
            // {"code":0,"data":{"errors":{"ttl":60}}} yields ttl 60 and code 0.
            return ValidatePhoneResponse(ttl = ttl).also {
                it.code = code
            }
        }
    }

    companion object {
        const val UNDEFINED_TTL = -1
    }
}
