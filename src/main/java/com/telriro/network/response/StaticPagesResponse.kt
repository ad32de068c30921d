/*
 * Exposes static pages read from the "page" key of the response data, and returns null when the
 * data object is absent.
 */
package com.telriro.network.response

import com.google.gson.annotations.SerializedName
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.StaticPage

class StaticPagesResponse : NetBaseResponse() {

    private var data: Data? = null

    val pages: List<StaticPage>?
        get() = data?.pages

    private class Data(
        @SerializedName("page") val pages: List<StaticPage>
    )
}
