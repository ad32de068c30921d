/*
 * Carries a picked address back from the maps flow to whichever activity or fragment opened it,
 * using the FragmentManager fragment-result mechanism. The sender fills a Bundle through the
 * builder and posts it under REQUEST_KEY. The receiver calls setupResultListener, which picks the
 * fragment manager and lifecycle owner from the listener's type and registers a one-shot listener
 * on that key. When a result arrives, the listener reads the address, reports Ok with a MapOutput
 * or Cancel with null, then clears both the listener and the stored result.
 */
package com.telriro.ui.mapsflow

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.telriro.network.model.AddressSuggestion
import com.telriro.ui.core.FragmentResult
import com.telriro.ui.core.OnFragmentResultListener

class MapsResultContractBuilder {

    /**
     * build returns this same Bundle rather than a copy, so calling address after build still
     * changes what was returned.
     */
    private val bundle = Bundle()
    fun build() = bundle

    fun address(value: AddressSuggestion) {
        bundle.putParcelable(ADDRESS_SUGGEST, value)
    }

    companion object {
        /**
         * The key is the fully qualified class name, so the sender and the listener always agree
         * on it.
         */
        val REQUEST_KEY: String = MapsResultContractBuilder::class.java.name
        const val ADDRESS_SUGGEST = "address_suggest"

        fun setupResultListener(
            resultListener: OnFragmentResultListener?,
            onCompletion: (FragmentResult, MapOutput?) -> Unit
        ) {

            // Each when branch assigns lifecycleOwner. If the listener is neither an activity nor
            // a fragment, nothing is registered and onCompletion is never called.
            val lifecycleOwner: LifecycleOwner?
            val fragmentManager: FragmentManager? = when (resultListener) {
                is AppCompatActivity -> {
                    lifecycleOwner = resultListener
                    resultListener.supportFragmentManager
                }

                is Fragment -> {
                    lifecycleOwner = resultListener
                    resultListener.childFragmentManager
                }

                else -> {
                    lifecycleOwner = null
                    null
                }
            }

            if (lifecycleOwner != null) {
                // Drops any earlier listener and any result still stored under the key, so a stale
                // result is not handed straight to the new listener on registration.
                fragmentManager?.clearFragmentResultListener(REQUEST_KEY)
                fragmentManager?.clearFragmentResult(REQUEST_KEY)
                // Results reach this lambda only while lifecycleOwner is at least STARTED. A
                // result posted earlier waits in the manager until then.
                fragmentManager?.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, bundle ->
                    val addressSuggestion =
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(ADDRESS_SUGGEST, AddressSuggestion::class.java)
else bundle.getParcelable<Parcelable>(ADDRESS_SUGGEST)) as? AddressSuggestion

                    // An absent key or a value of another Parcelable type casts to null here and
                    // is reported as Cancel. For example, an empty Bundle gives Cancel with null
                    // output.
                    if (addressSuggestion != null) {
                        val output = MapOutput(addressSuggestion)
                        onCompletion(FragmentResult.Ok, output)
                    } else {
                        onCompletion(FragmentResult.Cancel, null)
                    }
                    // чистим всё
                    fragmentManager?.clearFragmentResultListener(REQUEST_KEY)
                    fragmentManager?.clearFragmentResult(REQUEST_KEY)
                }
            }
        }
    }

    /**
     * Produced only on the Ok path, so addressSuggestion is never null.
     */
    data class MapOutput(
        val addressSuggestion: AddressSuggestion
    )
}
