/*
 * Shows a cancel/confirm dialog for a result and registers CheckInStopListResultListener under the
 * same request key, which acts on the answer through dataLayer. Title and message come from host
 * when it is a Context, while button labels come from ctx, so any of them may be null.
 */
package com.telriro.db

import android.content.Context

import com.telriro.R
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.setUpFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment
import com.telriro.ui.core.dialog.GeneralDialogFragment.DialogAction

// Custom lambda for checkInStopList action
class CheckInStopListAction(
    private val host: Any?,
    private val ctx: Context?,
    private val dataLayer: DataLayerImpl
) : () -> Unit {
    /**
     * The dialog is requested even when host offers no result listener, in which case its answer
     * is not handled here.
     */
    override fun invoke() {
        // A null host, or one that is not a Context, leaves title and description null.
        val title = (host as? Context)?.getString(R.string.dialog_attention)
        val description = (host as? Context)?.getString(R.string.decline_chosen_receiving_method)

        // The listener below uses "request_key", the same key passed as requestKey. Nothing is
        // registered when host is not an OnFragmentResultListener.
        GeneralDialogFragment.showDialogForResult(
            tag = "DataLayerImpl",
            requestKey = "request_key",
            resultListener = host as? OnFragmentResultListener,
            title = title,
            message = description,
            actions = listOf(
                DialogAction(
                    ctx?.getString(R.string.common_cancel),
                    DialogAction.ButtonRole.NEGATIVE
                ),
                DialogAction(
                    ctx?.getString(R.string.confirm),
                    DialogAction.ButtonRole.POSITIVE
                )
            )
        )

        (host as? OnFragmentResultListener)?.setUpFragmentResultListener(
            "request_key",
            CheckInStopListResultListener(dataLayer)
        )
    }
}
