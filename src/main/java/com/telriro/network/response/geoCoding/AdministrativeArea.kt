/*
 * Gson model pairing the "AdministrativeAreaName" string with a nested "Locality" object. Both
 * default to null.
 */
package com.telriro.network.response.geoCoding

import com.google.gson.annotations.SerializedName

class AdministrativeArea constructor(@SerializedName("AdministrativeAreaName") var administrativeAreaName: String? = null, @SerializedName("Locality") var locality: Locality? = null) {
}
