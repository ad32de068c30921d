/*
 * Base response plus a payload map that parseError fills from an error body's data object.
 */
package com.telriro.network.base

class NetBaseErrorResponse : NetBaseResponse() {
    var payload = mapOf<String, Any>()
}
