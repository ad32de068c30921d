/*
 * Gson serializer helper that adds a property only when its value is non-null, serialized through
 * the given context.
 */
package com.telriro.network.base

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

fun JsonObject.addIfNotNull(property: String, value: Any?, context: JsonSerializationContext) {
    if (value != null) {
        add(property, context.serialize(value))
    }
}
