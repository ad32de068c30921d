/*
 * Shows a bottom-sheet debug panel built from the dialog_debug layout, with a button that opens
 * the database viewer and a switch bound to DebugController.modalPresentation. showDialogForResult
 * builds the fragment with its arguments, registers the result listener under the request key,
 * then runs the transaction. The views are looked up in onCreateView and wired in onViewCreated,
 * so initUi relies on bindViews having already filled both view fields.
 */
package com.telriro.ui.debugview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.materialswitch.MaterialSwitch
import com.telriro.R
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralBottomSheetDialogFragment
import com.telriro.ui.dbviewer.DBViewerActivity

class DebugSheetDialogFragment : GeneralBottomSheetDialogFragment() {

    companion object {
        private const val REQUEST_KEY = "debug_sheet_dialog_fragment"
        private const val FRAGMENT_TAG = "DebugSheetDialogFragment"

        fun showDialogForResult(
            requestKey: String = REQUEST_KEY,
            resultListener: OnFragmentResultListener?
        ) {
            // Constructs the fragment reflectively; the arguments bundle carries no input data,
            // title or message, only the request key and the layout id.
            val dialog = DebugSheetDialogFragment::class.constructors.firstOrNull()?.call()?.apply {
                arguments = Bundle().apply {
                    putParcelable("input_data", null)
                    putString("request_key", requestKey)
                    putInt("view_id", R.layout.dialog_debug)
                    putString("title", null)
                    putString("message", null)
                }
            }
            val manager = setUpFragmentResultListener(resultListener,
                requestKey
            )
            performTransaction(dialog,
                manager,
                FRAGMENT_TAG
            )
        }
    }

    private var switchModalEnabled: MaterialSwitch? = null
    private var openDbButton: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val dialogView = super.onCreateView(inflater, container, savedInstanceState)
        bindViews(dialogView)
        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun bindViews(dialogView: View?) {
        openDbButton = dialogView?.findViewById(R.id.open_db_tv)
        switchModalEnabled = dialogView?.findViewById(R.id.enable_modal_presentation)
    }

    private fun initUi() {

        openDbButton?.setOnClickListener {
            context?.let { ctx ->
                DBViewerActivity.newInstance(ctx)
            }
        }

        // The initial state is set before the listener is attached, so restoring the switch does
        // not write back to the flag.
        switchModalEnabled?.isChecked = DebugController.modalPresentation

        // Each toggle updates the flag immediately; it lives only in the in-memory object, so it
        // resets when the process restarts.
        switchModalEnabled?.setOnCheckedChangeListener { _, isChecked ->
            DebugController.modalPresentation = isChecked
        }
    }
}
