/*
 * Exposes the city info nested under data's info field, and gives null if either level is missing.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.CityInfo

class CityInfoResponse : NetBaseResponse() {

    private var data: Info? = null

    fun getCityInfoData(): CityInfo? {
        return data?.info
    }

    private class Info(var info: CityInfo? = null)

}
