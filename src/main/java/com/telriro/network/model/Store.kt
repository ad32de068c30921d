package com.telriro.network.model

import com.google.gson.annotations.SerializedName
import com.telriro.util.WeekSchedule

/**
 * A store of the city. cookingTime and pickupBeforeClose are "HH:mm:ss" durations. A store with
 * the default id is empty.
 */
data class Store(
    @SerializedName("id") val id: Long = EMPTY_STORE_ID,
    @SerializedName("schedule") val schedule: WeekSchedule? = null,
    @SerializedName("cooking_time") val cookingTime: String? = null,
    @SerializedName("pickup_before_close") val pickupBeforeClose: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("is_pickup") val isPickup: Boolean = false
) {

    fun isEmpty(): Boolean = id == EMPTY_STORE_ID

    companion object {
        private const val EMPTY_STORE_ID = -1L
    }
}
