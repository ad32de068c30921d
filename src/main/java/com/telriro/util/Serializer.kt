package com.telriro.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telriro.network.model.Address
import com.telriro.network.model.Composition
import com.telriro.network.model.Image
import com.telriro.network.model.ProductComponent
import com.telriro.network.model.Tag

/**
 * Every call creates a fresh Gson instance. Deserializers return null for null or empty input, and
 * Gson throws on malformed JSON.
 */
object Serializer {
    private const val LOG_TAG = "Serializer"

    /***
     * Serialize list to JSON string
     * @param data list to be serialized
     * @return JSON string or null
     */
    fun serializeList(data: List<*>?): String? {
        // Null and empty lists both give null rather than "[]". Deserializing that result
        // therefore returns null, not an empty list.
        return if (AppUtils.isEmpty(data)) {
            null
        } else {
            Gson().toJson(data)
        }
    }

    /***
     * Serialize address to JSON string
     * @param address address to be serialized
     * @return JSON string or null
     */
    fun serializeAddress(address: Address?): String? {
        return address?.let {
            Gson().toJson(it)
        }
    }

    /***
     * Deserialize JSON string to List<Long>
     * @param jsonData json data for deserialization
     */
    fun deserializeListOfLongs(jsonData: String?): ArrayList<Long>? {
        return if (jsonData.isNullOrEmpty()) {
            null
        } else {
            // The TypeToken keeps the element type, so elements come back as Long rather than
            // Gson's default Double.
            val type = object : TypeToken<ArrayList<Long>>() {}.type
            val gson = Gson()
            gson.fromJson<ArrayList<Long>>(jsonData, type)
        }
    }

    /***
     * Deserialize JSON string to List<Int>
     * @param jsonData json data for deserialization
     */
    fun deserializeListOfInts(jsonData: String?): ArrayList<Int>? {
        return if (jsonData.isNullOrEmpty()) {
            null
        } else {
            // Each value is converted to Int by Gson. A fractional or out-of-range number makes
            // parsing fail.
            val type = object : TypeToken<ArrayList<Int>>() {}.type
            val gson = Gson()
            gson.fromJson<ArrayList<Int>>(jsonData, type)
        }
    }

    /***
     * Deserialize JSON string to List<Tag>
     * @param jsonData json data for deserialization
     */
    fun deserializeListOfTags(jsonData: String?): ArrayList<Tag>? {
        return if (jsonData.isNullOrEmpty()) {
            null
        } else {
            val type = object : TypeToken<ArrayList<Tag>>() {}.type
            val gson = Gson()
            gson.fromJson<ArrayList<Tag>>(jsonData, type)
        }
    }

    /***
     * Deserialize JSON string to List<Composition>
     * @param jsonData json data for deserialization
     */
    fun deserializeListOfCompositions(jsonData: String?): ArrayList<Composition>? {
        return if (jsonData.isNullOrEmpty()) {
            null
        } else {
            val type = object : TypeToken<ArrayList<Composition>>() {}.type
            val gson = Gson()
            gson.fromJson<ArrayList<Composition>>(jsonData, type)
        }
    }

    /***
     * Deserialize JSON string to List<Image>
     * @param jsonData json data for deserialization
     */
    fun deserializeListOfImages(jsonData: String?): ArrayList<Image>? {
        return if (jsonData.isNullOrEmpty()) {
            null
        } else {
            val type = object : TypeToken<ArrayList<Image>>() {}.type
            val gson = Gson()
            gson.fromJson<ArrayList<Image>>(jsonData, type)
        }
    }

    /***
     * Deserialize JSON string to List<ProductComponent>
     * @param jsonData json data for deserialization
     */
    fun deserializeListOfProductComponents(jsonData: String?): List<ProductComponent>? {
        return if (jsonData.isNullOrEmpty()) {
            null
        } else {
            // Parses into an ArrayList, which is returned through the wider List type.
            val type = object : TypeToken<ArrayList<ProductComponent>>() {}.type
            val gson  = Gson()
            gson.fromJson<ArrayList<ProductComponent>>(jsonData, type)
        }
    }

    /**
     * T must be reified so the TypeToken captures the real element type. Without it, elements
     * would be parsed as generic maps or primitives.
     */
    inline fun <reified T>deserializeList(jsonData: String?): ArrayList<T>? {
        return if (jsonData.isNullOrEmpty()) {
            null
        } else {
            val type = object : TypeToken<ArrayList<T>>() {}.type
            val gson = Gson()
            gson.fromJson<ArrayList<T>>(jsonData, type)
        }
    }

    /***
     * Deserialize JSON string to Address
     * @param jsonData json data for deserialization
     */
    fun deserializeAddress(jsonData: String?): Address? {
        return if (jsonData.isNullOrEmpty()) {
            null
        } else {
            val type = object : TypeToken<Address>() {}.type
            val gson = Gson()
            gson.fromJson<Address>(jsonData, type)
        }
    }

}
