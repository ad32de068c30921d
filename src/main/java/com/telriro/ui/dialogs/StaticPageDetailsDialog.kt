/*
 * Shows a static page whose text arrives as HTML and renders it as formatted, clickable content.
 * showDialogForResult passes the title and the raw HTML as the message, with null input data. In
 * customize, after the base setup, the dialog takes the current text of the dialog_message view.
 * It parses that text with HtmlCompat in legacy mode, using ImageGetter for images, and puts the
 * result back into the same view.
 */
package com.telriro.ui.dialogs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.telriro.R
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment
import com.telriro.util.ImageGetter

class StaticPageDetailsDialog: GeneralDialogFragment() {

    private var htmlTextView: TextView? = null

    override fun customize(rootView: View?) {
        super.customize(rootView)
        htmlTextView = rootView?.findViewById(R.id.dialog_message)
        val htmlString = htmlTextView?.text?.toString()
        displayHtml(htmlString)
    }

    private fun displayHtml(htmlString: String?) {
        if(htmlString != null) {
            val spanned = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY, ImageGetter(htmlTextView), null)
            // LinkMovementMethod makes the anchors in the parsed text respond to taps; without it,
            // links would show but do nothing when tapped.
            htmlTextView?.movementMethod = LinkMovementMethod.getInstance()
            htmlTextView?.text = spanned
            // NO_GRAVITY clears any alignment the layout gave the message view, so the HTML lays
            // out from the default position.
            htmlTextView?.gravity = Gravity.NO_GRAVITY
        }

    }

    companion object {

        fun showDialogForResult(
            requestKey: String = DIALOG_REQUEST,
            resultListener: OnFragmentResultListener,
            viewId: Int? = R.layout.dialog_general,
            title: String?,
            text: String?,
            actions: List<DialogAction>
        ) {
            val dialog = StaticPageDetailsDialog::class.constructors.firstOrNull()?.call()?.apply {
                arguments = Bundle().apply {
                    putParcelable("input_data", null)
                    putString("request_key", requestKey)
                    viewId?.let { putInt("view_id", it) }
                    putString("title", title)
                    putString("message", text)
                }
            }?.apply {
                dialogActions = actions
            }
            performTransaction(dialog, setUpFragmentResultListener(resultListener, requestKey), FRAGMENT_TAG)
        }

        const val FRAGMENT_TAG = "ru.devcluster.mafia.ui.dialogs.RulesDialog"
        private const val DIALOG_REQUEST = "static_page_request"

    }

}
