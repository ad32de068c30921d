/*
 * Shows a card-online dialog from the dialog_card_online layout with an optional message and
 * caller-supplied actions, dismissible by back press or outside touch. Unlike the sibling dialogs,
 * the request key is fixed to DIALOG_REQUEST, which is public so callers can match results against
 * it.
 */
package com.telriro.ui.dialogs

import android.os.Bundle
import androidx.annotation.Keep
import com.telriro.R
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment

/**
 * Keeps code shrinking from removing or renaming the class, which matters because the instance is
 * created through reflection.
 */
@Keep
class CardOnlineDialog: GeneralDialogFragment() {

    companion object {
        const val DIALOG_REQUEST = "card_online_request"
        private const val FRAGMENT_TAG = "com.telriro.ui.dialogs.CardOnlineDialog"

        fun showDialogForResult(
            resultListener: OnFragmentResultListener?,
            message: String? = null,
            actions: List<DialogAction>
        ) {
            val dialog = CardOnlineDialog::class.constructors.firstOrNull()?.call()?.apply {
                arguments = Bundle().apply {
                    putParcelable("input_data", null)
                    putString("request_key", DIALOG_REQUEST)
                    putInt("view_id", R.layout.dialog_card_online)
                    putString("title", null)
                    putString("message", message)
                }
            }
            dialog?.cancelOnBackPressed = true
            dialog?.cancelOnTouchOutside = true
            dialog?.dialogActions = actions
            val manager = setUpFragmentResultListener(resultListener,
                DIALOG_REQUEST
            )
            performTransaction(dialog,
                manager,
                FRAGMENT_TAG
            )
        }
    }
}
