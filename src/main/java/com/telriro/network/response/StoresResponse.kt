/*
 * Wraps a response whose data object holds a list of Store, which stores returns as null when data
 * is absent.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.Store

class StoresResponse : NetBaseResponse() {
    private val data: Data? = null
    get() = field

    val stores get() = data?.stores

    private class Data(val stores: List<Store>? = null)
}
