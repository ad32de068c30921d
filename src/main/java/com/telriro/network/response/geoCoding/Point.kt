/*
 * Gson model that keeps the "pos" value as one unparsed string.
 */
package com.telriro.network.response.geoCoding

import com.google.gson.annotations.SerializedName

class Point(@SerializedName("pos") var pos: String? = null) {
}
