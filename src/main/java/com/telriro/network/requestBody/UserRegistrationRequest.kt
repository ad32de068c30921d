/*
 * Sends a phone number and a code, both as strings, under the keys phone and code.
 */
package com.telriro.network.requestBody

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UserRegistrationRequest(
    private val phone: String,
    private val code: String,
) {
    class Serializer : JsonSerializer<UserRegistrationRequest> {
        override fun serialize(
            body: UserRegistrationRequest,
            type: Type,
            context: JsonSerializationContext
        ) = JsonObject().apply {
            add("phone", context.serialize(body.phone))
            add("code", context.serialize(body.code))
        }
    }
}
