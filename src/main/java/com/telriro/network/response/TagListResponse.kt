/*
 * Wraps a response whose data object carries a "tags" list of TagExt, read through tags, which is
 * null if data is missing.
 */
package com.telriro.network.response

import com.google.gson.annotations.SerializedName
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.TagExt

class TagListResponse: NetBaseResponse() {
    private val data: Data? = null
    get() = field

    val tags get() = data?.tags

    private class Data(
        @SerializedName("tags")
        val tags: List<TagExt>? = null
    )
}
