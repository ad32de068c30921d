/*
 * Shows a full-screen, non-cancelable waiting dialog that hosts a WaitingHud and runs its
 * animation while the view exists. showWaitingDialog builds the fragment with general-dialog
 * arguments and passes it through performTransaction, which skips adding it when a fragment under
 * the same tag is already present in certain states. hideWaitingDialog later dismisses it by that
 * tag. Inside the fragment, onCreateView adds the hud, onViewCreated starts it and onDestroyView
 * stops it, while customize makes the surroundings transparent and can remove the dim.
 */
package com.telriro.ui.views.hud

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.telriro.R
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment
import com.telriro.util.Logger
import kotlin.jvm.JvmStatic

class WaitingDialog : GeneralDialogFragment() {
    /**
     * Read in customize, and when false the window's dim flag is cleared; showWaitingDialog sets
     * it and defaults it to false there.
     */
    internal var dimView: Boolean = true

    private val id = View.generateViewId()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The hud fills the root view and gets a generated id so later lifecycle calls can find it
        // again.
        val waitingHud = context?.let { WaitingHud(it) }
        waitingHud?.id = this.id
        (view as? ViewGroup)?.addView(waitingHud, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to the whole screen so the hud can cover it.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AbstractHud>(id)?.show()
    }

    override fun onDestroyView() {
        // Hiding here cancels the hud's infinitely repeating animators before the view is torn
        // down.
        view?.findViewById<AbstractHud>(id)?.hide()
        super.onDestroyView()
    }

    override fun customize(rootView: View?) {
        super.customize(rootView)
        rootView?.setPadding(0, 0, 0, 0)
        val rootParent = rootView?.parent
        val parentView: View?
        if (rootParent is View) {
            parentView = rootParent
        } else {
            parentView = null
        }

        parentView?.background = ColorDrawable(Color.TRANSPARENT)
        rootView?.background = ColorDrawable(Color.TRANSPARENT)
        if (!dimView) {
            disableDialogDim()
        }
    }

    private fun disableDialogDim() {
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    companion object {
        const val DIALOG_REQUEST: String = "waiting_dialog_request"
        private const val FRAGMENT_TAG = "WaitingDialogFragment"

        @JvmStatic
        fun performTransaction(fragment: WaitingDialog?, fragmentManager: FragmentManager?) {
            if (fragmentManager != null && !fragmentManager.isDestroyed) {
                val currentFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG)
                val isShowingDialog =
                    (currentFragment as? WaitingDialog)?.dialog?.isShowing == true
                if (isShowingDialog) {
                    return
                } else if (currentFragment?.arguments == fragment?.arguments) {
                    return
                } else if (currentFragment?.isVisible == true) {
                    return
                } else if (currentFragment?.isResumed == true) {
                    return
                }
                // An existing fragment that is not showing, visible or resumed is replaced. The
                // commit sits inside the fragment branch, so with a null fragment nothing is
                // committed.
                fragmentManager.beginTransaction().apply {
                    currentFragment?.let { remove(it) }
                    fragment?.let {
                        add(it, FRAGMENT_TAG)
                        commitAllowingStateLoss()
                    }
                }
            }
        }

        fun showWaitingDialog(resultListener: OnFragmentResultListener?, dimView: Boolean = false) {
            // Instantiated through reflection and configured with the general dialog arguments
            val dialog = WaitingDialog::class.constructors.firstOrNull()?.call()?.apply {
                arguments = Bundle().apply {
                    putParcelable("input_data", null)
                    putString("request_key", DIALOG_REQUEST)
                    putInt("view_id", R.layout.dialog_waiting_root)
                    putString("title", null)
                    putString("message", null)
                }
            }
            dialog?.dimView = dimView
            dialog?.isCancelable = false
            try {
                // setUpFragmentResultListener supplies the FragmentManager used here, and any
                // exception from it or from the transaction is ignored.
                performTransaction(
                    dialog,
                    GeneralDialogFragment.setUpFragmentResultListener(resultListener, DIALOG_REQUEST)
                )
            } catch (e: Exception) {
            }
        }

        fun hideWaitingDialog(resultListener: OnFragmentResultListener?) {
            try {
                // Registers under the key waiting_hud rather than DIALOG_REQUEST before looking up
                // the dialog.
                val manager = GeneralDialogFragment.setUpFragmentResultListener(resultListener, "waiting_hud")
                if (manager != null && !manager.isDestroyed) {
                    var dialog = manager.findFragmentByTag(FRAGMENT_TAG) as? WaitingDialog
                    // Dismisses repeatedly, looking the tag up again after each dismissal, and
                    // stops as soon as the dialog found is not showing.
                    while (dialog != null && dialog.isAdded) {
                        if (dialog.dialog?.isShowing != true) {
                            return
                        }
                        dialog.dismissAllowingStateLoss()
                        dialog = manager.findFragmentByTag(FRAGMENT_TAG) as? WaitingDialog
                    }
                }
            } catch (e: Exception) {
                Logger.e(FRAGMENT_TAG, "Could not hide waiting dialog", e)
            }
        }
    }
}
