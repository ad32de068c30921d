/*
 * Routes each Retrofit result to one of three hooks that subclasses override. processData gets a
 * successful body whose code matches the HTTP status. processApiError gets a body or error code
 * that disagrees with the status. processError gets transport failures, and error bodies whose
 * code matches the status or is -1. Error bodies pass through parseError, which flattens their
 * JSON "data" object into payload with toHashMap.
 */
package com.telriro.network.base

import com.telriro.util.Logger
import okhttp3.Request
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

abstract class BaseCallback<T : NetBaseResponse> : Callback<T> {

    /**
     * Joins the URL path segments with no leading slash, so /api/v1/orders gives api/v1/orders;
     * the result only labels logs and errors.
     */
    private fun requestPath(request: Request): String {
        return request.url.pathSegments.joinToString("/")
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        val code = response.code()

        val isSuccess = response.isSuccessful

        if (isSuccess) {
            Logger.d(this.javaClass.toString(), body.toString())
            // A body code of 0 counts as OK, so HTTP 200 with code 0 reaches processData. A null
            // body fails both checks and goes to processApiError with a null baseError.
            if (body?.code == 0) body.code = HTTPCode.OK.rawValue
            if (code == body?.code) {
                Logger.d(message = "NetResponse is successful ${call.request().method}")
                this.processData(body)
            } else {
                Logger.d(
                    message = "NetResponse logical error ${requestPath(call.request())} httpCode: $code, responseCode: ${body?.code}"
                )
                this.processApiError(NetError("logical error", body))
            }
        } else {
            Logger.d(this.javaClass.toString(), response.errorBody().toString())
            val parsedError = parseError(requestPath(call.request()), response.errorBody(), response.code())

            // HTTP 500 with {"code":500} goes to processError. HTTP 400 with {"code":1001}, or
            // with no code at all (optInt gives 0), goes to processApiError.
            if (code == -1 ||
                parsedError.code == -1 ||
                parsedError.code == code
            ) {
                Logger.d(message = "NetResponse http error")
                this.processError(
                    NetError(requestPath(call.request()), parsedError)
                )
            } else {
                Logger.d(
                    message = "NetResponse logical error ${requestPath(call.request())} httpCode: $code, responseCode: ${parsedError.code}"
                )
                this.processApiError(
                    NetError("logical error", parsedError)
                )
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        val msg = t.localizedMessage
        val method = call.request().url.pathSegments.joinToString("/")
        Logger.e(message = "retrofit failure: $msg")
        // There is no HTTP status here, so -1 is passed. Only an HttpException carries an error
        // body; any other throwable yields an error parsed from "{}".
        val parsedError =
            parseError(method, (t as? HttpException)?.response()?.errorBody(), -1)

        processError(NetError("onFailure", parsedError))
    }

    open fun processData(data: T?) {}
    open fun processApiError(error: NetError) {}
    open fun processError(error: NetError) {}

    private fun parseError(method: String, errorBody: ResponseBody?, httpCode: Int): NetBaseErrorResponse {
        val netAtmsError = NetBaseErrorResponse()
        netAtmsError.httpCode = httpCode
        return try {
            // string() reads the body stream. A missing body becomes an empty JSON object, so the
            // fields below get the optString and optInt defaults.
            val bodyString = errorBody?.string() ?: "{}"
            val json = JSONObject(bodyString)
            netAtmsError.payload = json.optJSONObject("data")?.toHashMap() ?: HashMap()

            netAtmsError.message = json.optString("message")
            netAtmsError.result = json.optString("result")
            netAtmsError.code = json.optInt("code")

            Logger.d(this.javaClass.toString(), json.toString())

            netAtmsError
        } catch (e: JSONException) {
            logError(method, e.localizedMessage ?: "unknown", httpCode.toString())
            netAtmsError
        }
    }

    private fun logError(method: String, cause: String, httpCode: String) {
        val message = String.format(
            "method: %s, cause: %s, httpCode: %s",
            method, cause, httpCode
        )
        Logger.recordException(Exception(message))
    }
}

/**
 * Copies only top-level entries; nested values stay as org.json objects and are not converted.
 */
fun JSONObject.toHashMap(): HashMap<String, Any> {
    val iterator = this.keys()
    val mHashMap = HashMap<String, Any>()

    while (iterator.hasNext()) {
        try {
            val key = iterator.next()
            val value = this.get(key)
            mHashMap[key] = value
        } catch (e: Exception) {
            // entries that cannot be read are skipped
        }
    }

    return mHashMap
}
