package com.telriro.network.model

import com.google.gson.annotations.SerializedName

/**
 * A tag of the tag list endpoint (api/tag/get_list).
 */
data class TagExt(
    @SerializedName("id")
    val tagId: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("visible")
    val visible: Boolean?,
    @SerializedName("images")
    val images: String?
)
