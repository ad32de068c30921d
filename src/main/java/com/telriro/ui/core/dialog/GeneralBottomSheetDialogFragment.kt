package com.telriro.ui.core.dialog

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telriro.R
import com.telriro.ui.core.FragmentResult
import com.telriro.ui.core.OnFragmentResultListener

/**
 * Bottom sheet counterpart of [GeneralDialogFragment]: it reads the same argument keys, shows
 * the layout given under view_id and reports results to the listener registered for its request
 * key.
 */
open class GeneralBottomSheetDialogFragment : BottomSheetDialogFragment() {

    protected var title: String? = null
    protected var message: String? = null
    private var inputData: Bundle? = null

    /**
     * Like the cancel flags of GeneralDialogFragment, these are set on the instance and are not
     * kept in the arguments. Unlike there, a sheet can be dismissed unless told otherwise.
     */
    private var cancelOnTouchOutside = true
    private var cancelOnBackPressed = true

    private var requestKey: String? = null
    private var viewResId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString(GeneralDialogFragment.TITLE)
        message = arguments?.getString(GeneralDialogFragment.MESSAGE)
        inputData = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(GeneralDialogFragment.INPUT_DATA, Bundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(GeneralDialogFragment.INPUT_DATA)
        }
        viewResId = arguments?.getInt(GeneralDialogFragment.VIEW_ID, -1)
        requestKey = arguments?.getString(GeneralDialogFragment.REQUEST_KEY)
        isCancelable = cancelOnTouchOutside
    }

    /**
     * Inflates the layout given under view_id and fills its dialog_title and dialog_message views
     * if it has them. Without a layout there is no view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val layoutId = viewResId?.takeIf { it != -1 } ?: return null
        val content = inflater.inflate(layoutId, container, false)
        content.findViewById<TextView>(R.id.dialog_title)?.apply {
            isVisible = !this@GeneralBottomSheetDialogFragment.title.isNullOrBlank()
            text = this@GeneralBottomSheetDialogFragment.title
        }
        content.findViewById<TextView>(R.id.dialog_message)?.apply {
            isVisible = !this@GeneralBottomSheetDialogFragment.message.isNullOrEmpty()
            text = this@GeneralBottomSheetDialogFragment.message
        }
        return content
    }

    override fun onStart() {
        super.onStart()
        // As in GeneralDialogFragment, back reports Cancel only when there is a key to report it
        // under.
        if (cancelOnBackPressed) requestKey?.let { enableBackPress(it) }
        else dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    fun getInputData(): Bundle? = inputData

    fun setCancelOnTouchOutside(cancel: Boolean) {
        cancelOnTouchOutside = cancel
    }

    fun setCancelOnBackPressed(cancel: Boolean) {
        cancelOnBackPressed = cancel
    }

    private fun enableBackPress(requestKey: String) =
        dialog?.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && (keyEvent == null || keyEvent.action != KeyEvent.ACTION_DOWN)) {
                setFragmentResult(requestKey, FragmentResult.Cancel)
                true
            } else false
        }

    /**
     * Posts the result, dismisses the sheet and clears the listener, like GeneralDialogFragment.
     */
    private fun setFragmentResult(requestKey: String, result: FragmentResult) {
        val resultBundle = Bundle().apply {
            putParcelable(GeneralDialogFragment.RESULT_KEY, result)
        }
        parentFragmentManager.setFragmentResult(requestKey, resultBundle)
        dialog?.dismiss()
        parentFragmentManager.apply {
            clearFragmentResultListener(requestKey)
            clearFragmentResult(requestKey)
        }
    }

    companion object {

        /**
         * An activity listens through its supportFragmentManager and a fragment through its
         * childFragmentManager. Any other listener gives null, and the sheet is then not shown.
         */
        @JvmStatic
        protected fun setUpFragmentResultListener(
            resultListener: OnFragmentResultListener?,
            requestKey: String,
        ): FragmentManager? {
            val (fragmentManager, lifecycleOwner) = when (resultListener) {
                is AppCompatActivity -> resultListener.supportFragmentManager to resultListener as LifecycleOwner
                is Fragment -> resultListener.childFragmentManager to resultListener as LifecycleOwner
                else -> return null
            }
            fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner) { _, result ->
                val receivedResult = if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable(GeneralDialogFragment.RESULT_KEY, FragmentResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<FragmentResult>(GeneralDialogFragment.RESULT_KEY)
                } ?: return@setFragmentResultListener
                val resultData = if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable(GeneralDialogFragment.USER_DATA, Bundle::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<Bundle>(GeneralDialogFragment.USER_DATA)
                }
                resultListener.onFragmentResultListener(requestKey, receivedResult, resultData)
            }
            return fragmentManager
        }

        /**
         * Replaces whatever is shown under [tag]. Nothing happens without a live manager.
         */
        @JvmStatic
        protected fun performTransaction(
            fragment: DialogFragment?,
            fragmentManager: FragmentManager?,
            tag: String,
        ) {
            if (fragmentManager == null || fragmentManager.isDestroyed) return
            val transaction = fragmentManager.beginTransaction()
            fragmentManager.findFragmentByTag(tag)?.also { transaction.remove(it) }
            if (fragment != null) {
                transaction.add(fragment, tag)
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
