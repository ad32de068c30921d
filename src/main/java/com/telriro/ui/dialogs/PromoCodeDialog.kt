/*
 * Shows a promo-code dialog through the shared general dialog base and carries one flag,
 * needsAuth, from the caller back to the result. showDialogForResult packs the flag into a bundle
 * stored under input_data, together with the request key, layout, title and message. It then hands
 * the dialog and a listener for that request key to performTransaction. On creation the dialog
 * reads the flag from inputData, calls logOut when it is true, and copies it into the output user
 * data under NEEDS_AUTH_OUTPUT.
 */
package com.telriro.ui.dialogs

import android.os.Bundle
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment

class PromoCodeDialog: GeneralDialogFragment() {

    private var needsAuth = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing inputData or an absent key both yield false, so by default no logout happens.
        needsAuth = inputData?.getBoolean(NEEDS_AUTH_INPUT) ?: false
        if(needsAuth) ApplicationProvider.appDic.prefManager.logOut()
        addToOutputUserData {
            putBoolean(NEEDS_AUTH_OUTPUT, needsAuth)
        }
    }

    companion object {
        fun showDialogForResult(
            requestKey: String = DIALOG_REQUEST,
            resultListener: OnFragmentResultListener,
            viewId: Int? = R.layout.dialog_general,
            title: String? = null,
            message: String? = null,
            needsAuth: Boolean,
            actions: List<DialogAction>
        ) {
            val additionalData = putAdditionalDataInBundle(needsAuth)
            // Creates the instance by Kotlin reflection, calling the first constructor with no
            // arguments, which here is the no-arg primary constructor.
            val dialog = PromoCodeDialog::class.constructors.firstOrNull()?.call()?.apply {
                arguments = Bundle().apply {
                    putParcelable("input_data", additionalData)
                    putString("request_key", requestKey)
                    viewId?.let { putInt("view_id", it) }
                    putString("title", title)
                    putString("message", message)
                }
            }?.apply {
                dialogActions = actions
            }
            performTransaction(dialog, setUpFragmentResultListener(resultListener, requestKey), FRAGMENT_TAG)
        }

        private fun putAdditionalDataInBundle(needsAuth: Boolean): Bundle {
            return Bundle().apply {
                putBoolean(NEEDS_AUTH_INPUT, needsAuth)
            }
        }

        private const val NEEDS_AUTH_INPUT: String = "needs_auth_input"

        const val DIALOG_REQUEST: String = "promo_code_dialog_request"

        //output
        const val NEEDS_AUTH_OUTPUT: String = "needs_auth_output"

        const val FRAGMENT_TAG: String = "com.telriro.ui.dialogs.PromoCodeDialog"
    }

}
