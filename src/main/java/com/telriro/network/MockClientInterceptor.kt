/*
 * Lets an OkHttp interceptor answer some requests from bundled JSON instead of the network.
 * intercept joins the last two URL path segments into a key and asks MockRequest.init for a
 * matching entry. When none comes back, the request goes on unchanged. Otherwise buildResponseFor
 * reads the asset named after the entry's path through readJson and wraps it in a synthetic
 * HTTP/1.1 response.
 */
package com.telriro.network

import com.telriro.ApplicationProvider
import com.telriro.util.Logger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class MockClientInterceptor : Interceptor {
    enum class MockRequest(val rawRequest: String) {
        CALCULATE("order2/calculate"),
        DELIVERY_CHECK("order2/delivery_check"),
        CHECK_PAYMENT("payment/check_payment_status"),
        DEVICE_IDENTIFY("device/identify"),
        TAG_GET_LIST("tag/get_list");

        companion object {
            fun init(string: String): MockRequest? {
                return null
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val rawRequest = chain.request()
        val url = rawRequest.url
        Logger.d("TAG", "url=${url}")

        val tokens = rawRequest.url.pathSegments
        // Key example: segments [api, order2, calculate] give "order2/calculate"; a single segment
        // "x" has no previous element, so getOrNull(-1) is null and the key is just "x".
        val now = "${tokens.getOrNull(tokens.lastIndex - 1)?.let { "$it/" } ?: ""}${tokens.getOrNull(tokens.lastIndex)}"
        val mockRequest = MockRequest.init(now)
        if (mockRequest == null) {
            // do original request
            return chain.proceed(chain.request())
        }
        return buildResponseFor(chain, mockRequest)
    }

    private fun buildResponseFor(chain: Interceptor.Chain, request: MockRequest): Response {
        val responseStringBody = readJson(request.rawRequest)
        // The status comes from a top-level "http_code" field of the asset; invalid JSON or a
        // missing field falls back to 200, and the whole body is also used as the status message.
        val code: Int = try {
            JSONObject(responseStringBody).getInt("http_code")
        } catch (_: Exception) {
            200
        }
        return Response.Builder()
            .code(code)
            .message(responseStringBody)
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .body(responseStringBody.toByteArray().toResponseBody("application/json".toMediaTypeOrNull()))
            .addHeader("content-type", "application/json")
            .build()
    }

    private fun readJson(path: String): String {
        // every line, the last one included, is terminated with "\n"
        val builder = StringBuilder()
        // The asset name swaps every slash for an underscore, so "order2/calculate" opens
        // "order2_calculate.json"; a missing asset makes open throw, and that exception escapes
        // intercept.
        ApplicationProvider.appContext.assets
            .open("${path.replace("/", "_")}.json")
            .bufferedReader()
            .useLines { lines -> lines.forEach { builder.append("$it\n") } }
        return builder.toString()
    }
}
