/*
 * Gson model of a country. It holds the address line, the name code and the name as strings, plus
 * a nested AdministrativeArea, and all fields default to null.
 */
package com.telriro.network.response.geoCoding

import com.google.gson.annotations.SerializedName

class Country(@SerializedName("AddressLine") var addressLine: String? = null, @SerializedName("CountryNameCode") var countryNameCode: String? = null, @SerializedName("CountryName") var countryName: String? = null, @SerializedName("AdministrativeArea") var administrativeArea: AdministrativeArea? = null) {
}
