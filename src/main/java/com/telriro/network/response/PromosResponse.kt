/*
 * Exposes promos read from the data's slider field, and null means data or slider was missing.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.Promo

class PromosResponse : NetBaseResponse() {

    private var data: Data? = null

    val promos: List<Promo>?
        get() = data?.slider

    private class Data(
        val slider: List<Promo>? = null
    )
}
