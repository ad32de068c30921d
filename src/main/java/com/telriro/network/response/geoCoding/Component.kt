/*
 * Gson model of one address component, made of a kind and a name. Address keeps a list of these
 * components.
 */
package com.telriro.network.response.geoCoding

import com.google.gson.annotations.SerializedName

class Component {
    @SerializedName("kind")
    var kind: String? = null

    @SerializedName("name")
    var name: String? = null

    constructor(kind: String? = null, name: String? = null) {
        this.kind = kind
        this.name = name
    }
}
