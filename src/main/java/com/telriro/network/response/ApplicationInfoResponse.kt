/*
 * Exposes the application info that the JSON holds under the data object's "popup" key, and
 * getAppInfo returns null when no data was parsed.
 */
package com.telriro.network.response

import com.google.gson.annotations.SerializedName
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.ApplicationInfo

class ApplicationInfoResponse : NetBaseResponse() {

    private var data: Data? = null

    fun getAppInfo(): ApplicationInfo? {
        return data?.popup
    }

    private class Data(@SerializedName(value = "popup") val popup: ApplicationInfo)

}
