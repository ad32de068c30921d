package com.telriro.di.shoppingcart.model

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telriro.network.model.Address
import com.telriro.util.Codable

/**
 * Where the order goes: a delivery address or a store for pickup. It is Codable, so the
 * preferences store it as the string that [decode] reads back.
 */
sealed class CartTarget : Codable() {

    class Delivery(val address: Address?) : CartTarget() {
        /**
         * Writes one unit of the address. A floor that is not a number becomes null.
         */
        fun set(value: String?, unit: Address.AddressUnit) {
            when (unit) {
                Address.AddressUnit.APARTMENT -> address?.apartment = value
                Address.AddressUnit.ENTRANCE -> address?.entrance = value
                Address.AddressUnit.FLOOR -> address?.floor = value?.toIntOrNull()
            }
        }

        override fun encode(): String = JsonObject().apply {
            addProperty(KEY_TYPE, TYPE_DELIVERY)
            address?.let { add(KEY_ADDRESS, JsonParser.parseString(it.encode())) }
        }.toString()
    }

    class PickUp(val storeId: Int?) : CartTarget() {
        override fun encode(): String = JsonObject().apply {
            addProperty(KEY_TYPE, TYPE_PICK_UP)
            addProperty(KEY_STORE_ID, storeId)
        }.toString()
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_ADDRESS = "address"
        private const val KEY_STORE_ID = "store_id"
        private const val TYPE_DELIVERY = "delivery"
        private const val TYPE_PICK_UP = "pick_up"

        /**
         * Reads what [encode] wrote. A null, empty or unreadable string gives no target.
         */
        fun decode(raw: String?): CartTarget? {
            if (raw.isNullOrEmpty()) return null
            return try {
                val json = JsonParser.parseString(raw).asJsonObject
                when (json.get(KEY_TYPE)?.asString) {
                    TYPE_DELIVERY -> Delivery(
                        json.get(KEY_ADDRESS)?.let { Codable.decode(Address::class, it.toString()) }
                    )
                    TYPE_PICK_UP -> PickUp(
                        json.get(KEY_STORE_ID)?.takeIf { !it.isJsonNull }?.asInt
                    )
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
