/*
 * Shows a dialog listing the stopped products whose ids are passed in as a long array, and reports
 * a result based on that list. `showDialogForResult` packs the ids and dialog settings into
 * arguments, and `onCreate` reads the ids back. `onViewCreated` starts collecting the view model's
 * list before calling `loadList`, so the first emission is not missed. Each list goes to the
 * output data and to the adapter. Once the adapter has applied the list, a one-shot layout pass
 * wraps the button bar if needed and caps the dialog height to the screen.
 */
package com.telriro.ui.dialogs.stoplist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telriro.R
import com.telriro.network.model.Product
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment
import com.telriro.ui.core.dialog.GeneralDialogFragment.DialogAction
import com.telriro.ui.core.extensions.isTextFitBounds
import com.telriro.util.DisplayInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class StopListDialog : GeneralDialogFragment() {

    internal val viewModel by viewModels<StopListViewModel> { StopListViewModel.FACTORY.create() }
    internal var recyclerView: RecyclerView? = null
    /**
     * Stays empty until `onCreate` fills it; the same ids are both sent to the view model and
     * echoed back in the output.
     */
    internal var stoppedProductsIds = listOf<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing input data or a missing array both give an empty list, which is then passed on
        // to `loadList` unchanged.
        stoppedProductsIds = inputData?.getLongArray(STOPPED_PRODUCTS_IDS_INPUT)?.toList() ?: listOf()
    }

    override fun customize(rootView: View?) {
        recyclerView = rootView?.findViewById(R.id.stoppedProductsList)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = StopListAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns. `collectLatest` also cancels the handling of an older list if a newer one
            // arrives first.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.list.collectLatest {
                    // `refreshView` is passed as the `submitList` commit callback, so the layout
                    // check runs only after the adapter has applied the new list.
                    setOutput(it)
                    (recyclerView?.adapter as? StopListAdapter)?.submitList(it) {
                        refreshView()
                    }
                }
            }
        }
        viewModel.loadList(stoppedProductsIds)
    }

    override fun onStart() {
        super.onStart()
        // The width is 90% of the display; for example, 1080 px gives 972. Without a context the
        // dialog falls back to `MATCH_PARENT`.
        val width = context?.run {
            (DisplayInfo.widthPx(this) * 0.9).roundToInt()
        } ?: ViewGroup.LayoutParams.MATCH_PARENT

        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only the first product is used, and only for its `menuCategoryId`. A null or empty list adds
     * nothing to the output.
     */
    internal fun setOutput(stoppedProducts: List<Product>?) {
        stoppedProducts?.getOrNull(0)?.let { product ->
            addToOutputUserData {
                putLong(MENU_ID, product.menuCategoryId)
                putLongArray(STOPPED_PRODUCTS_IDS_OUTPUT, stoppedProductsIds.toLongArray())
            }
        }
    }

    internal fun refreshView() {
        val rootView = view ?: return
        // The listener removes itself on its first call, so it measures once, on the layout pass
        // that follows the list change.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                context?.run {
                    val flow = rootView.findViewById<Flow>(R.id.dialog_button_bar)
                    val root = rootView.findViewById<View>(R.id.dialog_base_view)
                    val title = rootView.findViewById<View>(R.id.dialogTitle)
                    val recyclerView = recyclerView

                    if (flow != null && recyclerView != null && root != null) {
                        // Wrap the buttons as soon as one of them doesn't fit its text
                        for (id in flow.referencedIds) {
                            // The `!!` throws if any id referenced by the flow is not found under
                            // the root view.
                            if (!rootView.findViewById<TextView>(id)!!.isTextFitBounds) {
                                flow.setWrapMode(Flow.WRAP_CHAIN)
                                break
                            }
                        }

                        val scale = resources.displayMetrics.density
                        val screenHeight = DisplayInfo.heightPx(this)
                        val titleHeight = title?.height ?: 0
                        val bottomBarHeight = flow.measuredHeight
                        val popupHeight = titleHeight + recyclerView.measuredHeight + bottomBarHeight
                        // The padding is 32 dp in pixels. Example with density 2: padding is 64;
                        // screen 2000, title 100, list 1900 and bar 150 give 2150. That is more
                        // than 1936, so the height becomes 2000 − 150 − 64 = 1786.
                        val minimumPadding = (32 * scale).roundToInt()
                        val layoutParams = root.layoutParams as ConstraintLayout.LayoutParams
                        if (popupHeight > (screenHeight - minimumPadding)) {
                            layoutParams.height = screenHeight - bottomBarHeight - minimumPadding // Maximum height
                        } else {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT // Wrap content strategy
                        }
                        // The params are assigned back and a layout is requested so that the
                        // height change takes effect.
                        root.layoutParams = layoutParams
                        root.requestLayout()
                    }
                }
            }
        })
    }

    companion object {

        const val MENU_ID = "menu_id"
        const val STOP_DIALOG_REQUEST = "stop_dialog_request"
        const val STOPPED_PRODUCTS_IDS_OUTPUT = "stopped_products_ids_output"
        private const val FRAGMENT_TAG = "StopListDialog"
        private const val STOPPED_PRODUCTS_IDS_INPUT = "stopped_products_ids_input"

        /**
         * Stores the ids under the private input key that `onCreate` reads back.
         */
        private fun putAdditionalDataInBundle(stoppedProducts: List<Long>): Bundle {

            val bundle = Bundle()
            bundle.putLongArray(STOPPED_PRODUCTS_IDS_INPUT, stoppedProducts.toLongArray())
            return bundle
        }

        fun showDialogForResult(
            requestKey: String = STOP_DIALOG_REQUEST,
            resultListener: OnFragmentResultListener?,
            @LayoutRes
            viewId: Int? = R.layout.dialog_stop_list, title: String? = null,
            message: String? = null,
            stoppedProducts: List<Long>,
            actions: List<DialogAction>
        ) {

            val additionalData = putAdditionalDataInBundle(stoppedProducts)
            // The dialog is built reflectively from its first constructor. If that yields null,
            // the arguments and actions are skipped, but the transaction call still receives the
            // null dialog.
            val dialog = StopListDialog::class.constructors.firstOrNull()?.call() as? StopListDialog
            dialog?.arguments = Bundle().apply {
                // The nested bundle carries the ids, and the other keys carry the request key,
                // layout, title and message, with the layout omitted when `viewId` is null.
                putParcelable("input_data", additionalData)
                putString("request_key", requestKey)
                viewId?.let { putInt("view_id", it) }
                putString("title", title)
                putString("message", message)
            }
            dialog?.dialogActions = actions
            // The result listener is set up for `requestKey` before the transaction is performed.
            val resultManager = setUpFragmentResultListener(resultListener, requestKey)
            performTransaction(dialog, resultManager, FRAGMENT_TAG)
        }

        /**
         * Gives two actions: "replace products" with the negative role and "remove products" with
         * the positive role.
         */
        fun getDefaultActions(context: Context) = listOf(
            DialogAction(
                title = context.getString(R.string.replace_products),
                role = DialogAction.ButtonRole.NEGATIVE
            ),
            DialogAction(
                title = context.getString(R.string.remove_products),
                role = DialogAction.ButtonRole.POSITIVE
            )
        )
    }
}
