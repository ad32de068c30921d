/*
 * Runs the checkout screen for a delivery or pickup order. It collects the name, the delivery
 * address with entrance, apartment and floor, the cutlery count, the time and the payment type,
 * then submits the order. User input goes through text watchers, click listeners and dialog
 * results into OrderCheckoutViewModel. The ViewModel's uiState and uiEvent flows come back into
 * handleUiState and handleUiEvent, which redraw the form. NotificationCenter callbacks, registered
 * in onStart and removed in onStop, bring cart changes and Google Pay tokens. Watchers are
 * attached only between onStart and onStop, and they are detached around each programmatic text
 * update so that redrawing from state does not echo back into the ViewModel.
 */
package com.telriro.ui.checkoutflow.checkout

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.material.textfield.TextInputLayout
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.databinding.FragmentOrderCheckoutBinding
import com.telriro.deeplinks.Deeplink
import com.telriro.deeplinks.DeeplinkHandler
import com.telriro.di.shoppingcart.model.CartTarget
import com.telriro.extensions.hideSoftInput
import com.telriro.extensions.hideSoftInputAndClearFocus
import com.telriro.network.base.NetError
import com.telriro.network.base.OrderDeliveryNotAvailable
import com.telriro.network.base.OrderInsufficientSum
import com.telriro.network.base.OrderNotDelivery
import com.telriro.network.base.OrderNotDeliveryUntil
import com.telriro.network.base.OrderNotFoundProduct
import com.telriro.network.base.OrderPhonePayCodeInvalid
import com.telriro.network.base.ShoppingCartProcessError
import com.telriro.network.model.Address
import com.telriro.network.model.AddressSuggestion
import com.telriro.network.model.DeliveryConditions
import com.telriro.ui.AppActivity
import com.telriro.ui.NetworkErrorHandler
import com.telriro.ui.Screens
import com.telriro.ui.checkoutflow.addresses.AddressesListCaller
import com.telriro.ui.checkoutflow.payment.PaymentOnlineContractBuilder
import com.telriro.ui.checkoutflow.payment.PaymentStatus
import com.telriro.ui.checkoutflow.payment.PaymentType
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.core.FragmentResult
import com.telriro.ui.core.InputChecker
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment
import com.telriro.ui.core.dialog.GeneralDialogFragment.DialogAction
import com.telriro.ui.core.extensions.setText
import com.telriro.ui.core.textwatchers.DebouncableUiTextWatcher
import com.telriro.ui.core.textwatchers.UITextWatcher
import com.telriro.ui.core.textwatchers.UniversalTextWatcher
import com.telriro.ui.dialogs.CardOnlineDialog
import com.telriro.ui.dialogs.ChangeDeliveryAddressDialog
import com.telriro.ui.dialogs.ShoppingCartErrorDialog
import com.telriro.ui.dialogs.stoplist.StopListDialog
import com.telriro.ui.mapsflow.MapState
import com.telriro.ui.mapsflow.MapsResultContractBuilder
import com.telriro.util.AppUtils
import com.telriro.util.Dispatching
import com.telriro.util.Logger
import com.telriro.util.NotificationCenter
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.router.FlowRouter
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Acts as the NotificationCenter delegate through didReceiveNotification. That method is only
 * called while the fragment is registered, which is from onStart to onStop.
 */
