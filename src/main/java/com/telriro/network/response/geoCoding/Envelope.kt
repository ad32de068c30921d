/*
 * Gson model holding the lowerCorner and upperCorner values as raw strings.
 */
package com.telriro.network.response.geoCoding

import com.google.gson.annotations.SerializedName

class Envelope(@SerializedName("lowerCorner") var lowerCorner: String? = null, @SerializedName("upperCorner") var upperCorner: String? = null) {
}
