/*
 * Reads the result of a favourite toggle: isStarred is true only when data.state is "inserted".
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse

class ToggleFavoriteResponse : NetBaseResponse() {
    private val data: Data? = null
    get() = field

    /**
     * Missing data, a missing state or any other state gives false.
     */
    val isStarred get() = data?.state == "inserted"

    private class Data(val state: String? = null)
}
