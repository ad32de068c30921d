/*
 * Holds state built from an order, a payment status and a city phone, each of which may be null.
 * The state is set once at construction and exposed as a read-only StateFlow. The FACTORY
 * companion builds the view model from the default arguments bundle, reading each value under its
 * ARG_ key, so callers must put the values into the fragment's arguments under those keys.
 */
package com.telriro.ui.checkoutflow.postorder

import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.network.model.Order
import com.telriro.ui.checkoutflow.payment.PaymentStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PostOrderViewModel(
    order: Order?,
    paymentStatus: PaymentStatus?,
    currentCityPhone: String?
): ViewModel() {

    /**
     * Seeded once from the constructor arguments; nothing in this class emits a new value
     * afterwards.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            order = order,
            paymentStatus = paymentStatus,
            currentCityPhone = currentCityPhone
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    data class UiState(
        var order: Order?,
        var paymentStatus: PaymentStatus?,
        var currentCityPhone: String?
    )

    companion object FACTORY {
        const val ARG_ORDER = "arg.order"
        const val ARG_PAYMENT_STATUS = "arg.payment_status"
        const val ARG_CURRENT_CITY_PHONE = "arg.current_city_phone"

        // If the arguments bundle or a key is absent, the safe calls leave that field null instead
        // of failing.
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val args = this[DEFAULT_ARGS_KEY]
                // API 33 and up use the typed getter; older levels use the untyped getter, and the
                // as? cast narrows the result, yielding null on a type mismatch.
                val order = (if (Build.VERSION.SDK_INT >= 33) args?.getParcelable(ARG_ORDER, Order::class.java)
                else args?.getParcelable<Parcelable>(ARG_ORDER)) as? Order
                val paymentStatus = if (Build.VERSION.SDK_INT >= 33) args?.getSerializable(ARG_PAYMENT_STATUS, PaymentStatus::class.java)
                else args?.getSerializable(ARG_PAYMENT_STATUS) as? PaymentStatus
                val currentCityPhone = args?.getString(ARG_CURRENT_CITY_PHONE)
                PostOrderViewModel(order, paymentStatus, currentCityPhone)
            }
        }
    }
}
