/*
 * Keeps the shopping cart as one shared instance that publishes its state (contents, cost,
 * cutlery, offers, promo result, discount, target, delivery conditions, stop list) as state flows
 * and exchanges that state with the server. calculate() sends the cart, promo and offer choices;
 * processSuccessData routes the reply to processCalculatedOrder, which updates cost, cutlery,
 * discount, stored prices and offers, then either recalculates or runs deliveryCheck. A
 * delivery-check reply fills deliveryConditions, whose collector selects the store and loads its
 * stop list. The isDirty counter rises once per calculate or delivery request and falls as each
 * finishes; reaching zero posts shoppingCartUpToDate.
 */
package com.telriro.di.shoppingcart

import android.content.Context
import android.location.Location
import com.telriro.ApplicationProvider
import com.telriro.db.DataLayerInterface
import com.telriro.db.domain.GiftAndProduct
import com.telriro.db.domain.ProductGift
import com.telriro.db.repo.ProductInCartRepo
import com.telriro.db.tables.ProductInCart
import com.telriro.di.prefmanager.PreferencesManagerInterface
import com.telriro.di.shoppingcart.model.CartOffer
import com.telriro.di.shoppingcart.model.CartTarget
import com.telriro.di.shoppingcart.model.OnPromoCodeChecked
import com.telriro.di.shoppingcart.model.PromoCodeCheckResult
import com.telriro.di.shoppingcart.model.PromoCodeChecker
import com.telriro.di.shoppingcart.model.UiPromoCodeResult
import com.telriro.extensions.hashValue
import com.telriro.extensions.mapButReplace
import com.telriro.maps.adapter.LocationFactory
import com.telriro.network.NetworkLayer
import com.telriro.network.addCallback
import com.telriro.network.base.OrderDeliveryNotAvailable
import com.telriro.network.base.OrderNotDelivery
import com.telriro.network.base.OrderNotFoundProduct
import com.telriro.network.base.OrderPickupNotAvailable
import com.telriro.network.base.ShoppingCartProcessError
import com.telriro.network.domain.OnlinePaymentData
import com.telriro.network.model.DeliveryConditions
import com.telriro.network.model.Order
import com.telriro.network.model.OrderCalculated
import com.telriro.network.model.Product
import com.telriro.network.model.ProductForOrder
import com.telriro.network.model.SelectedCartOffer
import com.telriro.network.model.User
import com.telriro.network.process
import com.telriro.network.response.CalculateResponse
import com.telriro.network.response.DeliveryCheckResponse
import com.telriro.network.response.OrderBaseResponse
import com.telriro.network.response.OrderResponse
import com.telriro.ui.AppActivity
import com.telriro.util.Dispatching
import com.telriro.util.NotificationCenter
import com.telriro.util.SingletonHolder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * The constructor is private, so instances come through the companion; the context is only used to
 * build the cart repository, and the class is also the callback receiver for its PromoCodeChecker.
 */
