/*
 * Gson model whose only field maps the "Country" key onto a Country.
 */
package com.telriro.network.response.geoCoding

import com.google.gson.annotations.SerializedName

class AddressDetails(@SerializedName("Country") var country: Country? = null) {
}
