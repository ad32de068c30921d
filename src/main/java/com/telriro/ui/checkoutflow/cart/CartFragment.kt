/*
 * Drives the shopping cart screen: while the fragment is started it collects three view model
 * flows, one each for cart state, cart content and promo code state, and redraws the cart lists,
 * discount and promo field from them. Each change in cart content starts a recalculation. The
 * place-order button moves between a loading look (loadingBtn), a checkout look with the price
 * (checkoutBtn) and a disabled empty look (emptyCartBtn). Those moves are driven by the content
 * flow, by NotificationCenter notifications observed between onStart and onStop, and by network
 * errors. Answers from dialogs come back through onFragmentResultListener and are matched by
 * request key.
 */
package com.telriro.ui.checkoutflow.cart

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.R
import com.telriro.databinding.FragmentCartContentBinding
import com.telriro.deeplinks.Deeplink
import com.telriro.deeplinks.DeeplinkHandler
import com.telriro.di.shoppingcart.model.NotApplicable
import com.telriro.di.shoppingcart.model.NotAuthorized
import com.telriro.di.shoppingcart.model.UiPromoCodeResult
import com.telriro.extensions.hideSoftInput
import com.telriro.extensions.makeClearableEditText
import com.telriro.extensions.toPx
import com.telriro.network.base.ConnectionError
import com.telriro.network.base.NetError
import com.telriro.network.base.OrderDeliveryNotAvailable
import com.telriro.network.base.OrderInsufficientSum
import com.telriro.network.base.OrderNotDelivery
import com.telriro.network.base.OrderNotDeliveryUntil
import com.telriro.network.base.OrderNotFoundProduct
import com.telriro.network.base.OrderPhonePayCodeInvalid
import com.telriro.network.base.ShoppingCartProcessError
import com.telriro.network.model.Address
import com.telriro.network.model.Product
import com.telriro.statistics.StatisticService
import com.telriro.ui.NetworkErrorHandler
import com.telriro.ui.Screens
import com.telriro.ui.authflow.AuthFlowFragment
import com.telriro.ui.authflow.AuthType
import com.telriro.ui.catalogflow.constructor.ConstructorType
import com.telriro.ui.catalogflow.productlist.ProductsPageAdapter
import com.telriro.ui.checkoutflow.cart.CartViewModel.UiState
import com.telriro.ui.checkoutflow.cart.content.CartContentAdapter
import com.telriro.ui.checkoutflow.cart.gifts.GiftAndProductBottomDialog
import com.telriro.ui.checkoutflow.cart.gifts.GiftListAdapter
import com.telriro.ui.checkoutflow.cart.offers.CartOfferListAdapter
import com.telriro.ui.checkoutflow.checkout.OrderType
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.core.FragmentResult
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment
import com.telriro.ui.dialogs.PromoCodeDialog
import com.telriro.ui.dialogs.ShoppingCartErrorDialog
import com.telriro.ui.dialogs.stoplist.StopListDialog
import com.telriro.ui.mapsflow.MapsResultContractBuilder
import com.telriro.util.AppUtils
import com.telriro.util.Dispatching
import com.telriro.util.Logger
import com.telriro.util.NotificationCenter
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.router.FlowRouter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class CartFragment : BaseAppFragment(R.layout.fragment_cart_content, R.string.cart),
    NotificationCenter.NotificationCenterDelegate {
    private val binding by ViewBindingDelegate(this, FragmentCartContentBinding::class)

    internal val viewModel: CartViewModel by viewModels { CartViewModel.FACTORY.create() }

    /**
     * The when picks the first matching branch, so ShoppingCartProcessError is tested before
     * NetError. Any other throwable, or null, is ignored. The handler works only after initUi adds
     * it as an observer of the view lifecycle.
     */
    private val networkErrorHandler = NetworkErrorHandler { throwable: Throwable? ->
        when (throwable) {
            is ShoppingCartProcessError -> showShoppingCartErrorDialog(throwable)
            is NetError -> showCommonErrorDialog()
            is ConnectionError -> emptyCartBtn()
        }
    }

    /**
     * Only checkPromo sets this flag, and it is cleared only after a promo message dialog has been
     * shown. Promo results that reach the fragment without a user-triggered check therefore show
     * no dialog.
     */
    private var showPromoCheckResult = false

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle starts collecting on every start and cancels it at stop, so
                // view updates happen only while the fragment is visible.
                viewModel.uiState.collectLatest { state: UiState ->
                    updateCartState(state)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every new content value starts a recalculation. Empty content skips the loading
                // button but still calls viewModel.calculate.
                viewModel.currentCartContent.collect { content ->
                    calculate(content.isEmpty())
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiPromoCodeState.collectLatest { uiPromoState ->
                    updatePromoCodeState(uiPromoState)
                }
            }
        }
    }

    /**
     * The empty flag only decides whether the button shows its loading look. The default is false,
     * so taps, dialog retries and connection changes all show the loading look.
     */
    internal fun calculate(empty: Boolean = false) {
        if (!empty) {
            loadingBtn()
        }
        viewModel.calculate()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and removing in onStop matches the window in which the flows are
        // collected, so notifications never touch views while the fragment is stopped.
        NotificationCenter.addObserver(this, NotificationCenter.shoppingCartUpToDate)
        NotificationCenter.addObserver(this, NotificationCenter.connectionDidChange)
    }

    override fun onStop() {
        super.onStop()
        NotificationCenter.removeObserver(this, NotificationCenter.shoppingCartUpToDate)
        NotificationCenter.removeObserver(this, NotificationCenter.connectionDidChange)
    }

    override fun didReceiveNotification(id: Int, userInfo: Any?) {
        if (id == NotificationCenter.shoppingCartUpToDate) {
            // View changes are posted through Dispatching.onUiThread because views may only be
            // changed on the main thread. checkoutBtn(true) swaps the loading look for the priced
            // label.
            Dispatching.onUiThread { checkoutBtn(true) }
        } else if (id == NotificationCenter.connectionDidChange) {
            // Any userInfo that is not a Boolean, null included, counts as true and leads to a
            // recalculation. Only an explicit false switches the button to its empty look.
            if (userInfo as? Boolean ?: true) {
                // auto-calculate on connection change
                Dispatching.onUiThread { calculate() }
            } else {
                Dispatching.onUiThread { emptyCartBtn() }
            }
        }
    }

    // endregion

    // region UI

    override fun initUi() {
        context?.let {
            // 4 dp is turned into pixels and used as both the top and the bottom padding.
            val btnVerticalPadding = 4f.toPx(it)
            binding.placeOrder.button.setContentPadding(0, btnVerticalPadding, 0, btnVerticalPadding)

            // Sets the priced label with progress 0 and no animation. This runs only when a
            // context is attached.
            checkoutBtn(false)
        }
        viewLifecycleOwner.lifecycle.addObserver(networkErrorHandler)

        with(binding.cartContentRv) {
            layoutManager = LinearLayoutManager(context)
            adapter = CartContentAdapter(object : ProductsPageAdapter.TapDelegate {
                override fun onPlusBtnClicked(pr: Product) {
                    viewModel.addProductToCart(pr, context)
                }

                override fun onMinusBtnClicked(pr: Product) {
                    viewModel.removeProductFromCart(pr)
                }

                override fun showProductDetails(product: Product) {
                    // The view model decides which callback runs: the first shows the
                    // check-product dialog, and the trailing lambda opens the product card.
                    viewModel.showProductDetail(
                        product,
                        { showMessageCheckProduct() },
                    ) {
                            router.push(Screens.ProductCard(product))
                    }
                }

                override fun constructorClicked(type: ConstructorType) {
                }
            })
        }

        with(binding.cartOfferRv) {
            layoutManager = LinearLayoutManager(context)
            adapter = CartOfferListAdapter(object : CartOfferListAdapter.TapDelegate {
                // A selection change inside an offer only triggers a recalculation; no view model
                // state is changed here.
                override fun toggleProductSelectionInCartOffer() {
                    calculate()
                }

                override fun toggleCartOffer(cartOfferId: Long) {
                    // The toggle is sent first so that the following calculate already sees the
                    // new offer state.
                    viewModel.toggleCartOffer(cartOfferId)
                    calculate()
                }
            })
        }

        with(binding.personalGiftsRv) {
            layoutManager = LinearLayoutManager(context)
            adapter = GiftListAdapter(object : GiftListAdapter.TapDelegate {
                override fun setGiftInCart(prId: Long, increment: Int) {
                    viewModel.setGiftToCart(prId, increment)
                }

                override fun showGiftInfoCard(prId: Long) {
                    GiftAndProductBottomDialog.showDialog(this@CartFragment, prId)
                }

                override fun checkProduct(productId: Long, prepareGift: (Long) -> Unit) {
                    // The prepareGift callback is passed on unchanged; the view model decides
                    // whether and when to call it.
                    viewModel.checkGift(productId, prepareGift)
                }

            })
        }

        val promoCode = binding.promoCode
        addRightCancelDrawable(promoCode)
        binding.promoCodeCheck.setOnClickListener(this::checkPromo)
        // Clearing the field through the clear control resets the promo code in the view model.
        promoCode.makeClearableEditText(null) { clearPromo() }

        binding.clearCart.setOnClickListener(this::showClearCartDialog)
        binding.placeOrder.button.setOnClickListener(this::beginCheckout)
        // The discount stays hidden until a CartUi state arrives with a positive discount.
        binding.yourDiscountContainer.visibility = View.GONE

    }

    /**
     * Back closes the whole flow only when the router is a FlowRouter; otherwise nothing happens.
     */
    override fun onBackPressed() {
        (router as? FlowRouter)?.finishFlow()
    }

    /**
     * needsAuth goes to the promo dialog. The promo branch of onFragmentResultListener reads a
     * needs_auth_output flag from the result bundle to decide whether to open the auth flow.
     */
    private fun showMessagePromoResult(label: String?, text: String?, needsAuth: Boolean = false) {
        PromoCodeDialog.showDialogForResult(
            PromoCodeDialog.DIALOG_REQUEST,
            this as OnFragmentResultListener,
            R.layout.dialog_general,
            label,
            text,
            needsAuth,
            listOf(GeneralDialogFragment.DialogAction(getString(R.string.dialog_confirm), GeneralDialogFragment.DialogAction.ButtonRole.POSITIVE))
        )
    }

    /**
     * Shows only a confirm button. CHECK_PRODUCT_KEY has no branch in onFragmentResultListener, so
     * the answer starts no action.
     */
    internal fun showMessageCheckProduct() {
        GeneralDialogFragment.showDialogForResult(
            DIALOG_ONE_INSTANCE, CHECK_PRODUCT_KEY,
            this,
            R.layout.dialog_general,
            context?.getString(R.string.dialog_attention),
            context?.getString(R.string.check_product),
            null,
            listOf(
                GeneralDialogFragment.DialogAction(
                    context?.getString(R.string.dialog_confirm),
                    GeneralDialogFragment.DialogAction.ButtonRole.POSITIVE
                )
            )
        )
    }
    // endregion

    override fun onFragmentResultListener(requestKey: String, result: FragmentResult, userData: Any?) {
        super.onFragmentResultListener(requestKey, result, userData)
        // The string literals must match the request keys that the promo and shopping cart error
        // dialogs report with. Unknown keys fall through without effect.
        when (requestKey) {
            // Only confirmation clears the cart; cancel or any other result leaves it as it is.
            CLEAR_CART_REQUEST_KEY -> if (result is FragmentResult.Ok) {
                viewModel.clearCart()
            }
            "promo_code_dialog_request" -> {
                val promoUserData = userData as? Bundle
                if (promoUserData != null) {
                    val needsAuth = promoUserData.getBoolean("needs_auth_output")
                    val context = context
                    // The auth flow starts only when the dialog flagged that auth is needed and
                    // the stored token is not valid. With a valid token the result is ignored.
                    if (context != null && needsAuth && !AuthFlowFragment.isTokenValid(context)) {
                        (router as? FlowRouter)?.startFlow(Screens.AuthFlow(AuthType.PROMO))
                        return
                    }
                }
            }
            "shopping_cart_error_dialog_request" -> {
                // From API 33 the typed getParcelable overload is used, and older versions use the
                // generic one. A missing bundle or error returns with no action.
                val cartError = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (userData as? Bundle)?.getParcelable("error_output", ShoppingCartProcessError::class.java)
                } else {
                    (userData as? Bundle)?.getParcelable<ShoppingCartProcessError>("error_output")
                } ?: return
                onShoppingCartErrorDialogClicked(cartError, result)
            }

            // The Repeat button of the common error dialog retries the calculation; any other
            // result does nothing.
            BAD_DATA_REQUEST_KEY -> {
                if (result is FragmentResult.Ok) {
                    calculate()
                }
            }
        }
    }

    private fun checkPromoCode(promoCode: String) {
        Logger.d(message = "checkPromoCode '$promoCode'")
        // Only an empty string is rejected with a toast. A string of spaces is not empty, so it is
        // sent to the view model.
        if (promoCode.isEmpty()) {
            Toast.makeText(context, R.string.state_promo_code, Toast.LENGTH_SHORT).show()
        } else {
            viewModel.checkPromoCode(promoCode)
        }
    }

    private fun checkPromo(view: View) {
        activity?.let { context ->
            context.hideSoftInput()
        }
        // Arms the flag before the check so that the result this check produces can show its
        // message dialog.
        showPromoCheckResult = true
        checkPromoCode(binding.promoCode.text.toString())
    }

    internal fun clearPromo() {
        viewModel.clearPromoCode()
    }

    private fun showClearCartDialog(view: View) {
        GeneralDialogFragment.showDialogForResult(
            DIALOG_ONE_INSTANCE, CLEAR_CART_REQUEST_KEY,
            this,
            R.layout.dialog_general,
            context?.getString(R.string.dialog_attention),
            context?.getString(R.string.clear_cart),
            null,
            listOf(
                GeneralDialogFragment.DialogAction(
                    context?.getString(R.string.dialog_cancel),
                    GeneralDialogFragment.DialogAction.ButtonRole.NEGATIVE
                ),
                GeneralDialogFragment.DialogAction(
                    context?.getString(R.string.dialog_confirm),
                    GeneralDialogFragment.DialogAction.ButtonRole.POSITIVE
                )
            )
        )
    }

    private fun beginCheckout(view: View) {
        // A progress above 0 means the button is in its loading look or still animating back, so a
        // tap is ignored. loadingBtn runs the transition toward the end, and checkoutBtn(true)
        // animates from 1 back to 0.
        if (binding.placeOrder.motionLayout.progress > 0f) {
            return
        }
        checkoutBtn(true)
        val cartContent = viewModel.currentCartContent.value
        // Delivery is chosen as the order type before any navigation, even when the cart is empty.
        viewModel.selectOrderType(OrderType.DELIVERY)
        // With empty content nothing is reported or opened; only the button reset and the order
        // type take effect.
        if (cartContent.isNotEmpty()) {
            StatisticService.safeReport(StatisticService.BeginCheckout(viewModel.cartContentCost.toFloat(), cartContent))
            context?.let { context ->
                if (AuthFlowFragment.isTokenValid(context)) {
                    router.push(Screens.OrderCheckout)
                } else {
                    (router as? FlowRouter)?.startFlow(Screens.AuthFlow(AuthType.PROMO))
                }
            }
        }
    }

    internal fun updateCartState(state: UiState) {
        if (state is UiState.CartUi) {
            (binding.cartOfferRv.adapter as? CartOfferListAdapter)?.submitList(state.offers)
            (binding.cartContentRv.adapter as? CartContentAdapter)?.submitList(state.content)
            (binding.personalGiftsRv.adapter as? GiftListAdapter)?.submitList(state.gifts)
            binding.cartEmptyView.visibility = View.GONE
            binding.notEmptyView.visibility = View.VISIBLE
            binding.cartOffersContainer.visibility = if (state.offers.isNotEmpty()) View.VISIBLE else View.GONE
            // The divider hides only when offers and gifts are both empty. For example, no offers
            // and 2 gifts keep it visible.
            binding.personalGiftsDivider.visibility = if (state.offers.isEmpty() && state.gifts.isEmpty()) View.GONE else View.VISIBLE
            binding.personalGiftsContainer.visibility = if (state.gifts.isNotEmpty()) View.VISIBLE else View.GONE

            // A null discount counts as 0, so only a positive value shows the container. A
            // discount of 150, for example, is put into the formatter string.
            if ((state.discount ?: 0) > 0) {
                context?.let { context ->
                    val formatter = context.getString(R.string.fragment_cart_discount_formatter)
                    binding.yourDiscount.text = String.format(formatter, state.discount)
                }
                binding.yourDiscountContainer.visibility = View.VISIBLE
            } else {
                binding.yourDiscountContainer.visibility = View.GONE
            }
            // This only re-enables the button; the priced label comes from checkoutBtn when the
            // shoppingCartUpToDate notification arrives.
            binding.placeOrder.button.isEnabled = true
        } else if (state is UiState.Empty) {
            (binding.cartOfferRv.adapter as? CartOfferListAdapter)?.submitList(null)
            (binding.cartContentRv.adapter as? CartContentAdapter)?.submitList(null)
            (binding.personalGiftsRv.adapter as? GiftListAdapter)?.submitList(state.gifts)
            binding.yourDiscount.text = null
            binding.yourDiscountContainer.visibility = View.GONE
            binding.cartEmptyView.visibility = View.VISIBLE
            binding.notEmptyView.visibility = View.GONE
            binding.personalGiftsDivider.visibility = if (state.gifts.isNotEmpty()) View.VISIBLE else View.GONE
            binding.personalGiftsContainer.visibility = if (state.gifts.isNotEmpty()) View.VISIBLE else View.GONE
            // The promo container is shown when a promo check result exists. This branch never
            // hides it.
            if((viewModel.uiPromoCodeState.value as? UiPromoCodeResult.PromoResult)?.checkResult!=null) {
                binding.promoContainer.visibility = View.VISIBLE
            }
            // An empty cart always ends with the button disabled, whatever state the button had
            // before.
            emptyCartBtn()
        }
    }

    internal fun updatePromoCodeState(state: UiPromoCodeResult) {
        if (state is UiPromoCodeResult.PromoResult) {
            val checkResult = state.checkResult
            val code = checkResult?.state
            val promoCode = checkResult?.code
            // Comparing first avoids rewriting the field when it already holds the returned code.
            if(promoCode != binding.promoCode.text?.toString()) {
                binding.promoCode.setText(promoCode)
            }
            // Three cases follow. An applicable non-empty code locks the field and shows the check
            // icon. A NotApplicable code resets the view model's promo code and unlocks the field.
            // No code only unlocks the field.
            val notApplicable = code is NotApplicable
            val hasCode = state.checkResult?.code?.isNotEmpty() == true
            if (!notApplicable && hasCode) {
                binding.promoContainer.visibility = View.VISIBLE
                binding.promoCode.isFocusable = false
                binding.promoCode.isFocusableInTouchMode = false
                binding.promoCodeCheck.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.check_circle))
                binding.promoCodeCheck.isClickable = false
            } else {
                if (notApplicable) {
                    clearPromo()
                }
                binding.promoCode.setText(null)
                binding.promoCode.isFocusable = true
                binding.promoCode.isFocusableInTouchMode = true
                binding.promoCodeCheck.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.promo_check))
                binding.promoCodeCheck.isClickable = true
            }
            // The dialog needs both a user-triggered check and a non-empty message. With an empty
            // message the flag stays armed, so a later result can still show a dialog.
            if (showPromoCheckResult) {
                if (!code?.message.isNullOrEmpty()){
                    // A NotAuthorized state is sent as needsAuth true, which can start the auth
                    // flow when the dialog is answered.
                    showMessagePromoResult(code?.message, code?.remark, code is NotAuthorized)
                    showPromoCheckResult = false
                }
            }
        } else if (state is UiPromoCodeResult.Cleared) {
            // Resets the field like the unlocked branch above, but does not call clearPromo again.
            binding.promoCode.setText(null)
            binding.promoCode.isFocusable = true
            binding.promoCode.isFocusableInTouchMode = true
            binding.promoCodeCheck.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.promo_check))
            binding.promoCodeCheck.isClickable = true

        }
    }

    companion object {
        private const val CLEAR_CART_REQUEST_KEY = "CLEAR_CART_REQUEST_KEY"
        /**
         * This key is public and is also used as the request key of the common error dialog, whose
         * confirmation starts a recalculation.
         */
        const val BAD_DATA_REQUEST_KEY = "BAD_DATA_REQUEST_KEY"
        private const val CHECK_PRODUCT_KEY = "CHECK_PRODUCT_KEY"
        /**
         * Each GeneralDialogFragment call in this class passes this same first argument.
         */
        private const val DIALOG_ONE_INSTANCE: String = "DIALOG_ONE_INSTANCE"
        fun newInstance(): CartFragment {
            return CartFragment()
        }
    }

    private fun addRightCancelDrawable(editText: EditText) {
        // setCompoundDrawables needs explicit bounds, so the drawable is bounded to its intrinsic
        // size.
        val crossImage = ContextCompat.getDrawable(requireContext(), R.drawable.ic_clear_black_24dp)
        crossImage?.setBounds(0, 0, crossImage.intrinsicWidth, crossImage.intrinsicHeight)
        editText.setCompoundDrawables(null, null, crossImage, null)
    }

    /**
     * The button stays enabled for its look but is not clickable. Progress is reset to 0 and then
     * moves toward the end, so beginCheckout also ignores taps during the move.
     */
    private fun loadingBtn() {
        binding.placeOrder.buttonText.setText(R.string.fragment_cart_calculate_in_progress)
        binding.placeOrder.button.isClickable = false
        binding.placeOrder.button.isEnabled = true
        with(binding.placeOrder.motionLayout) {
            progress = 0f
            transitionToEnd()
        }
    }

    private fun checkoutBtn(animate: Boolean) {
        // The spans cover the last price.length characters, so the price is expected to end the
        // formatted label. For example, a formatted price "1 200" has 5 characters, so the last 5
        // characters are colored and bold.
        val price = AppUtils.formatPrice(viewModel.cartContentCost.toFloat(), context)
        val text = SpannableStringBuilder()
        val labelFormat = getString(R.string.fragment_cart_proceed_checkout)
        text.append(String.format(labelFormat, price))
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(binding.placeOrder.button.context, R.color.textColor3)),
            text.length - price.length,
            text.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        text.setSpan(
            StyleSpan(Typeface.BOLD),
            text.length - price.length,
            text.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.placeOrder.buttonText.setText(text)
        binding.placeOrder.button.isClickable = true
        with(binding.placeOrder.motionLayout) {
            // When animating, progress jumps to 1 and moves back to the start; otherwise it snaps
            // straight to 0.
            if (animate) {
                progress = 1f
                transitionToStart()
            } else {
                progress = 0f
            }
        }
    }

    /**
     * Disables the button completely and resets its progress, so beginCheckout's progress check
     * does not block the next checkout look.
     */
    private fun emptyCartBtn() {
        with(binding.placeOrder) {
            buttonText.setText(R.string.fragment_cart_empty_label)
            button.isClickable = false
            button.isEnabled = false
            motionLayout.progress = 0f
        }
    }

    private fun showCommonErrorDialog() {
        GeneralDialogFragment.showDialogForResult(
            DIALOG_ONE_INSTANCE, BAD_DATA_REQUEST_KEY,
            this,
            R.layout.dialog_general,
            context?.getString(R.string.common_error),
            context?.getString(R.string.common_warning_get_data_error),
            null,
            listOf(
                GeneralDialogFragment.DialogAction(
                    context?.getString(R.string.common_repeat),
                    GeneralDialogFragment.DialogAction.ButtonRole.POSITIVE
                )
            )
        )
    }

    private fun showShoppingCartErrorDialog(error: ShoppingCartProcessError) {
        // Cancel and confirm are the default actions for errors that are not stop-list errors.
        var dialogActions: List<GeneralDialogFragment.DialogAction> = listOf(
            GeneralDialogFragment.DialogAction(
                context?.getString(R.string.dialog_cancel),
                GeneralDialogFragment.DialogAction.ButtonRole.NEGATIVE
            ),
            GeneralDialogFragment.DialogAction(
                context?.getString(R.string.dialog_confirm),
                GeneralDialogFragment.DialogAction.ButtonRole.POSITIVE
            )
        )

        // For stop-list errors with products, StopListDialog answers the parent fragment instead
        // of this one, and the return skips the general error dialog. Without products, only a
        // single neutral confirm is offered.
        if (error is OrderDeliveryNotAvailable || error is OrderNotFoundProduct) {
            val stoppedProducts = (error as? OrderDeliveryNotAvailable)?.stoppedProducts
                ?: (error as? OrderNotFoundProduct)?.stoppedProducts

            if (stoppedProducts?.isNotEmpty() == true) {
                context?.let { context ->
                    val getFragmentResult = parentFragment as? OnFragmentResultListener
                    StopListDialog.showDialogForResult(
                        StopListDialog.STOP_DIALOG_REQUEST,
                        getFragmentResult,
                        R.layout.dialog_stop_list,
                        this.context?.getString(R.string.products_unavailable_2),
                        null,
                        stoppedProducts,
                        StopListDialog.getDefaultActions(context)
                    )
                }
                return
            } else {
                dialogActions = listOf(
                    GeneralDialogFragment.DialogAction(
                        context?.getString(R.string.dialog_confirm),
                        GeneralDialogFragment.DialogAction.ButtonRole.NEUTRAL
                    )
                )
            }

        }
        // The answer comes back through onFragmentResultListener, which reads the error from the
        // result bundle and calls onShoppingCartErrorDialogClicked.
        ShoppingCartErrorDialog.showDialogForResult(
            ShoppingCartErrorDialog.DIALOG_REQUEST,
            this,
            R.layout.dialog_general,
            error,
            dialogActions,
        )
    }

    private fun onShoppingCartErrorDialogClicked(error: ShoppingCartProcessError, result: FragmentResult) {
        // Only confirmation acts: it clears the cart target, opens the delivery deeplink and
        // listens for a map result. The address is set only when the chosen suggestion has a
        // location.
        if (error is OrderNotDelivery || error is OrderNotDeliveryUntil || error is OrderInsufficientSum) {
            if (result is FragmentResult.Ok) {
                viewModel.clearCartTarget()
                (context as? DeeplinkHandler)?.handleDeeplink(Deeplink.Delivery)
                MapsResultContractBuilder.setupResultListener(context as? OnFragmentResultListener) { _, output ->
                    val addressSuggestion = output?.addressSuggestion
                    if (addressSuggestion?.location != null) {
                        viewModel.setDeliveryAddress(Address.from(addressSuggestion))
                    }
                }
            }
        } else if (error is OrderPhonePayCodeInvalid) {
            // After confirmation the user is logged out and the cabinet deeplink opens; any other
            // result does nothing.
            if (result is FragmentResult.Ok) {
                viewModel.logout()
                (context as? DeeplinkHandler)?.handleDeeplink(Deeplink.Cabinet)
            }
        }
    }

}
