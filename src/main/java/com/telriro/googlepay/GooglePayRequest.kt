/*
 * Holds the merchant ids, order hash and availability flag used for Google Pay. Its JSON is built
 * into one lazily created object that both the readiness check and the payment request write into.
 * A payment request is produced only once all three ids are set and the region maps to a currency.
 */
package com.telriro.googlepay

import com.telriro.ApplicationProvider
import com.telriro.util.Logger

import java.util.Currency
import java.util.Locale

import org.json.JSONObject

class GooglePayRequest {

    /**
     * Guards only the availability flag, which the readiness-check listener writes.
     */
    private val mLock = Any()

    private val mBaseRequest by lazy {
        JSONObject(GooglePayUtils.createBaseRequest())
    }

    private var mPaymentAvailable = false
    private var mGatewayMerchantId: String? = null
    private var mMerchantId: String? = null
    private var mOrderHash: String? = null

    fun isReadyToProceed(): Boolean {
        return mOrderHash != null && mMerchantId != null && mGatewayMerchantId != null
    }

    fun isPaymentAvailable(): Boolean {
        synchronized(mLock) {
            return mPaymentAvailable
        }
    }

    fun setPaymentAvailable(value: Boolean) {
        synchronized(mLock) {
            mPaymentAvailable = value
        }
    }

    fun setAcquiredOrderHash(hash: String?) {
        mOrderHash = hash
    }

    fun setMerchantId(id: String?) {
        mMerchantId = id
    }

    fun getOrderHash() = mOrderHash

    fun setGatewayMerchantId(id: String?) {
        mGatewayMerchantId = id
    }

    fun isReadyToPayRequest(): JSONObject {
        return GooglePayUtils.isReadyToPayRequest(mBaseRequest)
    }

    fun createGooglePayRequest(totalOrder: Float, countryCode: String): JSONObject? {
        val currency = getCurrency(countryCode)
        return if (currency != null && isReadyToProceed()) {
            GooglePayUtils.createPaymentRequest(
                mBaseRequest,
                mMerchantId!!,
                mGatewayMerchantId!!,
                totalOrder,
                currency.currencyCode,
                countryCode
            )
            // Returns the shared base object itself, now carrying merchant, transaction and
            // tokenized card fields.
            mBaseRequest
        } else {
            Logger.d(
                "GooglePay",
                "Payment is unavailable " +
                        "orderHash = $mOrderHash, " +
                        "merchantId = $mMerchantId, " +
                        "mGatewayMerchantId = $mGatewayMerchantId."
            )
            null
        }
    }

    private fun getCurrency(countryCode: String): Currency? {
        // Combines the app language with the region code: language en with region US gives USD. An
        // unknown region makes getInstance throw, which becomes null.
        val locale = Locale(ApplicationProvider.appDic.localization.appLocale.language, countryCode)
        return try {
            Currency.getInstance(locale)
        } catch (ignored: Exception) {
            null
        }
    }
}