class ShoppingCart private constructor(
    context: Context
) :
    ShoppingCartInterface,
    OnPromoCodeChecked {
    companion object : SingletonHolder<ShoppingCart, Context>(::ShoppingCart) {
        /**
         * Year-first, 24-hour pattern used for every order date sent in calculate, deliveryCheck
         * and createOrder.
         */
        private const val DATE_TIME_FORMATTER = "yyyy-MM-dd HH:mm:ss"
    }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the collectors started in
     * init or other calculations.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Flow to observe UI promo code [UiPromoCodeResult]
     */
    private val _uiPromoCodeResult = MutableStateFlow<UiPromoCodeResult>(UiPromoCodeResult.Cleared)

    /**
     * Object that keep track of promo code
     */
    private var mPromoCodeChecker = PromoCodeChecker(this)

    override val uiPromoCodeResult: StateFlow<UiPromoCodeResult> = _uiPromoCodeResult

    /**
     * Flow to observe promo codes activation
     */
    private val _specialOffers = MutableStateFlow<List<CartOffer>>(arrayListOf())
    override val specialOffers: StateFlow<List<CartOffer>> = _specialOffers

    /**
     * Date formatter to send date to server
     */
    private val mDateParser = SimpleDateFormat(
        DATE_TIME_FORMATTER,
        ApplicationProvider.appDic.localization.appLocale
    )
    /**
     * Although lazy, this is resolved during construction, because personalGifts reads it in its
     * initializer.
     */
    private val dataLayer: DataLayerInterface by lazy { ApplicationProvider.appDic.dataLayer }

    private val networkLayer: NetworkLayer by lazy { ApplicationProvider.appDic.networkLayer.netInvoker }

    /**
     * Also resolved during construction, since the cart target and discount flows read preferences
     * in their initializers.
     */
    private val prefs: PreferencesManagerInterface by lazy { ApplicationProvider.appDic.prefManager }

    private val _deliveryConditions: MutableStateFlow<DeliveryConditions?> = MutableStateFlow(null)

    /**
     * Exposes the same mutable flow, so a value written from outside also reaches the
     * store-selection collector in init.
     */
    override var deliveryConditions: MutableStateFlow<DeliveryConditions?> = _deliveryConditions

    private val productInCartRepo = ProductInCartRepo(context)

    /**
     * Cost of current cart content
     */
    private val _cartContentCost = MutableStateFlow(BigDecimal.ZERO)
    override val cartContentCost: StateFlow<BigDecimal> = _cartContentCost

    /**
     * Max cutlery count
     */
    private val _maxCutleryFlow = MutableStateFlow(0)
    override val maxCutlery: StateFlow<Int> = _maxCutleryFlow

    /**
     * Current cuttlery count
     */
    private val _currentCutleryFlow = MutableStateFlow(getMinCutlery())
    override val currentCutlery: StateFlow<Int> = _currentCutleryFlow

    /**
     * Active cart target that could be null
     */
    private val _cartTargetFlow =
        MutableStateFlow(CartTarget.decode(prefs.restoreObject(String::class, "CART_TARGET")))
    override val cartTargetFlow: StateFlow<CartTarget?> = _cartTargetFlow

    /**
     * Discount in cart
     */
    private val _discountFlow = MutableStateFlow(prefs.phoneDiscount)
    override val discountFlow: StateFlow<Int> = _discountFlow

    /**
     * Date of order
     */
    override var orderDate: Calendar? = null

    /**
     * State flow with all added to cart products
     */
    override val currentCartContent: StateFlow<List<Product>> =
        productInCartRepo
            .allProductsFlow
            .stateIn(coroutineScope, SharingStarted.Lazily, emptyList())

    /**
     * Count of ordered
     */
    override val orderedCount: StateFlow<Int> =
        productInCartRepo
            .count
            .stateIn(coroutineScope, SharingStarted.Lazily, 0)

    /**
     * Ids of products stopped in the current store; replaced by updateCurrentStopList, extended by
     * addNewStoppedProducts and emptied when the target is set to null.
     */
    override val currentStopList: MutableSet<Long> = mutableSetOf()

    /**
     * Все акционные товары
     */
    override val personalGifts: StateFlow<List<GiftAndProduct>> =
        dataLayer.loadGiftsAndProducts()
            .stateIn(coroutineScope, SharingStarted.Lazily, emptyList())

    /**
     * Number of calculate and delivery-check requests still pending; changed by the synchronized
     * methods below, except clearCart, which sets it straight to zero without posting.
     */
    @Volatile
    private var isDirty: Int = 0

    /**
     * Zero means no calculation or delivery check is pending.
     */
    override fun isDirty(): Int = isDirty

    /**
     * Called once before each calculate request is sent and at the start of each deliveryCheck.
     */
    @Synchronized
    private fun checkDirty() {
        isDirty += 1
    }

    /**
     * Never goes below zero and posts only on the step to zero; with two requests pending the
     * first completion gives 2→1 (no post) and the second 1→0 (post).
     */
    @Synchronized
    internal fun checkClean() {
        if (isDirty != 0) {
            isDirty -= 1
            if (isDirty == 0) {
                NotificationCenter.post(NotificationCenter.shoppingCartUpToDate, null)
            }
        }
    }

    init {
        // Keeps the current cutlery count inside the new range: current 3 with max dropping to 2
        // becomes 2; current 0 with max rising to 4 becomes the minimum 1.
        _maxCutleryFlow.onEach {
            val currentCutought = _currentCutleryFlow.value
            val newMin = getMinCutlery(it)
            when {
                currentCutought > it -> _currentCutleryFlow.value = it
                currentCutought < newMin -> _currentCutleryFlow.value = newMin
            }
        }.launchIn(coroutineScope)
        // An empty cart forces the maximum to 0, which the collector above then uses to pull the
        // current count down to 0.
        orderedCount.onEach {
            if (it == 0) {
                updateFlowValue(_maxCutleryFlow, 0)
            }
        }.launchIn(coroutineScope)
        // For each new conditions value the store is selected, and when a store id is present its
        // stop list is fetched to replace currentStopList and to set the current city's minimum
        // delivery sum.
        _deliveryConditions.onEach {
            val storeId = it?.storeId
            // -1 is passed both when the conditions are null and when they carry no store id.
            dataLayer.selectStore(it?.storeId ?: -1L)
            if (storeId != null) {
                val call = networkLayer.getStoppedProducts(storeId)
                call.addCallback { result ->
                    updateCurrentStopList(result?.toSet() ?: emptySet())
                    val currentCity = AppActivity.currentCity
                    currentCity?.minDeliveryCart = it?.orderMinPrice ?: 0f
                }
            }
        }.launchIn(coroutineScope)
    }

    /**
     * One set of cutlery is the minimum whenever any is allowed; with no allowance the minimum is
     * 0.
     */
    private fun getMinCutlery(max: Int = _maxCutleryFlow.value): Int {
        return if (max > 0) 1 else 0
    }

    /**
     * Passing 0 makes this 0 every time, so manual changes may go down to zero even where the
     * max-change collector raised the count to 1.
     */
    override val minCutlery get() = getMinCutlery(0)

    /**
     * Values outside the range are dropped, not clamped: with max 3 and current 3, a delta of +1
     * gives 4 and nothing changes.
     */
    private fun setCurrentCutlery(newValue: Int) {
        val max = maxCutlery.value
        val min = minCutlery
        if (min <= newValue && newValue <= max) {
            updateFlowValue(_currentCutleryFlow, newValue)
        }
    }

    override fun changeCutleryCount(delta: Int) {
        val currentCutought = _currentCutleryFlow.value
        val newValue = currentCutought + delta
        setCurrentCutlery(newValue)
    }

    override val promoCodeResult get() = mPromoCodeChecker.appliedPromoCodeResult

    /**
     * Each promo action is followed by calculate so the server totals reflect the new code.
     */
    override fun clearPromoCode() {
        mPromoCodeChecker.clearPromoCode()
        calculate()
    }

    override fun checkPromo(code: String) {
        mPromoCodeChecker.checkPromo(code)
        calculate()
    }

    override fun revalidatePromoCode() {
        mPromoCodeChecker.revalidatePromoCode()
        calculate()
    }

    /**
     * Called by PromoCodeChecker; turns its result into the UI state.
     */
    override fun onPromoCodeCleared() {
        _uiPromoCodeResult.value = UiPromoCodeResult.Cleared
    }

    override fun onPromoCodeChecked(showDialog: Boolean, promoCodeCheckResult: PromoCodeCheckResult?) {
        _uiPromoCodeResult.value =
            UiPromoCodeResult.PromoResult(showDialog, promoCodeCheckResult)
    }

    /**
     * Active offers become the selections sent to the server; inactive ones are sent as declined
     * ids below.
     */
    private fun getSelectedProductsInOffers(): List<SelectedCartOffer> {
        return specialOffers.value.filter { it.isActive }.map { it.infoForCalculate() }
    }

    private fun getDeclinedOfferIds(): List<Long> {
        return specialOffers.value.filter { !it.isActive }.map { it.id }
    }

    /**
     * The offer is swapped for a toggled deep copy in a new list, leaving the old instance
     * unchanged; an unknown id does nothing.
     */
    override fun toggleCartOffer(id: Long) {
        val sourceProduct = _specialOffers.value.firstOrNull { it.id == id } ?: return
        val targetProduct = sourceProduct.deepCopy().apply { togglePromo() }
        val newList = _specialOffers.value.mapButReplace(sourceProduct, targetProduct)
        _specialOffers.value = newList.toMutableList()
    }

    override fun updateDiscount() {
        _discountFlow.value = prefs.phoneDiscount
    }

    /**
     * A null target also clears the delivery conditions, which makes the init collector select
     * store -1, and empties the stop list, notifying only if it had entries; the value is
     * persisted for restore at startup.
     */
    override fun setCartTarget(value: CartTarget?) {
        if (value == null) {
            _deliveryConditions.value = null
            //clear stopList
            if (currentStopList.isNotEmpty()) {
                currentStopList.clear()
                NotificationCenter.post(NotificationCenter.stoppedListUpdated, null)
            }
        }
        _cartTargetFlow.value = value
        prefs.storeObject("CART_TARGET", value)
    }

    /**
     * Set equality decides the change, so the same ids in any order cause no notification.
     */
    internal fun updateCurrentStopList(stopList: Set<Long>) {
        if (currentStopList != stopList) {
            currentStopList.clear()
            currentStopList.addAll(stopList)
            NotificationCenter.post(NotificationCenter.stoppedListUpdated, null)
        }
    }

    /**
     * Unlike updateCurrentStopList, adding here posts no notification; null is ignored.
     */
    override fun addNewStoppedProducts(ids: List<Long>?) {
        if (ids == null) {
            return
        } else {
            currentStopList.addAll(ids)
        }
    }

    /**
     * Any active offer containing a stop-listed product is toggled off; the loop runs over a
     * snapshot, so toggling does not disturb it.
     */
    override fun handleStopListed() {
        val activeOffers = specialOffers.value.filter { it.isActive }
        activeOffers.forEach { cartOffer ->
            val offerProductIds = cartOffer.selectedGroups.flatMap { productGroup -> productGroup.productsGroup.map { it.productId } }
            val containsOrderedItem = offerProductIds.intersect(currentStopList)
            if (containsOrderedItem.isNotEmpty()) {
                //Stop-listed items in promo code. Disabling promo code
                toggleCartOffer(cartOffer.id)
            }
        }
    }

    /**
     * Resets target, pending counter, gifts, offers, cost, date and promo code; clearing the
     * target also clears delivery conditions and the stop list.
     */
    override fun clearCart() {
        setCartTarget(null)
        isDirty = 0
        dataLayer.clearGifts()
        updateFlowValue(_specialOffers, arrayListOf())
        updateFlowValue(_cartContentCost, BigDecimal.ZERO)
        orderDate = null
        mPromoCodeChecker.clearPromoCode()
    }

    /**
     * Clears the promo UI state, then on the IO scope sends the cart; with no products and no
     * promo code it only empties the offers and never touches the pending counter.
     */
    override fun calculate() {
        _uiPromoCodeResult.value = UiPromoCodeResult.Cleared
        coroutineScope.launch {
            val products = currentCartContent.value
            if (
                products.isEmpty() &&
                (mPromoCodeChecker.promoCode == null ||
                        mPromoCodeChecker.promoCode?.isEmpty() == true)
            ) {
                updateFlowValue(_specialOffers, arrayListOf())
                return@launch
            }

            val userPhone = dataLayer.getUserPhone()

            val productsArr = ProductForOrder.fromProductList(products)
            val promo = mPromoCodeChecker.promoCode
            val selectedCartOffers = getSelectedProductsInOffers()
            val declinedCartOffers = getDeclinedOfferIds()
            val dateString = orderDate?.let { mDateParser.format(it.time) }
            val responseCall =
                networkLayer.calculate(userPhone, productsArr, promo, selectedCartOffers, declinedCartOffers, dateString)
            // Raised before sending so each completion path can lower it: here on error or on a
            // reply without data, otherwise inside processCalculatedOrder.
            checkDirty()
            networkLayer.invokeCall(responseCall) {
                process(it) { response, error ->
                    if (error != null) {
                        checkClean()
                    }
                    when (error) {
                        is ShoppingCartProcessError -> {
                            processShoppingCartError(error)
                        }
                        else -> response?.let { resp ->
                            if (resp.data == null) {
                                checkClean()
                            }
                            processSuccessData(resp.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends cart product ids, ids of products in active offers and ids of gifts with a positive
     * count in the cart, e.g. [5, 7] + [9] + [12] gives [5, 7, 9, 12]; the counter is lowered once
     * when the reply arrives.
     */
    override fun deliveryCheck(location: Location, orderSum: Float, items: List<Long>) {
        checkDirty()
        val productIds = currentCartContent.value.map { it.id }
        val offerProductIds = getSelectedProductsInOffers().flatMap { it.products.map { prod -> prod.productId } }
        val giftIds = personalGifts.value.filter { (it.gift?.countInCart ?: 0) > 0 }.mapNotNull { it.gift?.id }
        val allItems = productIds + offerProductIds + giftIds
        val dateString = orderDate?.let { mDateParser.format(it.time) }
        val call = networkLayer.deliveryCheck(location, orderSum, allItems, dateString)
        networkLayer.invokeCall(call) {
            process(it) { response, error ->
                checkClean()
                when (error) {
                    is ShoppingCartProcessError -> {
                        processShoppingCartError(error)
                    }
                    else -> response?.let { resp ->
                        processSuccessData(resp.data)
                    }
                }
            }
        }
    }

    /**
     * Sends the order built from the current target and cart and calls onSuccess on the UI thread
     * with the returned order, which may be null; it does not change the pending counter.
     */
    override fun createOrder(
        user: User,
        changeFrom: Int?,
        paymentType: String,
        comment: String,
        onSuccess: (OrderResponse.Order?) -> Unit
    ) {
        val userPhone = user.phone
        val type = prefs.orderType.rawValue
        val delivery = _cartTargetFlow.value as? CartTarget.Delivery
        val address = delivery?.address
        val point = address?.addressDescription
        val location = address?.location
        // Set only for a pickup target; it is also sent as the store id, which stays null for
        // delivery.
        val pickUpStoreId = (_cartTargetFlow.value as? CartTarget.PickUp)?.storeId?.toLong()
        // Works only with a phone and either a pickup store or a delivery target that has an
        // address description and a location. Otherwise it returns without sending anything, and
        // onSuccess is never called.
        if (userPhone == null || pickUpStoreId == null && (address == null || point == null || location == null)) {
            return
        }

        val productsArr = ProductForOrder.fromProductList(currentCartContent.value)

        val city = AppActivity.currentCity
        // Missing user and address fields are sent as empty strings.
        val name = user.name ?: ""
        val street = address?.street ?: ""
        val build = address?.house ?: ""
        val structure = ""
        val porch = address?.entrance
        val flat = address?.apartment ?: ""
        val domCode = address?.floor
        val cutlery = currentCutlery.value
        val dateString = orderDate?.let { mDateParser.format(it.time) }
        val promo = promoCodeResult
        val offerProducts = getSelectedProductsInOffers()
        val declinedOffers = getDeclinedOfferIds()
        val nfc = pickUpStoreId
        val token = prefs.token
        // For pickup the address is an empty string and the location is created from 0.0, 0.0.
        val call = networkLayer.newOrder(
            orderTypeId = type,
            city = city,
            satellite = null,
            phone = userPhone,
            name = name,
            address = point ?: "",
            latLng = location ?: LocationFactory.create(0.0, 0.0),
            street = street,
            house = build,
            building = structure,
            entrance = porch?.toIntOrNull(),
            apartment = flat,
            floor = domCode,
            cutleryQty = cutlery,
            changeFrom = changeFrom,
            paymentType = paymentType,
            items = productsArr,
            deliveryDate = dateString,
            promoCode = promo?.code,
            giftsSelected = offerProducts,
            giftsDeclined = declinedOffers,
            storeId = nfc,
            comment = comment,
            token = token,
            personalGifts = personalGifts.value,
        )
        networkLayer.invokeCall(call) {
            if (it != null) {
                process(it) { response, error ->
                    Dispatching.onUiThread {
                        when (error) {
                            is ShoppingCartProcessError -> {
                                processShoppingCartError(error)
                            }
                            else -> response?.let { resp -> onSuccess(resp.data?.order) }
                        }
                    }
                }
            }
        }

    }

    /**
     * Requests payment data for the order with the payment screen's success URL; onSuccess runs on
     * the UI thread only when data arrived.
     */
    override fun requestOnlinePayment(orderHash: String, onSuccess: (OnlinePaymentData) -> Unit) {
        val call = networkLayer.getOnlinePaymentURL(orderHash, com.telriro.ui.checkoutflow.payment.PaymentOnlineViewModel.SUCCESS_URL)
        networkLayer.invokeCall(call) { response ->
            process(response) { data, error ->
                Dispatching.onUiThread {
                    when (error) {
                        is ShoppingCartProcessError -> {
                            processShoppingCartError(error)
                        }
                        else -> {
                            if (data != null) {
                                onSuccess(data)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches one order by hash; onSuccess runs on the UI thread only for non-null data.
     */
    override fun requestLastOrder(orderHash: String, onSuccess: (Order) -> Unit) {
        val call = networkLayer.getSingleOrder(orderHash)
        networkLayer.invokeCall(call) { response ->
            process(response) { data, error ->
                Dispatching.onUiThread {
                    when (error) {
                        is ShoppingCartProcessError -> {
                            processShoppingCartError(error)
                        }
                        else -> {
                            if (data != null) {
                                onSuccess(data)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The write is posted to the UI thread, so code reading the flow right after this call still
     * sees the old value.
     */
    internal fun <T> updateFlowValue(flow: MutableStateFlow<T>, value: T) {
        Dispatching.onUiThread {
            flow.value = value
        }
    }


    /**
     * Hash of what a calculation changes in the cart: its total and its offers.
     */
    private fun cartHash(): Int = hashValue(_cartContentCost.value, _specialOffers.value)

    /**
     * Posts shoppingCartChanged only when total or offers differ from the hash taken before the
     * calculation applied its updates.
     */
    private fun compareCart(initialHash: Int) {
        // Checked on the UI thread, after the flow writes posted before this call.
        Dispatching.onUiThread {
            if (initialHash != cartHash()) {
                NotificationCenter.post(NotificationCenter.shoppingCartChanged, null)
            }
        }
    }

    /**
     * Every path lowers the pending counter once: for a null order, for an empty item list, or at
     * the end of the runnable.
     */
    private fun processCalculatedOrder(order: OrderCalculated?) {
        if (order == null) {
            checkClean()
            return
        }
        val initialHash = cartHash()
        // Going through the string keeps the printed float digits, so 12.3f becomes 12.3 instead
        // of the binary expansion 12.30000019….
        val fixedTotal = BigDecimal(order.total.toString())

        updateFlowValue(_cartContentCost, fixedTotal)
        updateFlowValue(_maxCutleryFlow, order.maxCutlery ?: 0)

        // Preferences are written only when the server discount differs.
        val discount = order.phoneBonuses.discount
        if (discount != prefs.phoneDiscount) {
            prefs.phoneDiscount = discount
            updateDiscount()
        }

        // Gifts are mapped now but saved only in the runnable, together with the offers.
        val gifts = order.phoneBonuses.personalGifts?.map { ProductGift.fromApi(it) } ?: emptyList()
        mPromoCodeChecker.processPromoForOrder(order)
        // With no items, stored prices and offers are left as they are.
        if (order.items.isEmpty()) {
            compareCart(initialHash)
            checkClean()
            return
        }

        val productsToUpdate = arrayListOf<ProductInCart>()
        dataLayer.getCartContentSingle { cartProducts ->
            cartProducts.forEach { dbCart ->
                val id = dbCart.productId
                // Toppings with a zero count are dropped before matching, so {3: 2, 4: 0} is
                // compared as {3: 2} with the server item's map.
                val toppings = dbCart.toppingWithCountHashMap().filter { it.value > 0 }
                val apiCart = order.items.firstOrNull { it.productId == id && it.toppingsIdsWithCount == toppings }
                if (apiCart != null && apiCart.fullPrice != dbCart.price) {
                    // A zero old price falls back to the original price: priceOld 0 and priceOrig
                    // 250 store 250.
                    val oldPrice = if (apiCart.priceOld == 0f) apiCart.priceOrig else apiCart.priceOld
                    dbCart.price = apiCart.fullPrice
                    dbCart.priceOld = oldPrice
                    productsToUpdate.add(dbCart)
                }
            }
            dataLayer.updateCartContent(productsToUpdate)
        }

        val cartOffers = _specialOffers.value
        // Merge: old offers the server still returns keep their order and are updated, dropped
        // ones disappear, new ones are appended; old [A, B] and server [B, C] give [B', C].
        val mutableMap = order.specialOffers.map { CartOffer.createFromApi(it) }.associateBy { it.id }.toMutableMap()
        val newOffers = mutableListOf<CartOffer>()
        // Iterate over old offers
        cartOffers.forEach {
            val newOffer = mutableMap.remove(it.id)
            if (newOffer != null) {
                val actualOffer = it.updatePromoIfNeeded(newOffer)
                newOffers.add(actualOffer)
            }
        }
        // Add unique offers to list
        newOffers.addAll(mutableMap.values)

        // Products of all offers are loaded first so every offer holds product references before
        // it is published.
        val productIds = newOffers.map { offer -> offer.productIds }.flatten()
        // A changed offer list triggers a recalculation so the server sees the new selections;
        // otherwise a delivery target with address and location and a positive total gets a
        // delivery check, whose synchronous counter increase keeps the count above zero before the
        // final decrement.
        val runnable = {
            dataLayer.updateUserGifts(gifts)
            //new Special Offers if needed
            updateFlowValue(_specialOffers, newOffers.toMutableList())
            compareCart(initialHash)
            if (!CartOffer.compareLists(cartOffers, newOffers)) {
                calculate()
            } else {
                val cartTarget = _cartTargetFlow.value as? CartTarget.Delivery
                val address = cartTarget?.address
                val location = address?.location
                if (address != null && location != null) {
                    if (order.total > 0) {
                        //Delivery
                        val items = currentCartContent.value.map { it.id }
                        deliveryCheck(location, order.total, items)
                    }
                }
            }
            checkClean()
        }
        // The product lookup answers through a callback, so the runnable runs only after the
        // references are set.
        if (productIds.isNotEmpty()) {
            dataLayer.getProductsInIdList(productIds) { list ->
                val map = list?.associateBy { it.id } ?: mapOf()
                newOffers.forEach {
                    it.setProductReferences(map)
                }
                runnable()
            }
        } else {
            runnable()
        }
    }

    /**
     * On the UI thread: stop-list errors add the reported products, a no-delivery error drops an
     * existing target and posts cartTargetNotSuitable, and every error clears the delivery
     * conditions.
     */
    internal fun processShoppingCartError(error: ShoppingCartProcessError) {
        Dispatching.onUiThread {
            when (error) {
                is OrderDeliveryNotAvailable,
                is OrderNotFoundProduct,
                is OrderPickupNotAvailable,
                -> {
                    // Each of the three error types carries its own stoppedProducts; the chain
                    // takes the one matching the actual type.
                    val products = (error as? OrderDeliveryNotAvailable)?.stoppedProducts
                        ?: (error as? OrderNotFoundProduct)?.stoppedProducts
                        ?: (error as? OrderPickupNotAvailable)?.stoppedProducts

                    addNewStoppedProducts(products)
                }
                is OrderNotDelivery -> {
                    val cartTarget = _cartTargetFlow.value
                    if (cartTarget != null) {
                        Dispatching.mainAsync {
                            this.setCartTarget(null)
                            NotificationCenter.post(NotificationCenter.cartTargetNotSuitable, null)
                        }
                    }
                }
                else -> {}
            }
            // Clearing makes the init collector select store -1 and skip the stop-list fetch.
            updateFlowValue(_deliveryConditions, null)
        }
    }

    /**
     * Calculation data goes to processCalculatedOrder, delivery-check data becomes the new
     * conditions, and null clears them.
     */
    internal fun processSuccessData(data: OrderBaseResponse.Data?) {
        when (data) {
            is CalculateResponse.Data -> {
                processCalculatedOrder(data.order)
            }
            is DeliveryCheckResponse.Data -> {
                updateFlowValue(_deliveryConditions, data.delivery)
            }
            null -> updateFlowValue(_deliveryConditions, null)
        }
    }


}
