/*
 * Exposes the city list that the JSON holds under data's "city" key, and gives null when no data
 * was parsed.
 */
package com.telriro.network.response

import com.google.gson.annotations.SerializedName
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.City

class CitiesResponse : NetBaseResponse() {

    private var data: Data? = null

    val cities: List<City>?
        get() = data?.cities

    private class Data(
        @SerializedName("city") val cities: List<City>
    )

}
