/*
 * Shows one product: its image, composition, availability, price, weight and toppings list, plus a
 * quantity counter and an add-to-cart button. For products flagged as super cards it also builds
 * one row of segment buttons per variant group. UI state and one-shot events come from
 * ProductCardViewModel as flows collected while the fragment is started: handleUiState renders the
 * loaded product and builds the variant rows, and handleUiEvent applies count, selection, topping
 * and cart updates. Taps on the counter, toppings, cart button and segments go straight to
 * view-model methods. A variant tap is different: selectNewProduct returns the new button states,
 * and onChangeProductSelection applies them to the buttons directly.
 */
package com.telriro.ui.catalogflow.productcard

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.telriro.R
import com.telriro.databinding.FragmentProductBinding
import com.telriro.network.model.Image
import com.telriro.network.model.Product
import com.telriro.network.model.Product.SelectableState
import com.telriro.ui.catalogflow.constructor.ToppingsAdapter
import com.telriro.ui.catalogflow.productcard.ProductCardViewModel.UiEvent
import com.telriro.ui.catalogflow.productcard.ProductCardViewModel.UiEvent.LoadedToppings
import com.telriro.ui.catalogflow.productcard.ProductCardViewModel.UiEvent.MaxToppingsReached
import com.telriro.ui.catalogflow.productcard.ProductCardViewModel.UiEvent.ProductSelectionChanged
import com.telriro.ui.catalogflow.productcard.ProductCardViewModel.UiState
import com.telriro.ui.catalogflow.productcard.ProductCardViewModel.UiState.ProductLoaded
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.views.SegmentedControl
import com.telriro.util.AppUtils
import com.telriro.util.ViewBindingDelegate
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class ProductCardFragment : BaseAppFragment(R.layout.fragment_product) {

    private val binding by ViewBindingDelegate(this, FragmentProductBinding::class)

    private val viewModel: ProductCardViewModel by viewModels {
        ProductCardViewModel.FACTORY.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection starts in onCreate, and repeatOnLifecycle cancels the collectors when the
        // fragment stops and restarts them on start. Each flow gets its own launch because collect
        // suspends for as long as the flow is active, so one collector would block the other.
        lifecycleScope.launch {

            repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    viewModel.uiEvent.collect(::handleUiEvent)
                }
                launch {
                    viewModel.uiState.collect(::handleUiState)
                }
            }
        }
    }

    override fun initUi() {
        super.initUi()

        viewModel.onCreateView()

        // Toppings list
        binding.toppingsList.apply {
            // With no item animator, row changes such as topping count updates are shown
            // immediately instead of being animated.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this.context)
            // Each tap passes only the topping id to the view model, and the updated list comes
            // back through a LoadedToppings event.
            adapter = ToppingsAdapter(object : ToppingsAdapter.TapDelegate{
                override fun plusClicked(id: Long) = viewModel.addTopping(id)
                override fun minusClicked(id: Long) = viewModel.removeTopping(id)
            })
        }


        binding.bottomContainer.apply {
            counterBtn.apply {
                setMinusBtnOnClickListener(::onMinusProductTap)
                setPlusBtnOnClickListener(::onPlusProductTap)

            }

            intoTheBasket.mainBtn.apply {
                text = getString(R.string.into_the_basket)
                setOnClickListener(::addToCartTap)
            }
        }
        // The counter has no value of its own here and only shows counts delivered by
        // ProductCountChanged events.
        viewModel.setInitialCount()
    }

    private fun handleUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.ProductCountChanged -> {
                binding.bottomContainer.counterBtn.setCount(uiEvent.count)
            }
            UiEvent.AddedToCart -> {
                Toast.makeText(context, R.string.product_added, Toast.LENGTH_SHORT).show()
            }
            is ProductSelectionChanged -> {
                updateProduct(uiEvent.product)
            }
            is LoadedToppings -> {
                // Each new toppings list also refreshes price and weight from viewModel.product,
                // and the refresh is skipped when that is null. The title is hidden when the list
                // is null or empty.
                viewModel.product?.let(::updatePriceAndWeight)
                binding.toppingsListTitle.isVisible = !uiEvent.toppings.isNullOrEmpty()
                (binding.toppingsList.adapter as? ToppingsAdapter)?.submitList(uiEvent.toppings)
            }
            is MaxToppingsReached -> {
                // Skipped when the fragment is detached; the max value is put into the message's
                // format placeholder.
                context?.let {
                    Toast.makeText(
                        context, String.format(
                            it.getString(R.string.max_count_msg),
                            uiEvent.max
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun handleUiState(uiState: UiState) {
        when (uiState) {
            // Nothing is shown while loading.
            UiState.Loading -> {
            }
            is ProductLoaded -> {
                // Both the wrapper and its underlying product must be non-null, otherwise the
                // state is ignored. A null title is shown as an empty title.
                uiState.product?.let { productWrapper ->
                    productWrapper.getUnderlyingProduct()?.let { product ->
                        setFragmentTitle(product.title ?: "")
                        updateProduct(productWrapper)
                        if (product.isSuperCard) {
                            binding.segmentedControlContainer.isVisible = true
                            setupSegmentedControlContainer(
                                product,
                                binding.segmentedControlContainer
                            )
                        } else {
                            binding.segmentedControlContainer.isVisible = false
                        }
                        (binding.toppingsList.adapter as? ToppingsAdapter)?.submitList(
                            productWrapper.getSelectedProduct()?.toppingsList
                        )
                    }
                }
            }
        }
    }

    private fun setupSegmentedControlContainer(product: Product, container: LinearLayout?) {
        container?.let { container ->
            context?.let { context ->
                container.removeAllViews()
                // Each variant group becomes one control; the group's name is ignored and its
                // position is stored as the control's tag. The null call afterwards asks the view
                // model for a selection with no group and no segment, so the freshly built buttons
                // get their states at once.
                product.allVariants.forEachIndexed { index, (_: String, variants: List<String>) ->
                    SegmentedControl(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1.0f
                            )
                        // Exactly one button per group may be checked, and the group cannot be
                        // left with none.
                        isSingleSelection = true
                        isSelectionRequired = true
                        tag = index
                        // The buttons are filled in before the control is added to the container,
                        // so the container always receives complete rows.
                        fillSegmentedControlWithButtons(this, variants)
                        container.addView(this)
                    }
                }
                onChangeProductSelection(null)
            }
        }
    }

    private fun fillSegmentedControlWithButtons(
        segmentedControl: SegmentedControl?,
        params: List<String>
    ) {
        segmentedControl?.let { control ->
            context?.let { context ->
                params.forEachIndexed { index, buttonValue ->
                    createSegment(context, buttonValue).apply {
                        // The button's position within its group, which onChangeProductSelection
                        // reads back as the segment number.
                        tag = index
                        setOnClickListener(::onChangeProductSelection)
                        control.addView(this)
                        // Set again on every iteration, so it ends equal to the button count. With
                        // three variants and weight 1 on each zero-width button, each button takes
                        // one third of the row.
                        control.weightSum = params.size.toFloat()
                    }
                }
            }
        }
    }

    private fun createSegment(context: Context, text: String) =
        MaterialButton(
            context,
            null,
            R.attr.materialButtonOutlinedStyle
        ).apply {
            setText(text)
            // Padding is removed so short and long labels fit within the equal-width segments.
            setPadding(0, 0, 0, 0)
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f
            )
            gravity = Gravity.CENTER
        }

    /** PRIVATE METHODS **/

    private fun updatePriceAndWeight(product: ProductWrapperInterface) {
        // Price comes from the wrapper, not from the selected product, and is converted to float
        // for formatting.
        binding.bottomContainer.price.text =
            AppUtils.formatPrice(
                product.getProductPrice().toFloat(),
                context
            )

        // The text comes from the selected product's weight fields, but visibility follows the
        // wrapper's weight. When no product is selected the old text stays, and it is hidden only
        // if the wrapper weight is 0.
        product.getProductWeight().let { weight ->
            product.getSelectedProduct()?.let { selectedProduct ->
                binding.weight.text = AppUtils.formatWeight(
                    selectedProduct.weight,
                    null,
                    selectedProduct.weightType,
                    selectedProduct.pieces,
                    context
                )
            }

            binding.weight.isVisible = weight != 0f
        }
    }

    private fun updateProduct(product: ProductWrapperInterface) {
        val selectedProduct = product.getSelectedProduct()

        Image.processLargeImage(
            product = selectedProduct,
            imageView = binding.image,
            withCrossFade = true
        )

        // Composition is only refreshed when there is text to show, so an empty composition leaves
        // the previous content in place.
        if (selectedProduct != null && !selectedProduct.composition.isNullOrEmpty())
            AppUtils.processComposition(selectedProduct, binding.composition)

        AppUtils.processAvailability(selectedProduct, binding.available)
        // Disabled when no product is selected or it is not available right now.
        binding.bottomContainer.intoTheBasket.mainBtn.isEnabled =
            selectedProduct?.isAvailableNow() == true


        updatePriceAndWeight(product)
    }

    /**
     * The clicked view is unused; these signatures exist only to match View.OnClickListener.
     */
    private fun onPlusProductTap(v: View) = viewModel.onPlusProduct()
    private fun onMinusProductTap(v: View) = viewModel.onMinusProduct()
    private fun addToCartTap(v: View) = viewModel.addToCart(context)

    /**
     * For a segment tap, the parent control's tag gives the group index and the button's tag its
     * position. Tapping the second button of the first group gives newValue 0 and segmentNumber 1,
     * and a null view gives both as null.
     */
    private fun onChangeProductSelection(v: View?) {
        val newValue = (v?.parent as? SegmentedControl)?.tag as? Int
        val segmentNumber = v?.tag as? Int

        // The result holds one list of button states per group, indexed like the control tags and
        // button tags.
        val newSegments = viewModel.selectNewProduct(newValue, segmentNumber)

        binding.segmentedControlContainer.apply {
            children.forEach { child ->
                (child as? SegmentedControl)?.let{ scTag ->

                    val scArray = scTag.children.mapNotNull {
                        it as? MaterialButton
                    }.toList()

                    // Checks are cleared first, then set again from the new states.
                    scTag.clearChecked()

                    for (i in scArray.indices) {
                        val button = scArray.getOrNull(i)
                        val state =
                            ((scTag.tag as? Int))?.let {
                                // A missing group or button index gives a null state, and the else
                                // branch then leaves that button's enabled flag as it was.
                                newSegments?.getOrNull(it)?.getOrNull(i)
                            }

                        when(state) {
                            SelectableState.UNCHECKED -> {
                                button?.isEnabled = true
                                button?.isChecked = false
                            }
                            SelectableState.DISABLED -> {
                                button?.isEnabled = false
                                button?.isChecked = false
                            }
                            SelectableState.CHECKED -> {
                                button?.isEnabled = true
                                button?.isChecked = true
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The product goes into the arguments under "arg.product"; bundleOf throws
         * IllegalArgumentException if the value's type cannot be stored in a Bundle.
         */
        fun newInstance(product: Product?) = ProductCardFragment().apply {
            this.arguments = bundleOf(
                "arg.product" to product
            )
        }
    }
}
