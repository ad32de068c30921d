package com.telriro.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaType

/**
 * Stores an object as a JSON string keyed by the names in its nested `CodingKeys` enum: each
 * constant's [CodingKey.serializableField] names a property, and that name is the JSON key.
 * Properties without a key are not stored.
 */
abstract class Codable {

    open fun encode(): String {
        val json = JsonObject()
        val properties = this::class.memberProperties.associateBy { it.name }
        codingFields(this::class).forEach { field ->
            val value = properties[field]?.getter?.call(this)
            json.add(field, gson.toJsonTree(value))
        }
        return json.toString()
    }

    companion object {
        private val gson = Gson()

        private fun codingFields(type: KClass<*>): List<String> {
            val keys = type.java.declaredClasses.firstOrNull { it.isEnum && it.simpleName == "CodingKeys" }
                ?: return emptyList()
            return keys.enumConstants.mapNotNull { constant ->
                keys.getField((constant as Enum<*>).name).getAnnotation(CodingKey::class.java)?.serializableField
            }
        }

        /**
         * Builds the object with its no-argument constructor and sets every coded property found
         * in [json]. Returns null when the type has no such constructor.
         */
        fun <T : Any> decode(type: KClass<T>, json: String): T? {
            val instance = try {
                type.createInstance()
            } catch (e: IllegalArgumentException) {
                return null
            }
            val jsonObject = JsonParser.parseString(json).asJsonObject
            val properties = type.memberProperties.associateBy { it.name }
            codingFields(type).forEach { field ->
                val element = jsonObject.get(field) ?: return@forEach
                @Suppress("UNCHECKED_CAST")
                val property = properties[field] as? KMutableProperty1<T, Any?> ?: return@forEach
                property.set(instance, gson.fromJson(element, property.returnType.javaType))
            }
            return instance
        }
    }
}
