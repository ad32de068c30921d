/*
 * Gson model pairing "PremiseNumber" with a nested PostalCode. Either may be null.
 */
package com.telriro.network.response.geoCoding

import com.google.gson.annotations.SerializedName

class Premise(@SerializedName("PremiseNumber") var premiseNumber: String? = null, @SerializedName("PostalCode") var postalCode: PostalCode? = null) {
}
