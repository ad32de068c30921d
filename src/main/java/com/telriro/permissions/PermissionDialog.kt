/*
 * Builds a PermissionDialog with its argument bundle and shows it, all from a companion helper.
 * The request key, body view id and optional message go into the bundle, and the action list is
 * set on the instance. The listener and the same request key go to setUpFragmentResultListener,
 * and the fragment manager it returns runs the transaction under a fixed tag.
 */
package com.telriro.permissions

import android.os.Bundle
import androidx.annotation.IdRes
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment

class PermissionDialog : GeneralDialogFragment() {
    companion object {
        private const val DIALOG_REQUEST = "permission_dialog_request"
        private const val FRAGMENT_TAG = "PermissionDialog"

        fun showDialogForResult(
            requestKey: String = DIALOG_REQUEST,
            @IdRes bodyResId: Int,
            resultListener: OnFragmentResultListener,
            message: String? = null,
            actions: List<DialogAction>
        ) {
            // This calls the first declared constructor with no arguments. If there is none,
            // dialog stays null and the actions are never set.
            val dialog = PermissionDialog::class.constructors.firstOrNull()?.call()?.apply {
                arguments = Bundle().apply {
                    putParcelable("input_data", null)
                    putString("request_key", requestKey)
                    putInt("view_id", bodyResId)
                    putString("title", null)
                    putString("message", message)
                }
            }
            dialog?.dialogActions = actions
            val fragmentManager = setUpFragmentResultListener(resultListener, requestKey)
            performTransaction(
                fragment = dialog,
                fragmentManager = fragmentManager,
                tag = FRAGMENT_TAG
            )
        }
    }
}
