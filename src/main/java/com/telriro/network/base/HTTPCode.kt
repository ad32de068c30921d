/*
 * Lists the HTTP statuses the app tells apart, each exposing its number through
 * ErrorCodeInterface.
 */
package com.telriro.network.base

import java.net.HttpURLConnection

enum class HTTPCode(override val rawValue: Int) : ErrorCodeInterface {
    OK(HttpURLConnection.HTTP_OK),
    BAD_REQUEST(HttpURLConnection.HTTP_BAD_REQUEST),
    UNAUTHORIZED(HttpURLConnection.HTTP_UNAUTHORIZED),
    NOT_FOUND(HttpURLConnection.HTTP_NOT_FOUND),
    TOO_MANY_REQUESTS(429),
    INTERNAL_SERVER_ERROR(HttpURLConnection.HTTP_INTERNAL_ERROR);

    companion object {
        /**
         * Reverse lookup from a status number; any unlisted value, such as 201 or 403, gives null.
         */
        fun init(rawValue: Int): HTTPCode? {
            return when (rawValue) {
                OK.rawValue -> OK
                BAD_REQUEST.rawValue -> BAD_REQUEST
                UNAUTHORIZED.rawValue -> UNAUTHORIZED
                NOT_FOUND.rawValue -> NOT_FOUND
                TOO_MANY_REQUESTS.rawValue -> TOO_MANY_REQUESTS
                INTERNAL_SERVER_ERROR.rawValue -> INTERNAL_SERVER_ERROR
                else -> null
            }
        }
    }
}
