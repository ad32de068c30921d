package com.telriro.network.base

/**
 * Common envelope of every backend response: {"code", "message", "result", "data"}. httpCode is
 * not part of the body; it is set when an error body is parsed.
 */
open class NetBaseResponse {
    var code: Int? = null
    var message: String? = null
    var result: String? = null
    var httpCode: Int? = null
}
