/*
 * Gson model holding the "PostalCodeNumber" string. Premise nests it under the "PostalCode" key.
 */
package com.telriro.network.response.geoCoding

import com.google.gson.annotations.SerializedName

class PostalCode(@SerializedName("PostalCodeNumber") var postalCodeNumber: String? = null) {
}
