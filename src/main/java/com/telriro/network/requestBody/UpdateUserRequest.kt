/*
 * Turns a User into a profile update body with name, email, birthday, sex and three subscription
 * flags.
 */
package com.telriro.network.requestBody

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.telriro.network.model.User
import java.lang.reflect.Type

class UpdateUserRequest(
    val user: User,
) {
    class Serializer : JsonSerializer<UpdateUserRequest> {
        override fun serialize(
            body: UpdateUserRequest,
            type: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // The flags are sent as integers instead of JSON booleans. A true smsSubscription
            // becomes "sms_subscription": 1 and false becomes 0, and the same holds for email and
            // phone.
            val smsSubscription = if (body.user.smsSubscription) 1 else 0
            val emailSubscription = if (body.user.emailSubscription) 1 else 0
            val phoneSubscription = if (body.user.phoneSubscription) 1 else 0
            return JsonObject().apply {
                // Only these seven keys are written, whatever else User holds.
                add("name", context.serialize(body.user.name))
                add("email", context.serialize(body.user.email))
                add("birth_day", context.serialize(body.user.birthDay))
                add("sex", context.serialize(body.user.sex))
                add("sms_subscription", context.serialize(smsSubscription))
                add("email_subscription", context.serialize(emailSubscription))
                add("phone_subscription", context.serialize(phoneSubscription))
            }
        }
    }
}
