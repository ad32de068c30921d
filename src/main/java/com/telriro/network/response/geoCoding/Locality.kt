/*
 * Gson model pairing "LocalityName" with a nested Thoroughfare, which in turn holds a Premise.
 */
package com.telriro.network.response.geoCoding

import com.google.gson.annotations.SerializedName

class Locality(@SerializedName("LocalityName") var localityName: String? = null, @SerializedName("Thoroughfare") var thoroughfare: Thoroughfare? = null) {
}
