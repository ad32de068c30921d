/*
 * Assembles Google Pay API version 2 JSON from Kotlin maps: card methods limited to two networks
 * and two auth methods, gateway tokenization, and merchant and transaction info. Both public
 * builders write into a JSONObject supplied by the caller rather than creating a new one.
 */
package com.telriro.googlepay

import android.content.pm.ApplicationInfo

import com.telriro.ApplicationProvider

import java.math.BigDecimal
import java.math.RoundingMode

import org.json.JSONArray
import org.json.JSONObject

object GooglePayUtils {
    /**
     * Gateway name sent in the tokenization parameters, alongside the merchant's gateway id.
     */
    private const val GATEWAY = "alfabank"
    private const val MERCHANT_NAME = "Sample Kitchen"

    private val allowedCardNetworks = listOf(
        "MASTERCARD",
        "VISA"
    )

    private val allowedCardAuthMethods = listOf(
        "PAN_ONLY",
        "CRYPTOGRAM_3DS"
    )

    private fun getTokenizationSpecification(gatewayMerchantId: String) = mapOf(
        "type" to "PAYMENT_GATEWAY",
        "parameters" to mapOf(
            "gateway" to GATEWAY,
            "gatewayMerchantId" to gatewayMerchantId
        )
    )

    private fun getBaseCardPaymentMethods() = mapOf(
        "type" to "CARD",
        "parameters" to mapOf(
            "allowedAuthMethods" to allowedCardAuthMethods,
            "allowedCardNetworks" to allowedCardNetworks
        )
    )

    /**
     * The base card method plus tokenizationSpecification; readiness checks use the base form
     * without it.
     */
    private fun getCardPaymentMethod(gatewayMerchantId: String) = getBaseCardPaymentMethods()
        .toMutableMap()
        .apply { put("tokenizationSpecification", getTokenizationSpecification(gatewayMerchantId)) }
        .toMap()

    private fun getTransactionInfo(
        total: Float,
        countryCode: String,
        currencyCode: String
    ) = mapOf(
        "totalPrice" to centsToString(total),
        "totalPriceStatus" to "FINAL",
        "countryCode" to countryCode,
        "currencyCode" to currencyCode
    )

    private fun getMerchantInfo(merchantId: String) = mapOf(
        "merchantId" to merchantId,
        "merchantName" to MERCHANT_NAME
    )

    /**
     * Truncates rather than rounds to whole cents: 12.349 becomes 1234.9, then 1234, then 12.34;
     * 5.5 gives 5.50 after setScale.
     */
    private fun centsToString(total: Float): String {
        return BigDecimal((total * 100).toLong())
            .divide(BigDecimal(100))
            .setScale(2, RoundingMode.HALF_EVEN).toString()
    }

    fun createBaseRequest() = mapOf(
        "apiVersion" to 2,
        "apiVersionMinor" to 0
    )

    fun isReadyToPayRequest(baseRequest: JSONObject): JSONObject {
        // Debuggable builds report TEST and others PRODUCTION, matching the client's wallet
        // environment.
        val environment = if (ApplicationProvider.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            "TEST" else "PRODUCTION"
        baseRequest.apply {
            put(
                "allowedPaymentMethods",
                JSONArray(listOf(getBaseCardPaymentMethods()))
            )
            put("environment", environment)
        }
        // Returns the same object that was passed in, now mutated.
        return baseRequest
    }

    fun createPaymentRequest(
        baseRequest: JSONObject,
        mMerchantId: String,
        mGatewayMerchantId: String,
        totalOrder: Float,
        currencyCode: String,
        countryCode: String
    ) {
        // Returns nothing; the result is the caller's object with these keys added or overwritten.
        baseRequest.apply {
            put("merchantInfo", JSONObject(getMerchantInfo(mMerchantId)))
            put("transactionInfo", JSONObject(getTransactionInfo(totalOrder,
                countryCode, currencyCode)))
            // Overwrites the allowedPaymentMethods set by isReadyToPayRequest with the tokenized
            // card method.
            put("allowedPaymentMethods", JSONArray(listOf(getCardPaymentMethod(mGatewayMerchantId))))
        }
    }
}
