/*
 * Builds the argument Bundle for an online payment step and receives that step's result. The
 * setters write into one shared Bundle, and build() hands it out. setupResultListener registers a
 * one-shot fragment result listener under the class-name request key. The listener decodes the
 * hash and status and reports them as an Ok result.
 */
package com.telriro.ui.checkoutflow.payment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.telriro.ui.core.FragmentResult
import com.telriro.ui.core.OnFragmentResultListener

class PaymentOnlineContractBuilder {

    private val bundle = Bundle()

    fun orderHash(value: String) {
        bundle.putString(ARG_ORDER_HASH, value)
    }

    fun paymentStatus(value: PaymentStatus) {
        bundle.putParcelable(ARG_PAYMENT_STATUS,value)
    }

    /**
     * Returns the same Bundle instance, so setter calls made after build() still change what the
     * caller holds.
     */
    fun build(): Bundle {
        return bundle
    }

    data class PaymentOnlineOutput(
        val hash : String,
        val status : PaymentStatus
    )

    companion object {
        val REQUEST_KEY = PaymentOnlineContractBuilder::class.java.name

        const val ARG_ORDER_HASH = "arg.order_hash"
        const val ARG_PAYMENT_STATUS = "arg.payment_status"

        fun setupResultListener(
            resultListener: OnFragmentResultListener?,
            onCompletion: (FragmentResult, PaymentOnlineOutput) -> Unit
        ) {
            var fm: FragmentManager? = null
            var owner: LifecycleOwner? = null

            // Determine fragment manager
            if (resultListener is AppCompatActivity) {
                owner = resultListener
                fm = resultListener.supportFragmentManager
            } else if (resultListener is Fragment) {
                owner = resultListener
                fm = resultListener.childFragmentManager
            }

            owner?.let {
                // Clearing first drops an earlier listener and any stored result, so a stale
                // result is not delivered to the new callback.
                fm?.clearFragmentResultListener(REQUEST_KEY)
                fm?.clearFragmentResult(REQUEST_KEY)
                fm?.setFragmentResultListener(
                    REQUEST_KEY,
                    owner
                ) { _, bundle ->

                    val paymentStatus = (if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable(ARG_PAYMENT_STATUS,PaymentStatus::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>(ARG_PAYMENT_STATUS)
                    }) as? PaymentStatus ?: PaymentStatus.INCOMPLETE

                    val hash = bundle.getString(ARG_ORDER_HASH) ?: ""

                    onCompletion(FragmentResult.Ok, PaymentOnlineOutput(
                        hash = hash,
                        status = paymentStatus
                    ))

                    // cleanup
                    fm?.clearFragmentResultListener(REQUEST_KEY)
                    fm?.clearFragmentResult(REQUEST_KEY)

                }
            }
        }
    }

}
