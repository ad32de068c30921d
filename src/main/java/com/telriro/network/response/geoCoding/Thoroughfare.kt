/*
 * Gson model pairing "ThoroughfareName" with a nested Premise. Both default to null.
 */
package com.telriro.network.response.geoCoding

import com.google.gson.annotations.SerializedName

class Thoroughfare(@SerializedName("ThoroughfareName") var thoroughfareName: String? = null, @SerializedName("Premise") var premise: Premise? = null) {
}
