/*
 * Clears the shopping cart target when the dialog result is Ok; any other result leaves the cart
 * unchanged.
 */
package com.telriro.db

import android.os.Bundle

import com.telriro.ui.core.FragmentResult

// Custom lambda for checkInStopList result listener
class CheckInStopListResultListener(private val dataLayer: DataLayerImpl) : (FragmentResult, Bundle?) -> Unit {
    override fun invoke(result: FragmentResult, bundle: Bundle?) {
        if (result is FragmentResult.Ok) {
            dataLayer.dic.shoppingCart.setCartTarget(null)
        }
    }
}
