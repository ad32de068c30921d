/*
 * Drives Google Pay through a PaymentsClient. Setting a delegate starts an availability check,
 * whose result is stored in the shared GooglePayRequest. openGooglePayDialog turns that request
 * into payment JSON and hands the resulting task to the delegate. The delegate is held weakly, so
 * callbacks are dropped once it is collected. It must be set before the dialog is opened, or the
 * task reaches no one.
 */
package com.telriro.googlepay

import android.content.Context
import android.content.pm.ApplicationInfo

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.telriro.ApplicationProvider
import com.telriro.util.Logger

import java.lang.ref.WeakReference

class GooglePayClient(private val mRequest: GooglePayRequest, context: Context) {

    private val mClient: PaymentsClient

    init {
        // Debuggable builds use the test wallet environment and other builds use production;
        // GooglePayUtils picks the same way for the readiness JSON.
        val debugEnv = ApplicationProvider.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        val wallet = Wallet.WalletOptions.Builder()
            .setEnvironment(if (debugEnv) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
        mClient = Wallet.getPaymentsClient(context, wallet)
    }

    private var mDelegate: WeakReference<Delegate>? = null

    fun setDelegate(delegate: Delegate) {
        mDelegate = WeakReference(delegate)
        // Each call replaces the delegate and runs a fresh availability check.
        checkIfGooglePayAvailable()
    }

    fun isPaymentAvailable() = mRequest.isPaymentAvailable()

    @Suppress("BooleanMethodIsAlwaysInverted")
    fun openGooglePayDialog(orderTotal: Float) {
        val countryCode = ApplicationProvider.appDic.localization.currentRegionCode
        // Order hash, merchant id and gateway merchant id must all be set; otherwise only a log
        // line is written.
        if (!mRequest.isReadyToProceed()) {
            Logger.d(
                "GooglePay",
                "payment creation failed" +
                        " googlePayRequest = $mRequest, " +
                        "cartTotal = $orderTotal, " +
                        "countryCode = $countryCode, "
            )
            return
        }

        val googlePayRequest = mRequest.createGooglePayRequest(orderTotal, countryCode)
        if (googlePayRequest == null) {
            Logger.d("GooglePay", "request creation failed")
            return
        }

        val paymentRequest = googlePayRequest.toString()
        Logger.d("GooglePay", "paymentRequest = $paymentRequest")

        val request = PaymentDataRequest.fromJson(paymentRequest)
        val paymentTask = mClient.loadPaymentData(request)
        mDelegate?.get()?.showGooglePayDialog(paymentTask)
    }

    private fun checkIfGooglePayAvailable() {
        val request = IsReadyToPayRequest.fromJson(mRequest.isReadyToPayRequest().toString())
        mClient.isReadyToPay(request)
            .addOnCompleteListener { task ->
                try {
                    // A null result counts as not available; an exception leaves the previously
                    // stored value unchanged.
                    val result = task.getResult(ApiException::class.java) ?: false
                    mRequest.setPaymentAvailable(result)
                } catch (exception: Exception) {
                    Logger.d("GooglePay", "API EXCEPTION: ${exception.localizedMessage}")
                } finally {
                    // Runs on success and failure alike, so a still-referenced delegate hears back
                    // and can read isPaymentAvailable.
                    mDelegate?.get()?.notifyContextIfGooglePayAvailable()
                }
            }
    }

    interface Delegate {
        fun showGooglePayDialog(data: Task<PaymentData>)
        fun notifyContextIfGooglePayAvailable()
    }
}
