/*
 * Sends the device token, language and optional push token under token_device, lang and
 * push_token. The serializer supplies these snake-case keys because the properties carry no
 * annotations.
 */
package com.telriro.network.requestBody

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class DeviceIdentityRequest(
    val tokenDevice: String,
    val lang: String,
    val pushToken: String?,
) {
    class Serializer : JsonSerializer<DeviceIdentityRequest> {
        override fun serialize(
            body: DeviceIdentityRequest,
            type: Type,
            context: JsonSerializationContext
        ) = JsonObject().apply {
            add("token_device", context.serialize(body.tokenDevice))
            add("lang", context.serialize(body.lang))
            // A null push token still goes through plain add.
            add("push_token", context.serialize(body.pushToken))
        }
    }
}
