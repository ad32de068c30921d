/*
 * Exposes the country list read from data's countries field, or null when no data was parsed.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.Country

class CountriesResponse : NetBaseResponse() {

    private var data: Data? = null

    val countries: List<Country>?
        get() = data?.countries

    private class Data(val countries: List<Country>)

}
