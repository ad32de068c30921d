/*
 * Holds an optional payment url and order hash. failed() returns an instance with both null.
 */
package com.telriro.network.domain

data class OnlinePaymentData(
    val url: String?,
    val orderHash: String?
) {
    companion object {
        fun failed() = OnlinePaymentData(null, null)
    }
}
