package com.telriro.network.model

import com.google.gson.annotations.SerializedName

/**
 * A banner of the slider endpoint.
 */
data class Promo(
    @SerializedName("id")
    val id: Long
)
