/*
 * Shows an attention dialog for a ShoppingCartProcessError and passes the same error back as its
 * result. showDialogForResult stores the error in a bundle under input_data when it is not null.
 * It sends a null title and message, because onCreate builds both itself. onCreate reads the error
 * from inputData, composes the message from the error's description and sets the title. setOutput
 * then puts the error into the output user data under ERROR_OUTPUT.
 */
package com.telriro.ui.dialogs

import android.os.Bundle
import com.telriro.R
import com.telriro.network.base.OrderInsufficientSum
import com.telriro.network.base.OrderNotDelivery
import com.telriro.network.base.OrderNotDeliveryUntil
import com.telriro.network.base.ShoppingCartProcessError
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment

class ShoppingCartErrorDialog: GeneralDialogFragment() {

    private var scError: ShoppingCartProcessError? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and above use the typed getParcelable overload and older versions the untyped
        // one; the as? cast leaves scError null if nothing of that type is stored.
        scError = (if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
            inputData?.getParcelable(ERROR_INPUT, ShoppingCartProcessError::class.java)
        else
            inputData?.getParcelable<ShoppingCartProcessError>(ERROR_INPUT)
                ) as? ShoppingCartProcessError

        val message =
            if(scError is OrderNotDelivery || scError is OrderNotDeliveryUntil || scError is OrderInsufficientSum){
                val secondPart = context?.getString(R.string.change_delivery_address)
                scError?.description(context) + "\n\n" + secondPart
            } else scError?.description(context)

        this.message = message
        title = context?.getString(R.string.dialog_attention)

        setOutput()
    }

    private fun setOutput(){
        // Without an error nothing is added to the output, so the listener then finds no
        // ERROR_OUTPUT entry.
        scError?.apply {
            addToOutputUserData {
                putParcelable(ERROR_OUTPUT, scError)
            }
        }
    }

    companion object {
        fun showDialogForResult(
            requestKey: String = DIALOG_REQUEST,
            resultListener: OnFragmentResultListener,
            viewId: Int? = R.layout.dialog_general,
            error: ShoppingCartProcessError?,
            actions: List<DialogAction>
        ) {
            val additionalData = putAdditionalDataInBundle(error)
            val dialog = ShoppingCartErrorDialog::class.constructors.firstOrNull()?.call()?.apply {
                arguments = Bundle().apply {
                    putParcelable("input_data", additionalData)
                    putString("request_key", requestKey)
                    viewId?.let { putInt("view_id", it) }
                    putString("title", null)
                    putString("message", null)
                }
            }?.apply {
                dialogActions = actions
            }
            performTransaction(dialog, setUpFragmentResultListener(resultListener, requestKey), FRAGMENT_TAG)
        }

        private fun putAdditionalDataInBundle(error: ShoppingCartProcessError?): Bundle {
            return Bundle().apply {
                error?.apply { putParcelable(ERROR_INPUT, error) }
            }
        }

        const val DIALOG_REQUEST: String = "shopping_cart_error_dialog_request"

        private const val ERROR_INPUT: String = "error_input"

        //output
        const val ERROR_OUTPUT: String = "error_output"

        const val FRAGMENT_TAG: String = "ShoppingCartErrorDialog"
    }

}