class OrderCheckoutFragment :
     BaseAppFragment(R.layout.fragment_order_checkout),
    InputChecker, NotificationCenter.NotificationCenterDelegate {


    /**
     * The binding is tied to the fragment view. Code that can run after the view is gone, such as
     * the posts in showBlockingUi and hideBlockingUi, checks view before touching it.
     */
    private val binding by ViewBindingDelegate(this, FragmentOrderCheckoutBinding::class)
    /**
     * Scoped to this fragment through viewModels, so it survives recreation of the view. Its
     * factory comes from OrderCheckoutViewModel.FACTORY.
     */
    private val viewModel by viewModels<OrderCheckoutViewModel>(factoryProducer = {
        OrderCheckoutViewModel.FACTORY.create()
    })

    /**
     * Resolved from ApplicationProvider on first use. It supplies the stored order type, the
     * shopping cart target, the network monitor and the Google Pay setup.
     */
    private val dic by lazy { ApplicationProvider.appDic }

    // обработка ввода с задержкой 300 мс
    private val debouncedTextWatcher = object : DebouncableUiTextWatcher(300L) {
        // The code before each returned Runnable runs on every call. The Runnable itself is handed
        // back to the debouncing base class. For the address field, this means the local adapter
        // filter and the cart-target reset happen on each edit, while the server geocode lookup
        // sits inside the Runnable.
        override fun debounceViews(viewId: Int?, s: Editable?): Runnable {
            return when (viewId) {
                R.id.first_line_address_tv -> {
                    (binding.firstLineAddressTv.adapter as? SuggestAddressAdapter)?.filter?.filter(s)
                    // Runs on every edit, so any change to the address text drops the target that
                    // was chosen before it.
                    viewModel.clearCartTarget()
                    Runnable {
                        // Null text is sent as an empty query, and the search is scoped to
                        // AppActivity.currentCity.
                        viewModel.performSuggestGeoCode(
                            AppActivity.currentCity,
                            s?.toString() ?: ""
                        )
                    }
                }

                R.id.nameInput -> {
                    Runnable {
                        // The name goes to the ViewModel as it is, null included.
                        viewModel.updateUserName(s?.toString())
                    }
                }

                else -> {
                    // Any other field gets a Runnable that does nothing.
                    Runnable {}
                }
            }
        }

        override fun afterTextChanged(viewId: Int?, s: Editable?) {
            super.afterTextChanged(viewId, s)
            when (viewId) {
                R.id.first_line_address_tv -> {
                    // Clears the address error as soon as the text changes. checkFields sets it
                    // again on the next submit if the address is still missing.
                    binding.firstLineAddressTil.error = null
                }
            }
        }
    }

    /**
     * Handles entrance, apartment and floor with no delay. Each change clears that field's error
     * and writes the text into the matching unit of the delivery address.
     */
    private val uiTextWatcher = object : UITextWatcher() {
        override fun afterTextChanged(viewId: Int?, s: Editable?) {

            // An unknown view id returns early, so no address unit is touched.
            val type = when (viewId) {
                R.id.entrance -> {
                    binding.entranceTil.error = null
                    Address.AddressUnit.ENTRANCE
                }
                R.id.apartment -> {
                    binding.apartmentTIL.error = null
                    Address.AddressUnit.APARTMENT
                }
                R.id.floor_edit_text -> {
                    binding.floorTil.error = null
                    Address.AddressUnit.FLOOR
                }
                else -> return
            }

            // Floor text is sent as a string like the others; turning it into a number is left to
            // the ViewModel.
            viewModel.changeUnitInDeliveryAddress(s?.toString(), type)
        }
    }

    /**
     * Routes network errors. Cart processing errors get the cart error dialog with their own
     * actions, any other NetError gets the generic retry dialog, and anything else is ignored. It
     * follows the fragment lifecycle because initUi adds it as an observer.
     */
    private val networkErrorHandler = NetworkErrorHandler {
        val isShoppingCartError = it is ShoppingCartProcessError
        if (isShoppingCartError) {
            showShoppingCartErrorDialog(it as? ShoppingCartProcessError)
        } else if (it is NetError) {
            showCommonErrorDialog()
        }
    }

    /**
     * Both wrappers are created in initUi around the two watchers above. Until then they are null,
     * so the safe calls in onStart, onStop and setTextForObservable do nothing.
     */
    private var universalTextWatcher: UniversalTextWatcher? = null
    private var debouncableTextWatcher: UniversalTextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collection is launched once in onCreate but runs only while the fragment is at least
        // STARTED, and it restarts after each stop. collectLatest cancels a handler that is still
        // running when a newer value arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collectLatest { event ->
                    handleUiEvent(event)
                }
            }
        }
        // State is collected in its own coroutine, so a slow event handler does not hold up
        // redraws, and the reverse holds too.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { state ->
                    handleUiState(state)
                }
            }
        }
    }

    /**
     * Sets up the view once. The title follows the stored order type. The Google Pay client, the
     * user fetch, the listeners and the input filters are set here. The text watcher wrappers are
     * created here but attached only in onStart.
     */
    override fun initUi() {
        setFragmentTitle(if (dic.prefManager.orderType == OrderType.DELIVERY) R.string.nav_delivery else R.string.maps_self_catering)
        initGooglePayClient()
        // The result comes back as UiEvent.UserLoaded, which fills the name and phone fields.
        viewModel.fetchUser()
        lifecycle.addObserver(viewModel.provideDatePicker() as LifecycleObserver)
        lifecycle.addObserver(networkErrorHandler)


        universalTextWatcher = UniversalTextWatcher(uiTextWatcher)
        debouncableTextWatcher = UniversalTextWatcher(debouncedTextWatcher)

        // Picking a suggestion makes it the delivery address and starts a recalculation. Items
        // that are not AddressSuggestion are ignored.
        binding.firstLineAddressTv.setOnItemClickListener { parent, view, position, id ->
            val item = parent.getItemAtPosition(position) as? AddressSuggestion
            if (item != null) {
                viewModel.setDeliveryAddress(Address.from(item))
                (view as? TextView)?.text = item.address

                // calculate shows the blocking progress bar. The shoppingCartUpToDate notification
                // hides it again.
                calculate()
            }
        }
        // Together with the next line, this lets a long address wrap onto as many lines as it
        // needs instead of scrolling sideways.
        binding.firstLineAddressTv.setHorizontallyScrolling(false)
        binding.firstLineAddressTv.maxLines = Integer.MAX_VALUE


        // The adapter starts empty and is filled by AddressSuggestionList events.
        binding.firstLineAddressTv.context?.let { context ->
            binding.firstLineAddressTv.setAdapter(
                SuggestAddressAdapter(
                    context,
                    R.layout.item_auto_complete_text_view,
                    ArrayList()
                )
            )
        }

        // The phone is shown but cannot be edited. Its text comes only from the loaded user.
        AppUtils.disableEditText(binding.phoneInput)
        binding.nameInput.filters = arrayOf(nameFilter, allowedCharsFilter)
        binding.nameInput.inputType = 8432

        // All three map entry points first open the address dialog built in showDeliveryDialog;
        // none of them opens the map directly.
        binding.chooseAddressOnMap.setOnClickListener(this::navigateToMapActivityAction)
        binding.selfCateringShowMapBtn.setOnClickListener(this::navigateToMapActivityAction)
        binding.selfCateringInput.setOnClickListener(this::navigateToMapActivityAction)


        binding.plusMinusContainer.setMinusBtnOnClickListener(this::onMinusCutleryBtnClicked)
        binding.plusMinusContainer.setPlusBtnOnClickListener(this::onPlusCutleryBtnClicked)
        // ASAP selects a null date. handleUiEvent shows a null date by hiding the day and time
        // buttons and checking the ASAP option.
        binding.asap.setOnClickListener(this::selectAsapTime)
        binding.specificTime.setOnClickListener(this::selectSpecificTime)
        binding.dateTimeBtns.btnDay.setOnClickListener(this::showDatePicker)
        binding.dateTimeBtns.btnTime.setOnClickListener(this::showTimePicker)
        binding.firstLineAddressTv.filters = arrayOf(allowedCharsFilter)
        // Losing focus on the address field asks the ViewModel to check it. placeOrderAction
        // clears this focus, so a submit also triggers the check when the field was focused.
        binding.firstLineAddressTv.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                viewModel.checkAddress()
            }
        }
        binding.comment.filters = arrayOf(allowedCharsFilter)




        // Done on the floor field hides the keyboard, clears focus and consumes the action. Other
        // actions return false and keep their default handling.
        binding.floorEditText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    v.context?.let {
                        it.hideSoftInputAndClearFocus(v)
                    }
                    true
                }
                else -> false
            }
        }

        binding.placeOrder.setOnClickListener(this::placeOrderAction)

        // The checked radio id is turned into a PaymentType, and an unknown id falls back to
        // CASH_COURIER. The change-from field is shown only for cash to the courier and hidden for
        // every other type.
        binding.paymentTypeSelector.setOnCheckedChangeListener { _, checkedId ->
            val rawValue = PaymentType.getRawValue(checkedId)
            val type = PaymentType.init(rawValue)
            val visibility = when (PaymentType.getRawValue(checkedId)) {
                PaymentType.CASH_COURIER.rawValue -> View.VISIBLE
                else -> View.GONE
            }
            viewModel.selectPaymentType(type ?: PaymentType.CASH_COURIER)
            binding.changeFromContainer.visibility = visibility

        }
    }

    /**
     * Registers for cart and Google Pay notifications and attaches the watchers. onStop undoes
     * each of these steps, so the two methods must stay in step, or callbacks would reach a
     * stopped fragment or watchers would be attached twice.
     */
    override fun onStart() {
        super.onStart()
        NotificationCenter.addObserver(this, NotificationCenter.shoppingCartChanged)
        NotificationCenter.addObserver(this, NotificationCenter.shoppingCartUpToDate)
        NotificationCenter.addObserver(this, NotificationCenter.googlePaySuccess)
        universalTextWatcher?.addWatcher(binding.floorEditText)
        universalTextWatcher?.addWatcher(binding.apartment)
        universalTextWatcher?.addWatcher(binding.entrance)

        debouncableTextWatcher?.addWatcher(binding.nameInput)
        debouncableTextWatcher?.addWatcher(binding.firstLineAddressTv)

    }

    override fun onStop() {
        // Detaches everything before super.onStop, mirroring what onStart attached.
        NotificationCenter.removeObserver(this, NotificationCenter.shoppingCartChanged)
        NotificationCenter.removeObserver(this, NotificationCenter.shoppingCartUpToDate)
        NotificationCenter.removeObserver(this, NotificationCenter.googlePaySuccess)


        universalTextWatcher?.removeWatchers(binding.floorEditText)
        universalTextWatcher?.removeWatchers(binding.apartment)
        universalTextWatcher?.removeWatchers(binding.entrance)

        debouncableTextWatcher?.removeWatchers(binding.nameInput)
        debouncableTextWatcher?.removeWatchers(binding.firstLineAddressTv)
        super.onStop()
    }

    override fun didReceiveNotification(id: Int, userInfo: Any?) {
        when (id) {
            NotificationCenter.shoppingCartChanged -> {
                // A changed cart ends this checkout: confirming the alert leaves the screen
                // through onBackPressed.
                AppUtils.alertOnlyWithOk(
                    R.string.fragment_checkout_order_cart_content_changed,
                    context
                ) {
                    onBackPressed()
                }
            }
            NotificationCenter.shoppingCartUpToDate -> {
                // Posted to the UI thread before touching the view. This ends the blocking
                // progress shown by calculate.
                Dispatching.onUiThread {
                    hideBlockingUi()
                }
            }
            NotificationCenter.googlePaySuccess -> {
                // The Google Pay result carries its token in a Bundle under "token". Without a
                // token, nothing happens.
                val bundle = userInfo as? Bundle
                val token = bundle?.getString("token")
                if (token != null)
                    viewModel.finishGooglePay(token)
            }
        }
    }

    /**
     * Receives the results of the dialogs this fragment shows and dispatches them by request key.
     */
    override fun onFragmentResultListener(
        requestKey: String,
        result: FragmentResult,
        userData: Any?
    ) {
        when (requestKey) {
            "shopping_cart_error_dialog_request" -> {
                val bundle = userData as? Bundle
                // API 33 added the typed getParcelable, and older versions use the deprecated
                // untyped form. In both cases, a missing or wrongly typed error stops handling
                // here.
                val error = (if (Build.VERSION.SDK_INT >= 33) {
                    bundle?.getParcelable("error_output", ShoppingCartProcessError::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle?.getParcelable<Parcelable>("error_output")
                }) as? ShoppingCartProcessError
                    ?: return

                onShoppingCartErrorDialogClicked(error, result)

            }

            // Ok on the generic error dialog means repeat, which runs the calculation again.
            BAD_DATA_REQUEST_KEY -> {
                if (result !is FragmentResult.Ok) return
                calculate()
            }
            "choose_order_address_dialog_request" -> {
                // The neutral button opens the saved addresses; picking one there sets the target.
                if (result is FragmentResult.Neutral) {
                    router.push(Screens.AddressList(AddressesListCaller.ORDER_ACTIVITY))
                    return
                }
                if (result !is FragmentResult.Ok) return
                // Ok on the address dialog starts the map flow with the address string from the
                // result. If that string is missing, nothing happens.
                val args = userData as? Bundle
                args?.getString("address_output")?.let { address ->
                    showMapFlowForResult(address)
                }
            }
            "card_online_request" -> {
                if (result !is FragmentResult.Ok) return
                // Both the order hash and the payment URL must be set in the ViewModel. If either
                // is null or empty, Ok on the card dialog does nothing.
                val orderHash = viewModel.orderHash
                val url = viewModel.paymentUrl
                if (url.isNullOrEmpty() || orderHash.isNullOrEmpty()) return


                // Opens the payment page first, then registers a listener on the parent fragment
                // for its result.
                router.push(Screens.PaymentOnline(orderHash, url))

                PaymentOnlineContractBuilder
                    .setupResultListener(
                        parentFragment as? OnFragmentResultListener
                    ) { _, output ->
                        if (output?.hash.isNullOrBlank()) return@setupResultListener
                        // A result with a blank hash is ignored. COMPLETE requests the order with
                        // that status. INCOMPLETE and FAILED show an alert and stay on this
                        // screen. Any other status is dropped.
                        when (output?.status) {
                            PaymentStatus.COMPLETE -> {
                                viewModel.requestOrder(orderHash, output.status)
                            }
                            PaymentStatus.INCOMPLETE,
                            PaymentStatus.FAILED -> {
                                AppUtils.alertOnlyWithOk(
                                    R.string.payment_incomplete,
                                    context
                                )
                            }
                            else -> return@setupResultListener
                        }
                    }
            }


        }
    }

    /**
     * The delivery price and the total are summed as Float. For example, a 250 delivery price and
     * a 1200.50 cart show a total of 1450.50. With no conditions, the delivery cost is 0 and the
     * payment section is hidden.
     */
    private fun handleNewDeliveryConditions(delivery: DeliveryConditions?, cartCost: BigDecimal) {
        val cost = delivery?.deliveryPrice ?: 0f
        val totalCost = cost + cartCost.toFloat()
        binding.deliveryCostView.text = AppUtils.formatPrice(cost, context)
        binding.totalCostView.text = AppUtils.formatPrice(totalCost, context)

        // The payment options are refreshed from the same conditions, together with the
        // ViewModel's answer on whether Google Pay is available.
        PaymentType.update(
            delivery,
            binding.paymentTypeSelector,
            binding.cashCourier,
            binding.cardCourier,
            binding.cardOnline,
            binding.googlePay,
            viewModel.isGooglePayAvailable()
        )

        binding.paymentTypeContainer.isVisible = delivery != null
    }


    /**
     * TakeAway switches to the pickup block and the pickup time label. Delivery also refreshes the
     * cutlery bounds, the address fields and the costs. Any other state leaves the view as it is.
     */
    private fun handleUiState(state: OrderCheckoutViewModel.UiState) {
        if (state is OrderCheckoutViewModel.UiState.TakeAway) {
            binding.deliveryAddressContainer.isVisible = false
            binding.takeAwayAddressContainer.isVisible = true
            binding.time.text =
                getString(R.string.fragment_checkout_order_self_catering_time)
        } else if (state is OrderCheckoutViewModel.UiState.Delivery) {
            binding.time.text =
                getString(R.string.delivery_time_1)
            binding.deliveryAddressContainer.isVisible = true
            binding.takeAwayAddressContainer.isVisible = false

            // The bounds are set before the current count is applied.
            binding.plusMinusContainer.minCount = state.cutleryInfo.min
            binding.plusMinusContainer.maxCount = state.cutleryInfo.max
            binding.plusMinusContainer.setCount(state.cutleryInfo.current)

            val model = state.address

            // Each field is written through setTextForObservable, so its watcher does not send the
            // same value back to the ViewModel.
            binding.firstLineAddressTil.setTextForObservable(
                binding.firstLineAddressTv,
                model?.addressDescription,
                debouncableTextWatcher
            )
            binding.entranceTil.setTextForObservable(
                binding.entrance,
                model?.entrance,
                universalTextWatcher
            )
            binding.apartmentTIL.setTextForObservable(
                binding.apartment,
                model?.apartment,
                universalTextWatcher
            )
            // A null floor writes null text.
            binding.floorTil.setTextForObservable(
                binding.floorEditText,
                model?.floor?.toString(),
                universalTextWatcher
            )

            handleNewDeliveryConditions(state.conditions, state.cartCost)
        }
    }

    private fun handleUiEvent(event: OrderCheckoutViewModel.UiEvent) {
        if (event is OrderCheckoutViewModel.UiEvent.UserLoaded) {
            // The name field has a debounced watcher, so it is written with that watcher detached.
            binding.nameTIL.setTextForObservable(
                binding.nameInput,
                event.name,
                debouncableTextWatcher
            )
            // Puts the cursor at the end of the filled name; empty text gives position 0.
            binding.nameInput.setSelection(binding.nameInput.text?.length ?: 0)
            // The phone field has no watcher and is written directly.
            binding.phoneTIL.setText(binding.phoneInput, event.phone)
        } else if (event is OrderCheckoutViewModel.UiEvent.SelectedValidDate) {
            // A null date means ASAP. The day and time buttons become invisible but keep their
            // space, and the two radio buttons follow.
            binding.dateTimeBtns.container.isInvisible = event.date == null
            binding.specificTime.isChecked = event.date != null
            binding.asap.isChecked = event.date == null

            // The date string is split on spaces. The first part labels the day button and the
            // last part labels the time button, so "Fri 14:30" gives "Fri" and "14:30". A string
            // with no space puts the same text on both buttons.
            val dateTime = event.date?.split(" ")
            binding.dateTimeBtns.btnDay.text = dateTime?.firstOrNull()
            binding.dateTimeBtns.btnTime.text = dateTime?.lastOrNull()

            // Every valid date starts a recalculation.
            calculate()
        } else if (event == OrderCheckoutViewModel.UiEvent.WrongDate) {
            Toast.makeText(
                context,
                R.string.activity_order_wrong_date,
                Toast.LENGTH_SHORT
            ).show()
        } else if (event is OrderCheckoutViewModel.UiEvent.AddressSuggestionList) {
            (binding.firstLineAddressTv.adapter as? SuggestAddressAdapter)?.let {
                // The list is passed only when it is an ArrayList; any other list passes null to
                // setData.
                it.setData(event.list as? ArrayList<AddressSuggestion>)
                it.notifyDataSetChanged()
            }
        } else if (event is OrderCheckoutViewModel.UiEvent.ShowCardOnlineDialog) {
            // Re-enables the button that placeOrderAction disabled, then asks for the card
            // payment.
            binding.placeOrder.isEnabled = true
            openCardDialog(event.overallCost)
        } else if (event is OrderCheckoutViewModel.UiEvent.OrderFetched) {
            // The current city's phone goes along and may be null.
            router.push(
                Screens.PostOrder(
                    event.order,
                    AppActivity.currentCity?.phone,
                    event.status
                )
            )
        } else if (event == OrderCheckoutViewModel.UiEvent.WrongAddress) {
            // The rejected address text is cleared, so the user has to enter it again.
            binding.firstLineAddressTv.text = null
            Toast.makeText(
                context,
                R.string.common_address_not_selected,
                Toast.LENGTH_SHORT
            )
                .show()
        } else if (event == OrderCheckoutViewModel.UiEvent.GooglePayError) {

        } else if (event is OrderCheckoutViewModel.UiEvent.GooglePaySuccess) {
            // Hands the Google Pay task to the activity together with the fixed request code
            // below.
            activity?.let {
                AutoResolveHelper.resolveTask(
                    event.data,
                    it,
                    4096
                )
            }
        } else if (event == OrderCheckoutViewModel.UiEvent.UserNameEmpty) {
            // The name was empty when the order was submitted. The button comes back, and
            // checkFields marks the missing fields.
            binding.placeOrder.isEnabled = true
            checkFields()
        }
    }

    /**
     * Detaches, writes, then reattaches. Without the detach, the write would fire the watcher as
     * if it were user input; for example, it would clear the cart target and start a geocode
     * lookup for the address.
     */
    private fun TextInputLayout.setTextForObservable(
        et: EditText,
        text: String?,
        observer: UniversalTextWatcher?
    ) {
        observer?.removeWatchers(et)
        setText(et, text)
        observer?.addWatcher(et)
    }

    /**
     * Runs its checks in order: first the network, then the fields. Only when both pass is the
     * button disabled and the order created. The card dialog, the error dialogs and UserNameEmpty
     * re-enable the button.
     */
    private fun placeOrderAction(view: View?) {
        // Clearing focus from the address field also runs checkAddress through its focus listener.
        binding.firstLineAddressTv.clearFocus()
        activity?.let { it.hideSoftInput() }
        val connectionStateMonitor =
            dic.networkLayer.connectionStateMonitor
        if (!connectionStateMonitor.isNetworkAvailable()) {
            Toast.makeText(context, R.string.internet_needed, Toast.LENGTH_SHORT)
                .show()
            return
        }
        if (!checkFields()) {
            Toast.makeText(context, R.string.fill_all_fields, Toast.LENGTH_SHORT).show()
            return
        }

        view?.isEnabled = false

        // An empty or non-numeric entry gives 0. For example, "5000" gives 5000 and "" gives 0.
        val changeFrom = binding.changeFrom.text?.toString().toString().toIntOrNull() ?: 0
        val comment = binding.comment.text?.toString() ?: ""
        // The comment is sent as an empty string when the field has no text.
        viewModel.createOrder(changeFrom, comment)
    }

    private fun onMinusCutleryBtnClicked(v: View?) {
        viewModel.decreaseCutleryCount()
    }

    private fun onPlusCutleryBtnClicked(v: View?) {
        viewModel.increaseCutleryCount()
    }

    private fun showDatePicker(v: View?) {
        context?.let { viewModel.showDatePicker(it) }
    }

    private fun showTimePicker(v: View?) {
        context?.let { viewModel.showTimePicker(it) }
    }


    private fun selectAsapTime(v: View?) {
        // A null date stands for as soon as possible.
        viewModel.selectDate(null)
    }

    private fun selectSpecificTime(v: View?) {
        viewModel.resetOrderDate()
    }

    private fun navigateToMapActivityAction(v: View?) {
        // The clicked view is ignored. Each entry point opens the same dialog.
        showDeliveryDialog()
    }

    /**
     * mainAsync posts to the main thread, so these can be called from any thread. A post that runs
     * once the view is gone (the screen left meanwhile) does nothing.
     */
    private fun showBlockingUi() {
        Dispatching.mainAsync { if (view != null) binding.blockingProgressBar.visibility = View.VISIBLE }
    }

    private fun hideBlockingUi() {
        Dispatching.mainAsync { if (view != null) binding.blockingProgressBar.visibility = View.GONE }
    }

    /**
     * Shows the blocking progress before the request starts, so the form is covered until
     * shoppingCartUpToDate hides it.
     */
    private fun calculate() {
        showBlockingUi()
        viewModel.calculate()
    }

    private fun showDeliveryDialog() {
        // Builds the address dialog from the current cart target. With a delivery address, the
        // title formats that address in and the right button reads change. With no address, the
        // title is the not-selected text and the button reads choose. A pickup target gives an
        // empty street, so it takes the second path.
        val cartTarget = dic.shoppingCart.cartTargetFlow.value
        val streetTitle = (cartTarget as? CartTarget.Delivery)?.address?.addressDescription ?: ""
        var title = getString(
            if (dic.prefManager.orderType == OrderType.DELIVERY)
                R.string.fragment_checkout_order_delivery_title
            else
                R.string.fragment_checkout_order_self_catering_title
        )
        title = if (streetTitle.isNotEmpty()) {
            String.format(title, streetTitle)
        } else {
            getString(R.string.common_address_not_selected)
        }

        val leftBtn = DialogAction(
            getString(R.string.common_cancel),
            DialogAction.ButtonRole.NEGATIVE
        )
        val rigthBtn =
            DialogAction(
                getString(if (streetTitle.isNotEmpty()) R.string.common_change else R.string.common_choose),
                DialogAction.ButtonRole.POSITIVE
            )
        // The neutral button names the current city. Its result opens the saved-address list in
        // onFragmentResultListener.
        val savedAddressesBtn = DialogAction(
            String.format(getString(R.string.fragment_addresses_for_city_formatter), AppActivity.currentCity?.cityName),
            DialogAction.ButtonRole.NEUTRAL
        )
        ChangeDeliveryAddressDialog.showDialogForResult(
            resultListener = this,
            title = title,
            address = streetTitle,
            actions = listOf(leftBtn, savedAddressesBtn, rigthBtn)
        )
    }

    private fun showMapFlowForResult(address: String) {
        // The address argument is only logged. The listener is registered on the hosting context,
        // and whatever suggestion the map returns becomes the delivery address, a null one
        // included.
        Logger.d(message = "changeDeliveryAddress. address=$address")
        (router as? FlowRouter)?.startFlow(Screens.MapsFlow(MapState.DELIVERY))
        MapsResultContractBuilder.setupResultListener(
            context as? OnFragmentResultListener
        ) { _, mapOutput ->
            val address = mapOutput?.addressSuggestion
            val addressForFetch = Address.from(suggest = address)
            viewModel.setDeliveryAddress(addressForFetch)
        }
    }

    private fun openCardDialog(overallCost: Float) {
        // The formatted total goes into the order_sum text. The dialog's only action is the
        // positive place-order button.
        val costString = String.format(
            getString(R.string.order_sum),
            AppUtils.formatPrice(overallCost, context)
        )
        val actions = listOf(
            DialogAction(
                getString(R.string.place_order),
                DialogAction.ButtonRole.POSITIVE
            )
        )
        CardOnlineDialog.showDialogForResult(
            this,
            costString,
            actions
        )

    }


    /**
     * A single space as the error puts the layout into its error state without readable message
     * text. If the layout has exactly two children, the second one is shown on error and hidden
     * when the field is valid.
     */
    private fun processError(layout: TextInputLayout?, isCorrect: Boolean) {
        layout?.error = if (isCorrect) null else " "
        if (layout?.childCount == 2) {
            layout.getChildAt(1)?.visibility = if (isCorrect) View.GONE else View.VISIBLE
        }
    }

    /**
     * Every field here is required, including entrance, apartment and floor. The address needs
     * both text and a valid address on the current delivery target. A pickup order needs only the
     * name and the phone. Each call also clears the errors of fields that are now filled.
     */
    private fun checkFields(): Boolean {
        val name = !binding.nameInput.text.isNullOrEmpty()
        val phone = !binding.phoneInput.text.isNullOrEmpty()
        // Reads the target straight from the app container on each call, so it reflects the latest
        // address choice.
        val deliveryData = ApplicationProvider.appDic
            .shoppingCart.cartTargetFlow.value as? CartTarget.Delivery
        val deliveryAddress = !binding.firstLineAddressTv.text.isNullOrEmpty() &&
                deliveryData?.address?.isValid() == true


        val entrance = !binding.entrance.text.isNullOrEmpty()
        val apartment = !binding.apartment.text.isNullOrEmpty()
        val floor = !binding.floorEditText.text.isNullOrEmpty()
        processError(binding.nameTIL, name)
        processError(binding.phoneTIL, phone)

        processError(binding.entranceTil, entrance)
        processError(binding.apartmentTIL, apartment)
        processError(binding.floorTil, floor)
        processError(binding.firstLineAddressTil, deliveryAddress)
        val isPickUp = ApplicationProvider.appDic.shoppingCart.cartTargetFlow.value is CartTarget.PickUp
        // For example, a pickup order with a name and a phone passes even when the address fields
        // are empty. A delivery order with every field filled still fails if the target address is
        // not valid.
        return name && phone && (isPickUp || entrance && apartment && floor && deliveryAddress)
    }

    private fun showCommonErrorDialog() {
        // Re-enables submit. The dialog uses a fixed tag and reports under BAD_DATA_REQUEST_KEY.
        binding.placeOrder.isEnabled = true
        val fTitle = context?.getString(R.string.common_error)
        GeneralDialogFragment.showDialogForResult(
            tag = DIALOG_ONE_INSTANCE,
            requestKey = BAD_DATA_REQUEST_KEY,
            resultListener = this,
            title = fTitle,
            message = context?.getString(R.string.common_warning_get_data_error),
            actions = listOf(
                DialogAction(
                    context?.getString(R.string.common_repeat),
                    DialogAction.ButtonRole.POSITIVE
                )
            )
        )
    }

    private fun showShoppingCartErrorDialog(error: ShoppingCartProcessError?) {
        // By default the cart error dialog offers cancel and confirm.
        var actions = listOf(
            DialogAction(
                getContext()?.getString(R.string.dialog_cancel),
                DialogAction.ButtonRole.NEGATIVE
            ),
            DialogAction(
                getContext()?.getString(R.string.dialog_confirm),
                DialogAction.ButtonRole.POSITIVE
            )
        )

        // For these two errors, a list of stopped products shows the stop-list dialog instead.
        // That dialog reports to the parent fragment, not here. With no products, the cart error
        // dialog gets a single neutral confirm.
        if (error is OrderDeliveryNotAvailable || error is OrderNotFoundProduct) {
            val products =
                (error as? OrderDeliveryNotAvailable)?.stoppedProducts
                    ?: (error as? OrderNotFoundProduct)?.stoppedProducts
                    ?: emptyList()

            if (products.isNotEmpty()) {
                context?.let {
                    StopListDialog.showDialogForResult(
                        title = getContext()?.getString(R.string.products_unavailable_2),
                        actions = StopListDialog.getDefaultActions(it),
                        stoppedProducts = products,
                        resultListener = parentFragment as? OnFragmentResultListener
                    )
                }
                return
            }

            actions = listOf(
                DialogAction(
                    getContext()?.getString(R.string.dialog_confirm),
                    DialogAction.ButtonRole.NEUTRAL
                )
            )
        }

        ShoppingCartErrorDialog.showDialogForResult(
            resultListener = this,
            error = error,
            actions = actions
        )
    }

    private fun onShoppingCartErrorDialogClicked(
        error: ShoppingCartProcessError,
        result: FragmentResult
    ) {
        // The button comes back whichever choice was made.
        binding.placeOrder.isEnabled = true

        // OrderNotDelivery, OrderNotDeliveryUntil and OrderInsufficientSum on Ok clear the target
        // and open the map. OrderPhonePayCodeInvalid on Ok logs out and opens the cabinet
        // deeplink. Any other error recalculates, whatever button was pressed.
        when (error) {
            is OrderNotDelivery,
            is OrderNotDeliveryUntil,
            is OrderInsufficientSum -> {
                if (result !is FragmentResult.Ok) return
                viewModel.clearCartTarget()
                showMapFlowForResult("")
            }

            is OrderPhonePayCodeInvalid -> {
                if (result !is FragmentResult.Ok) return

                viewModel.logout()
                (context as? DeeplinkHandler)?.handleDeeplink(Deeplink.Cabinet)
            }

            else -> {
                calculate()
            }
        }


    }

    private fun initGooglePayClient() {
        // Needs a context; without one, the client is not set up.
        context?.let {
            viewModel.initGooglePayClient(it)
        }
    }


    /**
     * BAD_DATA_REQUEST_KEY is public, while the dialog tag stays private.
     */
    companion object {
        private const val DIALOG_ONE_INSTANCE = "DIALOG_ONE_INSTANCE"
        const val BAD_DATA_REQUEST_KEY = "BAD_DATA_REQUEST_KEY"
    }
}
