/*
 * Gson model wrapping the "Envelope" key as an Envelope, which is null when absent.
 */
package com.telriro.network.response.geoCoding

import com.google.gson.annotations.SerializedName

class BoundedBy(@SerializedName("Envelope") var envelope: Envelope? = null) {
}
