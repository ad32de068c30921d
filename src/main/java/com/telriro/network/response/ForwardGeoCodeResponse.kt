/*
 * Exposes the address suggestion found at data.content.payload in the parsed JSON.
 */
package com.telriro.network.response

import com.google.gson.annotations.SerializedName
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.AddressSuggestion

class ForwardGeoCodeResponse : NetBaseResponse() {

// ---------- values ----------------------------------------------------------

    private var data: Data? = null

    /**
     * Null when either data or content is absent, because each step of the chain is null-safe.
     */
    val address: AddressSuggestion?
        get() = data?.content?.payload

// ---------- response models -------------------------------------------------

    private class Data (
        val content: DataNested? = null
    )

    private class DataNested (
        @SerializedName("payload")
        val payload: AddressSuggestion
    )

}
