package com.telriro.network

import android.os.Looper
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.telriro.ApplicationProvider
import com.telriro.network.base.ListenableFutureCallAdapterFactory
import com.telriro.network.base.NetBaseErrorResponse
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.base.NetError
import com.telriro.network.base.OrderDeliveryNotAvailable
import com.telriro.network.base.OrderInsufficientSum
import com.telriro.network.base.OrderNotDelivery
import com.telriro.network.base.OrderNotDeliveryUntil
import com.telriro.network.base.OrderNotFoundProduct
import com.telriro.network.base.OrderPickupNotAvailable
import com.telriro.network.base.WrongSmsCodeError
import com.telriro.network.base.toHashMap
import com.telriro.network.response.CalculateResponse
import com.telriro.network.response.UserResponse
import com.telriro.testing.AppHarness
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Rules of the network layer: how answers are routed into values and errors, and which typed errors they become. */
@RunWith(RobolectricTestRunner::class)
class NetRulesTest {

    /** The app's API through the call adapter, with every request answered by [answer] instead of a server. */
    private fun api(answer: (Request) -> Response): BackendAPI = Retrofit.Builder()
        .baseUrl("http://127.0.0.1/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ListenableFutureCallAdapterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor { answer(it.request()) }.build())
        .build()
        .create(BackendAPI::class.java)

    private fun reply(status: Int, json: String): (Request) -> Response = { request ->
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(status).message("status $status")
            .body(json.toResponseBody("application/json".toMediaType())).build()
    }

    private fun failure(future: ListenableFuture<*>): NetError = try {
        throw AssertionError("succeeded with ${future.get(10, TimeUnit.SECONDS)}")
    } catch (e: ExecutionException) {
        e.cause as NetError
    }

    @Test
    fun answersAreRoutedToValueLogicalErrorHttpErrorOrFailure() {
        // 2xx with code 0 counts as 200: the value
        val user = api(reply(200, """{"code":0,"data":{"user":{"id":7}}}""")).getUser().get(10, TimeUnit.SECONDS)
        assertEquals(7L, user.user?.id)

        // 2xx with another code: a logical error carrying the body parsed as the declared type
        val logical = failure(api(reply(200, """{"code":5,"data":{}}""")).getUser())
        assertTrue("${logical.baseError}", logical.baseError is UserResponse && logical.baseError?.code == 5)

        // non-2xx with its own code: a logical error with the parsed error body
        val wrongCode = failure(api(reply(400, """{"code":2,"message":"wrong code"}""")).getUser())
        val wrongBody = wrongCode.baseError as NetBaseErrorResponse
        assertEquals(listOf(2, 400, "wrong code"), listOf(wrongBody.code, wrongBody.httpCode, wrongBody.message))

        // non-2xx with the same code: an HTTP error named by its path, data kept as payload
        val http = failure(api(reply(500, """{"code":500,"data":{"errors":[3]}}""")).getUser())
        val httpBody = http.baseError as NetBaseErrorResponse
        assertEquals(listOf("api/user", 500, 500), listOf(http.msg, httpBody.code, httpBody.httpCode))
        assertEquals(3, (httpBody.payload["errors"] as JSONArray).getInt(0))

        // an error body that is no JSON: still a failure, with the HTTP status
        val html = failure(api(reply(502, "<html>Bad Gateway</html>")).getUser())
        assertEquals(502, html.baseError?.httpCode)

        // no answer at all: a failure with http code -1
        val io = failure(api { throw IOException("connection reset") }.getUser())
        assertEquals(listOf("onFailure", -1), listOf(io.msg, io.baseError?.httpCode))
    }

    @Test
    fun cartErrorCodesBecomeTypedErrors() {
        AppHarness.deviceOnline()
        val net = NetworkLayerImpl.instance(ApplicationProvider.appContext)
        fun typed(base: NetBaseResponse) =
            net.result(Futures.immediateFailedFuture<CalculateResponse>(NetError("logical error", base))).exceptionOrNull()
        fun fromBody(json: String) = typed(Gson().fromJson(json, CalculateResponse::class.java))
        fun fromErrorBody(code: Int, data: String) =
            typed(NetBaseErrorResponse().also { it.code = code; it.payload = JSONObject(data).toHashMap() })

        // codes inside a 2xx cart body
        assertEquals(OrderInsufficientSum(700f), fromBody("""{"code":101,"data":{"errors":{"order_min":700}}}"""))
        val until = fromBody("""{"code":101,"data":{"errors":{"open_at":"2030-01-02 10:30:00"}}}""")
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-01-02 10:30:00"), (until as OrderNotDeliveryUntil).minDate)
        assertEquals(OrderDeliveryNotAvailable(listOf(5L, 6L)), fromBody("""{"code":113,"data":{"errors":{"products":[5,6]},"products":[5,6]}}"""))
        assertEquals(OrderNotDelivery, fromBody("""{"code":113,"data":{}}"""))

        // codes in an error body: ids from its "errors" (an array, or an object with product_ids)
        assertEquals(OrderNotFoundProduct(listOf(5L, 6L)), fromErrorBody(105, """{"errors":[5,6]}"""))
        assertEquals(OrderPickupNotAvailable(listOf(7L)), fromErrorBody(112, """{"errors":{"product_ids":[7]}}"""))
        assertTrue(fromErrorBody(2, "{}") is WrongSmsCodeError)
    }

    @Test
    fun unauthorizedDropsTheToken() {
        val prefs = ApplicationProvider.appDic.prefManager
        prefs.token = "expired"
        prefs.phoneDiscount = 5
        val error = NetError("api/user", NetBaseErrorResponse().also { it.code = 401; it.httpCode = 401 })
        NetErrorHandler.onFailureProcessor(error, ApplicationProvider.appContext)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(prefs.token)
        assertEquals(0, prefs.phoneDiscount)
    }
}
