/*
 * Exposes menu categories read from the "menu" key of the response data, and returns null when the
 * data object itself is missing.
 */
package com.telriro.network.response

import com.google.gson.annotations.SerializedName
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.MenuCategory

class MenuResponse: NetBaseResponse() {

    private var data: Data? = null

    val menuCategoriesList: List<MenuCategory>?
        get() = data?.menuCategoriesList

    class Data(
        @SerializedName("menu") val menuCategoriesList: List<MenuCategory>
    )
}
