/*
 * Shows the newest ApplicationInfo as a bottom snackbar while its lifecycle owner is started.
 * onStart subscribes to appInfoUpdated, gets the host view from viewProvider and refreshes. Each
 * notification stores the new info and refreshes too. refresh switches to the UI thread and either
 * rebuilds the bar or removes it, depending on showCondition. onStop removes the bar, drops the
 * view and unsubscribes, so no view is held while stopped.
 */
package com.telriro.ui.mainflow.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.telriro.extensions.removeSelf
import com.telriro.network.model.ApplicationInfo
import com.telriro.util.Dispatching
import com.telriro.util.NotificationCenter

class ApplicationInfoPresenter(
    private val viewProvider: () -> View?,
    private val action: (ApplicationInfo?) -> Unit,
    private val showCondition: () -> Boolean,
) : DefaultLifecycleObserver, NotificationCenter.NotificationCenterDelegate {

    private var appInfoSnackBar: Snackbar? = null
    private var appInfo: ApplicationInfo? = null
    private var view: View? = null

    /**
     * Only clears the cached info and does not refresh. At the next refresh, attachSnackBar
     * receives null, removes the bar and shows nothing.
     */
    fun cleanAppInfo() {
        appInfo = null
    }

    override fun didReceiveNotification(id: Int, userInfo: Any?) {
        if (id == NotificationCenter.appInfoUpdated) {
            // A payload that is not an ApplicationInfo becomes null, and that hides the bar.
            appInfo = userInfo as? ApplicationInfo
            refresh()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        NotificationCenter.addObserver(this, NotificationCenter.appInfoUpdated)
        view = viewProvider()
        refresh()
    }

    override fun onStop(owner: LifecycleOwner) {
        detach()
        view = null
        NotificationCenter.removeObserver(this, NotificationCenter.appInfoUpdated)
        super.onStop(owner)
    }

    private fun refresh() {
        Dispatching.onUiThread {
            if (showCondition()) attachSnackBar(appInfo) else detach()
        }
    }

    /**
     * The string must start with "#" and have 6 or 8 more characters, which are the two lengths
     * Color.parseColor accepts. Example: "#FF0000" has length 7 and passes.
     */
    private fun isColorValid(s: String?) = s != null && s.startsWith("#") && (s.length == 7 || s.length == 9)

    private fun attachSnackBar(info: ApplicationInfo?) {
        // Calling detach first keeps at most one bar on screen at a time. It also means every
        // early return below leaves no bar showing.
        detach()

        val view = view ?: return
        info ?: return
        if (info.isEmpty()) return

        val shortText = info.shortText ?: return
        // longText is only checked for null here: if it is missing, no bar is shown at all.
        val longText = info.longText ?: return
        val backgroundColor = info.backgroundColor
        val colorText = info.textColor

        // LENGTH_INDEFINITE keeps the bar up until detach dismisses it.
        val snackbar = Snackbar.make(view, shortText, Snackbar.LENGTH_INDEFINITE)
        snackbar.setBehavior(NoSwipeBehavior())
        snackbar.show()
        appInfoSnackBar = snackbar

        val snackbarView = snackbar.view

        snackbarView.run {
            isClickable = true
            val params = layoutParams as CoordinatorLayout.LayoutParams
            // Margins are set to zero so the bar sits flush against the view edges.
            params.setMargins(0, 0, 0, 0)
            layoutParams = params
            findViewById<TextView>(com.telriro.R.id.snackbar_text)?.maxLines = 1

            if (backgroundColor != null && isColorValid(backgroundColor)) {
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundColor.uppercase()))
            }
            if (colorText != null && isColorValid(colorText)) {
                findViewById<TextView>(com.telriro.R.id.snackbar_text)?.setTextColor(Color.parseColor(colorText.uppercase()))
            }
            // A tap hands the info shown in this bar to action.
            setOnClickListener { action(info) }
        }
    }

    private fun detach() {
        // The bar's view is removed from its parent before dismiss, so it leaves the screen right
        // away.
        appInfoSnackBar?.view?.removeSelf()
        appInfoSnackBar?.dismiss()
        appInfoSnackBar = null

        val view = view ?: return
        view.setPadding(0, 0, 0, 0)
    }

    /**
     * Turns off swipe-to-dismiss, so the bar can only be removed through detach.
     */
    private class NoSwipeBehavior: BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View): Boolean = false
    }
}
