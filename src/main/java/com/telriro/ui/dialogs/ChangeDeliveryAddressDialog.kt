/*
 * Shows a delivery-address dialog that takes an address string in and adds it back to its output
 * data. showDialogForResult wraps the address in an input bundle under ADDRESS_INPUT; onCreate
 * reads it back and registers it under ADDRESS_OUTPUT through addToOutputUserData. Unlike the
 * other dialogs here, it leaves the cancel flags at the base class defaults.
 */
package com.telriro.ui.dialogs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import com.telriro.R
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment

@Keep
class ChangeDeliveryAddressDialog: GeneralDialogFragment() {

    companion object {
        private const val FRAGMENT_TAG = "com.telriro.ui.dialogs.ChangeDeliveryAddressDialog"
        private const val ADDRESS_INPUT = "address_input"
        const val ADDRESS_OUTPUT = "address_output"
        const val DIALOG_REQUEST = "choose_order_address_dialog_request"

        private fun putAdditionalDataInBundle(address: String): Bundle = bundleOf(
            ADDRESS_INPUT to address
        )

        fun showDialogForResult(
            requestKey: String = DIALOG_REQUEST,
            resultListener: OnFragmentResultListener?,
            viewId: Int? = R.layout.dialog_delivery_conditions,
            title: String? = null,
            message: String? = null,
            address: String,
            actions: List<DialogAction>
        ) {
            val inputData = putAdditionalDataInBundle(address)
            val dialog = ChangeDeliveryAddressDialog::class.constructors.firstOrNull()?.call()?.apply {
                arguments = Bundle().apply {
                    putParcelable("input_data", inputData)
                    putString("request_key", requestKey)
                    viewId?.let { putInt("view_id", it) }
                    putString("title", title)
                    putString("message", message)
                }
            }
            dialog?.dialogActions = actions
            val manager = setUpFragmentResultListener(resultListener,
                requestKey
            )
            performTransaction(dialog,
                manager,
                FRAGMENT_TAG
            )
        }
    }
    
    /**
     * Null until onCreate runs, and stays null if the input bundle lacks the ADDRESS_INPUT key.
     */
    private var address: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        address = inputData?.getString(ADDRESS_INPUT)

        addToOutputUserData {
            // A missing address is written as an empty string, so the output key is present even
            // without an input address.
            putString(ADDRESS_OUTPUT, address ?: "")
        }

    }
}
