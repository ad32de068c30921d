/*
 * Displays an app-information dialog, by default from the dialog_app_info layout, that closes on
 * back press or outside touch and shows caller-supplied actions. showDialogForResult packs the
 * request key, optional layout and message into arguments, sets the dismissal flags and actions on
 * the instance, registers the listener, then commits the transaction under FRAGMENT_TAG. onStart
 * sizes the window and customizeButtons aligns the action buttons.
 */
package com.telriro.ui.dialogs

import android.os.Bundle
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.telriro.R
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.DialogMaterialButton
import com.telriro.ui.core.dialog.GeneralDialogFragment
import com.telriro.util.DisplayInfo
import kotlin.math.roundToInt

class AppInfoDetailedDialog: GeneralDialogFragment() {

    companion object {
        const val FRAGMENT_TAG = "com.telriro.ui.dialogs.AppInfoDialog"
        private const val DIALOG_REQUEST = "app_info_request"

        fun showDialogForResult(
            requestKey: String = DIALOG_REQUEST,
            resultListener: OnFragmentResultListener?,
            viewId: Int? = R.layout.dialog_app_info,
            message: String?,
            actions: List<DialogAction>
        ) {
            val dialog = AppInfoDetailedDialog::class.constructors.firstOrNull()?.call()?.apply {
                arguments = Bundle().apply {
                    putParcelable("input_data", null)
                    putString("request_key", requestKey)
                    // A null viewId omits the view_id key entirely instead of storing a value.
                    viewId?.let { putInt("view_id", it) }
                    putString("title", null)
                    putString("message", message)
                }
            }
            dialog?.cancelOnBackPressed = true
            dialog?.cancelOnTouchOutside = true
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

    override fun onStart() {
        super.onStart()
        // Width is 90 percent of the screen width, for example 1080 px gives 972; without a
        // context it falls back to MATCH_PARENT.
        val width = if (context != null) ((DisplayInfo.widthPx(requireContext()) * 0.9) ).roundToInt() else ConstraintLayout.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, ConstraintLayout.LayoutParams.WRAP_CONTENT)

    }

    override fun customizeButtons(
        rootView: Flow?,
        btns: List<DialogMaterialButton>
    ) {
        // Bias 1 pushes the flow's content to the end side, and each button gets wrap-content
        // params so it sizes to its own content.
        rootView?.setHorizontalBias(1F)
        btns.forEach { it.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT) }
    }

}
