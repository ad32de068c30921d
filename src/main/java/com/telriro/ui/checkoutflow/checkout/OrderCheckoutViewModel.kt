/*
 * Turns shopping-cart flows into a delivery or take-away screen state and sends one-off UI events
 * for dates, addresses, user data and payment results. Five cart flows are combined into uiState,
 * and every other signal goes through _uiEvent, a shared flow that replays its latest event.
 * createOrder needs preservedUser, which is set only after fetchUser starts collecting the user
 * flow, and the Google Pay methods need initGooglePayClient to run first. Once an order is
 * created, the payment type picks the path: an online card dialog, the Google Pay dialog followed
 * by finishGooglePay, or requestOrder straight away, which fetches the order and clears the cart.
 */
package com.telriro.ui.checkoutflow.checkout

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.telriro.ApplicationProvider
import com.telriro.di.shoppingcart.model.CartTarget
import com.telriro.googlepay.GooglePayClient
import com.telriro.googlepay.GooglePayRequest
import com.telriro.network.NetworkLayer
import com.telriro.network.addCallback
import com.telriro.network.model.Address
import com.telriro.network.model.AddressSuggestion
import com.telriro.network.model.City
import com.telriro.network.model.DeliveryConditions
import com.telriro.network.model.Order
import com.telriro.network.model.User
import com.telriro.statistics.StatisticService
import com.telriro.ui.checkoutflow.payment.PaymentStatus
import com.telriro.ui.checkoutflow.payment.PaymentType
import com.telriro.util.Dispatching
import com.telriro.util.Logger
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class OrderCheckoutViewModel : ViewModel() {

    /**
     * Delivery carries the address, conditions, cart cost and cutlery range; TakeAway carries only
     * the pickup store id, which is null when the cart target is not a pickup.
     */
    sealed class UiState {
        data class TakeAway(val storeId: Int?) : UiState()
        data class Delivery(
            val address: Address?,
            val conditions: DeliveryConditions?,
            val cartCost: BigDecimal,
            val cutleryInfo: CutleryInfo,
        ) : UiState()
    }

    /**
     * Events reach collectors through uiEvent, which drops consecutive equal values, so a data
     * object such as WrongDate sent twice in a row is delivered to a collector once.
     */
    sealed class UiEvent {
        data object WrongDate : UiEvent()
        data class UserLoaded(val name: String?, val phone: String?) : UiEvent()
        data class SelectedValidDate(val date: String?) : UiEvent()
        data object WrongAddress : UiEvent()
        data class GooglePaySuccess(val data: Task<PaymentData>) : UiEvent()
        data object GooglePayError : UiEvent()
        data class OrderFetched(val order: Order?, val status: PaymentStatus?) : UiEvent()
        data object UserNameEmpty : UiEvent()
        data class ShowCardOnlineDialog(val orderHash: String, val overallCost: Float) : UiEvent()
        data class AddressSuggestionList(val list: List<AddressSuggestion>?) : UiEvent()
    }

    /**
     * Lazy, so the container is first read inside init, where every cart flow and the date picker
     * are taken from it.
     */
    private val dic by lazy { ApplicationProvider.appDic }
    /**
     * The getter reads netInvoker again on each access instead of keeping one instance.
     */
    private val netLayer: NetworkLayer
        get() = dic.networkLayer.netInvoker
    private val user: Flow<User?>
    /**
     * Replay of one, no extra buffer and DROP_OLDEST mean tryEmit never suspends or fails, and a
     * new collector gets the latest event. That is why safeResetUiEventFlow clears the replay
     * after the card dialog.
     */
    private val _uiEvent = MutableSharedFlow<UiEvent>(1, 0, BufferOverflow.DROP_OLDEST)
    val uiEvent: Flow<UiEvent> = _uiEvent.distinctUntilChanged()

    private val dateTimePicker: DateTimeOrderPicker
    internal val googlePayRequest = GooglePayRequest()
    /**
     * Cash to courier is the default, and it is the only type for which createOrder keeps
     * changeFrom.
     */
    private var paymentType = PaymentType.CASH_COURIER
    /**
     * Turns GooglePayClient callbacks into events; the availability callback is sent as
     * GooglePayError.
     */
    private val delegate = object : GooglePayClient.Delegate {
        override fun notifyContextIfGooglePayAvailable() {
            _uiEvent.tryEmit(UiEvent.GooglePayError)
        }

        override fun showGooglePayDialog(data: Task<PaymentData>) {
            _uiEvent.tryEmit(UiEvent.GooglePaySuccess(data))
        }
    }

    private var googlePayClient: GooglePayClient? = null
    /**
     * Replaced on each emission of the user flow; createOrder and updateUserName both act on it.
     */
    private var preservedUser: User? = null

    /**
     * orderHash and paymentUrl are set only in the online card path of createOrder.
     */
    var orderHash: String? = null
        private set

    var paymentUrl: String? = null
        private set
    
    /** Cashed states **/
    val uiState: StateFlow<UiState>

    fun resetOrderDate() {
        if (dic.shoppingCart.orderDate == null) {
            dateTimePicker.resetDate()
        } else {
            dateTimePicker.selectDate(dic.shoppingCart.orderDate)
        }
    }

    fun selectDate(date: Calendar?) {
        dateTimePicker.selectDate(date)
    }

    fun provideDatePicker() = dateTimePicker

    fun showDatePicker(context: Context) {
        dateTimePicker.showDatePicker(context)
    }

    fun showTimePicker(context: Context) {
        dateTimePicker.showTimePicker(context)
    }

    /**
     * Both cutlery buttons pass a step of one to the cart; the new count reaches uiState through
     * currentCutlery.
     */
    fun decreaseCutleryCount() {
        dic.shoppingCart.changeCutleryCount(-1)
    }

    fun increaseCutleryCount() {
        dic.shoppingCart.changeCutleryCount(1)
    }

    /**
     * The callback result is posted on the UI thread, and the suggestion list in the event may be
     * null.
     */
    fun performSuggestGeoCode(
        city: City?,
        query: String
    ) {
        netLayer
            .suggestGeoCode(city, query)
            .addCallback {
                Dispatching.onUiThread {
                    _uiEvent.tryEmit(UiEvent.AddressSuggestionList(it))
                }
            }
    }

    /**
     * A null or invalid address emits WrongAddress and leaves the target unchanged. A valid one
     * becomes a new Delivery target, which reaches uiState through cartTargetFlow.
     */
    fun setDeliveryAddress(address: Address?) {
       if (address == null || !address.isValid()) {
            _uiEvent.tryEmit(UiEvent.WrongAddress)
        } else {
            dic.shoppingCart.setCartTarget(
                CartTarget.Delivery(address)
            )
        }
    }

    /**
     * Does nothing when the current target is not a Delivery.
     */
    fun changeUnitInDeliveryAddress(newValue: String?, unit: Address.AddressUnit) {
        (dic.shoppingCart.cartTargetFlow.value as? CartTarget.Delivery)?.set(newValue, unit)
    }

    /**
     * Checks the current target again; with a pickup target or no target the address is null, so
     * WrongAddress is emitted.
     */
    fun checkAddress() {
        val address = (dic.shoppingCart.cartTargetFlow.value as? CartTarget.Delivery)?.address
        setDeliveryAddress(address)
    }

    /**
     * Collecting runs the onEach set in init, which emits UserLoaded and stores preservedUser.
     * Each call starts another collector in viewModelScope.
     */
    fun fetchUser() {
        viewModelScope.launch {
            user.collect()
        }
    }

    /**
     * When no user has loaded yet, the name is not set and null is passed to both updates.
     */
    fun updateUserName(name: String?) {
        preservedUser?.name = name
        dic.dataLayer.updateUser(preservedUser)
        netLayer.updateUser(preservedUser)
    }

    /**
     * Both the client and the delivery conditions must allow Google Pay; a missing client or
     * missing conditions gives false.
     */
    fun isGooglePayAvailable(): Boolean {
        if (googlePayClient?.isPaymentAvailable() != true) return false
        return dic.shoppingCart.deliveryConditions.value?.isGooglePay == true
    }

    fun createOrder(
        changeFrom: Int,
        comment: String
    ) {
        // Returns without any event when no user has been loaded.
        val currentUser = preservedUser ?: return
        if (currentUser.name.isNullOrBlank()) {
            _uiEvent.tryEmit(UiEvent.UserNameEmpty)
            return
        }
        // For example, changeFrom 5000 with CARD_ONLINE becomes null, and with CASH_COURIER it
        // stays 5000.
        val finalChangeFrom = if (paymentType.rawValue != PaymentType.CASH_COURIER.rawValue) null else changeFrom
        dic.shoppingCart.createOrder(currentUser, finalChangeFrom, paymentType.rawValue, comment) { order ->
            val acquiredOrderHash = order?.hash ?: return@createOrder
            when (paymentType) {
                PaymentType.CARD_ONLINE -> {
                    dic.shoppingCart.requestOnlinePayment(acquiredOrderHash) { response ->
                        orderHash = acquiredOrderHash
                        paymentUrl = response?.url
                        val state = (uiState.value as? UiState.Delivery)
                        // With a delivery price of 3.5 and a cart cost of 20.00, the dialog gets
                        // 23.5. A take-away state gives 0 for both parts.
                        val deliveredCost = state?.conditions?.deliveryPrice ?: 0f
                        val cartCost = state?.cartCost?.toFloat() ?: 0f
                        _uiEvent.tryEmit(
                            UiEvent.ShowCardOnlineDialog(acquiredOrderHash, deliveredCost + cartCost)
                        )
                        // Clears the replayed dialog event so that a later collector does not open
                        // the dialog again.
                        safeResetUiEventFlow()
                    }
                }
                // If the response has no gateway merchant id, nothing is filled in and no dialog
                // opens.
                PaymentType.GOOGLE_PAY -> netLayer.getGatewayMerchantId(acquiredOrderHash).addCallback(
                    process = {
                        it?.gatewayMerchantId?.let { id ->
                            googlePayRequest.apply {
                                setMerchantId("YOUR_MERCHANT_ID")
                                setGatewayMerchantId(id)
                                // finishGooglePay later reads this hash back, so it must be stored
                                // before the dialog opens.
                                setAcquiredOrderHash(acquiredOrderHash)
                                // Qualified because inside apply the receiver is googlePayRequest,
                                // not the view model.
                                this@OrderCheckoutViewModel.openGooglePayDialog()
                            }
                        }
                    }
                )
                else -> requestOrder(acquiredOrderHash, null)
            }
        }
    }

    /**
     * Any exception thrown while resetting the replay cache is caught and ignored.
     */
    internal fun safeResetUiEventFlow() {
        try {
            _uiEvent.also { flow ->
                flow.resetReplayCache()
            }
        } catch (ex: Exception) {
        }
    }

    fun finishGooglePay(token: String) {
        // Returns early when no hash is stored; a failed payment clears the hash, so a repeated
        // call then does nothing.
        val orderHash = googlePayRequest.getOrderHash() ?: return
        netLayer.googlePay(orderHash, token).addCallback(
            process = {
                Dispatching.onUiThread {
                    Logger.d("GooglePay", "in processGooglePayResult status=$it")
                    if (it == true) {
                        requestOrder(orderHash, null)
                    } else {
                        googlePayRequest.setAcquiredOrderHash(null)
                        _uiEvent.tryEmit(UiEvent.GooglePayError)
                    }
                }
            }
        )
    }

    /**
     * Must run before isGooglePayAvailable or openGooglePayDialog, which otherwise return false or
     * do nothing.
     */
    fun initGooglePayClient(context: Context) {
        googlePayClient = GooglePayClient(googlePayRequest, context).apply {
            setDelegate(delegate)
        }
    }

    internal fun openGooglePayDialog() {
        // Uses only the cart content cost, without delivery. A zero total is logged and no dialog
        // opens.
        val cartTotal = dic.shoppingCart.cartContentCost.value
        if (cartTotal.signum() == 0) {
            Logger.d("GooglePay", "Sth goes wrong.. cartTotal = $cartTotal")
            return
        }
        googlePayClient?.openGooglePayDialog(cartTotal.toFloat())
    }

    fun requestOrder(byHash: String, paymentStatus: PaymentStatus?) {
        // The order event is emitted before the cart is cleared. The cart is cleared even when the
        // fetched order is null; only a non-null order is stored for the order list and reported
        // to statistics.
        dic.shoppingCart.requestLastOrder(byHash) {
            _uiEvent.tryEmit(UiEvent.OrderFetched(it, paymentStatus))
            dic.dataLayer.clearCart()
            if (it != null) {
                dic.dataLayer.processNewOrder(it)
                reportPurchase(it)
                // reportPurchase reports a known payment type; an unknown one is reported here.
                if (it.paymentType == null) StatisticService.safeReport(StatisticService.PaymentTypeSelected("unknown_type"))
            }
        }
    }

    fun selectPaymentType(type: PaymentType) {
        paymentType = type
    }

    fun calculate() {
        dic.shoppingCart.calculate()
    }

    /**
     * With no target, uiState shows a null address or a null store id.
     */
    fun clearCartTarget() {
        dic.shoppingCart.setCartTarget(null)
    }

    fun logout() {
        dic.prefManager.logOut()
        dic.dataLayer.logout()
        dic.supportChatManager.clearSessionData()
    }

    /**
     * The state type follows prefManager.orderType, not the target type, so a mismatched target
     * gives a null address or store id. A change to orderType alone does not start a new state;
     * only the five combined flows do.
     */
    private fun resolveUiState(
        target: CartTarget?,
        conditions: DeliveryConditions?,
        cost: BigDecimal,
        maxCutlery: Int,
        currentCutlery: Int
    ): UiState {
        val isDelivery = (dic.prefManager.orderType == OrderType.DELIVERY)
        return if (isDelivery) {
            UiState.Delivery(
                (target as? CartTarget.Delivery)?.address,
                conditions,
                cost,
                CutleryInfo(
                    dic.shoppingCart.minCutlery,
                    maxCutlery,
                    currentCutlery
                )
            )
        } else {
            UiState.TakeAway(
                storeId = (target as? CartTarget.PickUp)?.storeId
            )
        }
    }

    private fun reportPurchase(order: Order) {
        StatisticService.safeReport(StatisticService.Purchase(order))
        order.paymentType?.let {
            StatisticService.safeReport(StatisticService.PaymentTypeSelected(it))
        }
    }

    init {
        val cartTargetFlow = dic.shoppingCart.cartTargetFlow
        val maxCutleryFlow = dic.shoppingCart.maxCutlery
        val cutleryFlow = dic.shoppingCart.currentCutlery
        val costFlow = dic.shoppingCart.cartContentCost
        val conditionsFlow = dic.shoppingCart.deliveryConditions
        // combine recomputes when any of the five flows changes. WhileSubscribed stops the
        // upstream work after the last collector leaves, and the initial value is built at once
        // from the current values, so uiState.value is valid before any collection.
        uiState = combine(
            cartTargetFlow,
            conditionsFlow,
            costFlow,
            maxCutleryFlow,
            cutleryFlow
        ) { target, conditions, cost, maxCutlery, currentCutlery ->
            resolveUiState(
                target,
                conditions,
                cost,
                maxCutlery,
                currentCutlery
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = resolveUiState(
                cartTargetFlow.value,
                conditionsFlow.value,
                costFlow.value,
                maxCutleryFlow.value,
                cutleryFlow.value
            )
        )

        dateTimePicker = DateTimeOrderPicker(dic, object : DateTimeOrderPicker.Delegate {
            override fun onNewDate(date: DateTimeOrderPicker.DateWrapper) {
                // A wrong date emits WrongDate and keeps the stored order date.
                if (date.wrong) {
                    _uiEvent.tryEmit(UiEvent.WrongDate)
                } else {
                    dic.shoppingCart.orderDate = date.date

                    // Formats as two-digit day, month and year, then 24-hour hours and minutes; if
                    // formatting throws, the event carries null.
                    val finalDate = try {
                        "${DateFormat.format(DATE_FORMATTER, date.date)} ${DateFormat.format(TIME_FORMATTER, date.date)}"
                    } catch (e: Exception) {
                        null
                    }

                    _uiEvent.tryEmit(UiEvent.SelectedValidDate(finalDate))
                }
            }

            // Left as a no-op; date labels are driven by the SelectedValidDate event instead.
            override fun notifyRefreshDateLabel() = Unit
        })
        // A cold flow: nothing is loaded, emitted or stored until fetchUser collects it.
        user = dic.dataLayer.fetchUser()
            .onEach {
                _uiEvent.tryEmit(
                    UiEvent.UserLoaded(it?.name, it?.phone)
                )
                preservedUser = it
            }
    }

    /**
     * The factory builds the view model with no arguments, since its dependencies come from
     * ApplicationProvider.
     */
    companion object FACTORY {
        private const val DATE_FORMATTER = "dd.MM.yy"
        private const val TIME_FORMATTER = "HH:mm"

        fun create(): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                OrderCheckoutViewModel()
            }
        }
    }
}
