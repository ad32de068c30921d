/*
 * Exposes the version check's code, message and link from data, and combines them into a
 * CheckVersion.
 */
package com.telriro.network.response

import com.google.gson.annotations.SerializedName
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.CheckVersion

class CheckVersionResponse : NetBaseResponse() {

    private var data: Data? = null

    val infoMessage: String?
        get() = data?.message

    val infoCode: Int?
        get() = data?.code

    val infoLink: String?
        get() = data?.link

    /**
     * Builds a new CheckVersion on every read. When data is absent it falls back to code 0 and an
     * empty message and link.
     */
    val checkVersion: CheckVersion
        get() = CheckVersion((infoCode ?: 0), infoMessage ?: "", infoLink ?: "")

    private class Data(
        @SerializedName("code") val code: Int,
        @SerializedName("message") val message: String,
        @SerializedName("link") val link: String
    )
}
