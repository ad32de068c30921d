/*
 * Wraps an address-suggestion response and reads the AddressSuggestion list found at
 * data.content.payload.
 */
package com.telriro.network.response

import com.google.gson.annotations.SerializedName
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.AddressSuggestion

class SuggestGeoCodeResponse : NetBaseResponse() {
    private val data: Data? = null
    get() = field

    /**
     * The safe calls make this null when either data or content is missing from the response.
     */
    val addressSuggestions get() = data?.content?.payload

    private class Data(val content: DataNested? = null)

    private class DataNested(
        @SerializedName("payload")
        val payload: List<AddressSuggestion>
    )
}
