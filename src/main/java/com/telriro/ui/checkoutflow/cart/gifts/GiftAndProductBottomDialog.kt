/*
 * Shows a bottom sheet describing one product. The companion's showDialog builds the fragment with
 * a bundle that carries the product id, request key and layout, registers a result listener and
 * passes the fragment to a transaction. Once the fragment's view exists, its views are looked up
 * by id, and the view model is asked to load the product with initUi as the callback. initUi then
 * fills in the title, toppings, composition, weight, image and tag icons, touching only the views
 * that were found.
 */
package com.telriro.ui.checkoutflow.cart.gifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.viewModels
import com.telriro.R
import com.telriro.extensions.children
import com.telriro.network.model.Image
import com.telriro.network.model.Product
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralBottomSheetDialogFragment

class GiftAndProductBottomDialog : GeneralBottomSheetDialogFragment() {

    private val viewModel: GiftAndProductViewModel by viewModels { GiftAndProductViewModel.FACTORY.create() }

    private var titleTV: TextView? = null
    private var imageView: ImageView? = null
    private var container: ViewGroup? = null
    private var additionalToppingsTV: TextView? = null
    private var weightTV: TextView? = null
    private var compositionTV: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the arguments set by showDialog with the result of getInputData, so any later
        // read of arguments sees that value.
        val args = getInputData()
        arguments = args
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Looking up the views here, before onViewCreated, means the fields are set before
        // loadProduct can call initUi. An id missing from the layout leaves its field null, and
        // initUi then skips that view.
        bindViews(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUi is passed as a function reference. If it receives a null product, the views keep
        // their inflated state.
        viewModel.loadProduct(::initUi)
    }

    private fun bindViews(view: View?) {
        titleTV = view?.findViewById(R.id.productTitle)
        imageView = view?.findViewById(R.id.productImage)
        weightTV = view?.findViewById(R.id.weight)
        compositionTV = view?.findViewById(R.id.composition)
        additionalToppingsTV = view?.findViewById(R.id.additional_toppings)
        container = view?.findViewById(R.id.container)
    }

    fun initUi(product: Product?) {
        product?.let {
            val compositionList = it.composition

            titleTV?.let {title->
                title.text = product.title
            }
            additionalToppingsTV?.let {title->
                title.text = context?.let { ctx -> product.buildToppingsString(ctx) }
            }

            // Composition titles are joined with ", " and no trailing separator, so titles A, B, C
            // give "A, B, C". If the list is empty, the old text stays, but the view is hidden
            // below.
            if(!compositionList.isNullOrEmpty()){
                val sb = StringBuilder()
                compositionList.forEachIndexed {index, composition ->
                    sb.append(composition.title)
                    if (index != compositionList.size - 1)
                        sb.append(", ")
                }
                compositionTV?.let {
                    it.text = sb.toString()
                }
            }
            compositionTV?.let {
                it.visibility = if (!compositionList.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            weightTV?.let {
                // A weight of null or 0 hides the view, but its text is still set from
                // getFormattedWeight.
                weightTV?.visibility =
                    if (!(product.weight == null || product.weight == 0F)) View.VISIBLE else View.GONE
                weightTV?.text = product.getFormattedWeight(context)

            }
            // Every child of the container is hidden first, so slots beyond the number of tags
            // stay hidden.
            container?.children?.forEach {
                it.visibility = View.GONE
            }
            additionalToppingsTV?.let{
                it.visibility = if (!(product.toppingsList.isNullOrEmpty())) View.VISIBLE else View.GONE
            }
            Image.processLargeImage(product, imageView, false)

            // Show one tag icon per available child view of the container
            product.tags?.let {tags->
                for (i in 0 until tags.size.coerceAtMost(container?.childCount ?: 0)) {
                    container?.get(i)?.let { container ->
                        container.visibility = if (tags[i].visible ?: false) View.VISIBLE else View.GONE
                        Image.processSmallImage(tags[i].images, container as ImageView, true)
                    }
                }
            }
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "GiftAndProductBottomDialog"
        const val DIALOG_REQUEST = "product_modal_request"

        fun showDialog(
            resultListener: OnFragmentResultListener,
            product: Long
        ) {
            val inputData = GiftAndProductBottomDialog.putAdditionalDataInBundle(product)
            // The instance is created reflectively through the class's first constructor, and a
            // null result leaves fragment null.
            val fragment: GiftAndProductBottomDialog? =
                GiftAndProductBottomDialog::class.constructors.firstOrNull()?.call()
                    ?.let {
                        it.arguments = Bundle().apply {
                            putParcelable("input_data", inputData)
                            putString("request_key", DIALOG_REQUEST)
                            putInt("view_id", R.layout.dialog_bottom_personal_gift_info)
                            putString("title", null)
                            putString("message", null)
                        }
                        it
                    } as GiftAndProductBottomDialog?

            fragment?.apply {
                setCancelOnTouchOutside(true)
                setCancelOnBackPressed(true)
            }

            // The listener is registered under DIALOG_REQUEST before the transaction, and its
            // result is passed to performTransaction together with the fragment and FRAGMENT_TAG.
            setUpFragmentResultListener(resultListener, DIALOG_REQUEST).also {
                performTransaction(fragment, it, FRAGMENT_TAG)
            }
        }

        /**
         * The id is wrapped under its own key and then stored as the nested "input_data" bundle.
         */
        private fun putAdditionalDataInBundle(productId: Long): Bundle {
            return bundleOf("arg.product_id_input" to productId)
        }
    }
}
