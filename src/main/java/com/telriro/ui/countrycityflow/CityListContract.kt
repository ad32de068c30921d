/*
 * Passes the chosen City back through the FragmentManager result API. The sender fills a Bundle
 * with city() and build(), and the receiver registers setupResultListener under the CityList
 * screen key. The listener reads the parcelable in the typed way on API 33 and above, or the
 * untyped way below it, and calls onComplete with null when the bundle holds no City.
 */
package com.telriro.ui.countrycityflow

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.telriro.network.model.City
import com.telriro.ui.Screens

class CityListContract {

    companion object {
        private val RESULT_KEY = Screens.CityList.screenKey
        const val ARG_CITY = "arg.city"

        fun setupResultListener(fm: FragmentManager, lo: LifecycleOwner, onComplete: (CityListContract.CityOutput?) -> Unit) {
            // Results arrive only while lo is at least started, and the listener is dropped when
            // lo is destroyed.
            fm.setFragmentResultListener(RESULT_KEY, lo, { _, b ->
                val city = (if (Build.VERSION.SDK_INT >=  33) b.getParcelable(ARG_CITY, City::class.java) else b.getParcelable<Parcelable>(ARG_CITY)) as? City
                city?.let {
                    onComplete(CityListContract.CityOutput(city = it))
                } ?: onComplete(null)
            })
        }
    }

    /**
     * build returns this same Bundle, so calling city after build still changes it.
     */
    private val bundle = Bundle()
    fun build(): Bundle {
        return bundle
    }

    fun city(value: City) {
        bundle.putParcelable(ARG_CITY, value)
    }

    data class CityOutput(val city: City)
}
