/*
 * Gson model of a geocoded address. It holds a country code, the formatted text, a list of
 * kind/name components and a postal code, and each of these may be null.
 */
package com.telriro.network.response.geoCoding

import com.google.gson.annotations.SerializedName

class Address {
    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("formatted")
    var formatted: String? = null

    /**
     * The JSON key here is the capitalised "Components", and Gson matches keys by exact case.
     */
    @SerializedName("Components")
    var components: List<Component>? = null

    @SerializedName("postal_code")
    var postalCode: String? = null

    constructor(countryCode: String? = null, formatted: String? = null, components: List<Component>? = null, postalCode: String? = null) {
        this.countryCode = countryCode
        this.formatted = formatted
        this.components = components
        this.postalCode = postalCode
    }
}
