/*
 * Wraps a Retrofit backend API as one lazily built singleton and turns its raw futures into the
 * domain values callers need. Most endpoint methods pass a Retrofit ListenableFuture through
 * transform, which maps the response on a two-thread pool and passes failures through unchanged.
 * invokeCall is where results reach the UI side: it checks connectivity, then delivers a Kotlin
 * Result on a single-thread executor through createFutureCallback. That callback converts both
 * backend error bodies and some successful order, calculation and delivery responses into typed
 * ShoppingCartProcessError subclasses using extractShoppingCartError. Gson, the OkHttp client and
 * the Retrofit service are built only on first use.
 */
package com.telriro.network

import android.content.Context
import android.location.Location
import android.text.TextUtils
import com.google.common.base.Function
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.GsonBuilder
import com.telriro.ApplicationProvider
import com.telriro.Configuration
import com.telriro.db.domain.GiftAndProduct
import com.telriro.di.localization.AppCommonLocalization
import com.telriro.network.base.BaseCallback
import com.telriro.network.base.ConnectionError
import com.telriro.network.base.ListenableFutureCallAdapterFactory
import com.telriro.network.base.NetBaseErrorResponse
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.base.NetError
import com.telriro.network.base.OrderDeliveryNotAvailable
import com.telriro.network.base.OrderInsufficientSum
import com.telriro.network.base.OrderNeedPromoCode
import com.telriro.network.base.OrderNotDelivery
import com.telriro.network.base.OrderNotDeliveryUntil
import com.telriro.network.base.OrderNotFoundProduct
import com.telriro.network.base.OrderNotFoundTopping
import com.telriro.network.base.OrderPaymentOrderNotFound
import com.telriro.network.base.OrderPaymentTransactionExist
import com.telriro.network.base.OrderPhonePayCodeInvalid
import com.telriro.network.base.OrderPickupNotAvailable
import com.telriro.network.base.OrderPromoCodeInvalid
import com.telriro.network.base.OrderStoreNotWork
import com.telriro.network.base.ShoppingCartProcessError
import com.telriro.network.base.TtlNotExpiredError
import com.telriro.network.base.WrongSmsCodeError
import com.telriro.network.domain.GatewayMerchantId
import com.telriro.network.domain.OnlinePaymentData
import com.telriro.network.domain.UserInfo
import com.telriro.network.model.Address
import com.telriro.network.model.AddressSuggestion
import com.telriro.network.model.ApplicationInfo
import com.telriro.network.model.CheckVersion
import com.telriro.network.model.City
import com.telriro.network.model.CityInfo
import com.telriro.network.model.Country
import com.telriro.network.model.DeliveryZone
import com.telriro.network.model.MenuCategory
import com.telriro.network.model.Order
import com.telriro.network.model.Product
import com.telriro.network.model.ProductForOrder
import com.telriro.network.model.SelectedCartOffer
import com.telriro.network.model.SocialLinks
import com.telriro.network.model.SpecialOffer
import com.telriro.network.model.StaticPage
import com.telriro.network.model.Store
import com.telriro.network.model.TagExt
import com.telriro.network.model.User
import com.telriro.network.model.UserBonuses
import com.telriro.network.model.promoContructor.ProductInAction
import com.telriro.network.requestBody.CalculateBody
import com.telriro.network.requestBody.DeliveryCheckRequestBody
import com.telriro.network.requestBody.DeviceIdentityRequest
import com.telriro.network.requestBody.OrderBody
import com.telriro.network.requestBody.PushNotificationBodyRequest
import com.telriro.network.requestBody.SelfCateringCheckRequestBody
import com.telriro.network.requestBody.UpdateUserRequest
import com.telriro.network.requestBody.UserRegistrationRequest
import com.telriro.network.response.CalculateResponse
import com.telriro.network.response.CheckPromoPhoneResponse
import com.telriro.network.response.DeliveryCheckResponse
import com.telriro.network.response.DeliveryZoneResponse
import com.telriro.network.response.OffersResponse
import com.telriro.network.response.OrderBaseResponse
import com.telriro.network.response.OrderResponse
import com.telriro.network.response.SelfCateringCheckResponse
import com.telriro.network.response.ToggleFavoriteResponse
import com.telriro.network.response.ValidatePhoneResponse
import com.telriro.ui.checkoutflow.payment.PaymentStatus
import com.telriro.util.Logger
import com.telriro.util.SingletonHolder
import java.text.SimpleDateFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkLayerImpl(applicationContext: Context): NetworkLayer {

    /**
     * Instances come from the SingletonHolder companion, which passes the Context to the
     * constructor reference.
     */
    companion object : SingletonHolder<NetworkLayerImpl, Context>(::NetworkLayerImpl) {

        /**
         * Timeouts are in seconds; TIMEOUT_WRITE works out to 2 * 60 = 120 seconds.
         */
        private const val TIMEOUT_CONNECT = 10L
        private const val TIMEOUT_READ = 60L
        private const val TIMEOUT_WRITE = 2 * TIMEOUT_READ
    }

    /**
     * Resolved lazily so the application dependency container is read only at the first network
     * call, not when the singleton is built.
     */
    private val dic by lazy { ApplicationProvider.appDic }

    /**
     * A getter, not a stored value, so every check reads the token currently held in preferences,
     * including one saved after login.
     */
    private val token
        get() = dic.prefManager.token

    /**
     * A single thread runs every invokeCall callback, so callbacks delivered through it never run
     * at the same time and keep the order in which their futures complete.
     */
    private val processingExecutor: ExecutorService = Executors.newFixedThreadPool(1)

    /** Executor for transforming responses */
    private val computationExecutor = Executors.newFixedThreadPool(2)

    /** Gson with custom serializers for request bodies and deserializers for some responses */
    private val gson by lazy {
        GsonBuilder()
            .setLenient()
            .registerTypeAdapter(CalculateBody::class.java, CalculateBody.Serializer())
            .registerTypeAdapter(OrderBody::class.java, OrderBody.Serializer())
            .registerTypeAdapter(DeliveryCheckRequestBody::class.java, DeliveryCheckRequestBody.Serializer())
            .registerTypeAdapter(SelfCateringCheckRequestBody::class.java, SelfCateringCheckRequestBody.Serializer())
            .registerTypeAdapter(ProductForOrder::class.java, ProductForOrder.Serializer())
            .registerTypeAdapter(ProductInAction::class.java, ProductInAction.Serializer())
            .registerTypeAdapter(UpdateUserRequest::class.java, UpdateUserRequest.Serializer())
            .registerTypeAdapter(DeviceIdentityRequest::class.java, DeviceIdentityRequest.Serializer())
            .registerTypeAdapter(SelectedCartOffer::class.java, SelectedCartOffer.Serializer())
            .registerTypeAdapter(ValidatePhoneResponse::class.java, ValidatePhoneResponse.Deserializer())
            .registerTypeAdapter(CheckPromoPhoneResponse::class.java, CheckPromoPhoneResponse.Deserializer())
            .registerTypeAdapter(OffersResponse::class.java, OffersResponse.Deserializer())
            .registerTypeAdapter(DeliveryZoneResponse::class.java, DeliveryZoneResponse.Deserializer())
            .create()
    }

    /**
     * Built on first access together with gson and httpClient. Converters and call adapters must
     * be registered here so that BackendAPI methods can return ListenableFuture values parsed by
     * the custom Gson.
     */
    private val retrofit: BackendAPI by lazy {
        Retrofit.Builder()
            .baseUrl(Configuration.serverUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ListenableFutureCallAdapterFactory.create())
            .client(httpClient)
            .build()
            .create(BackendAPI::class.java)

    }

    /**
     * OkHttp runs application interceptors in the order they are added, so HttpHeadersInterceptor
     * sees each request before MockClientInterceptor does.
     */
    private val httpClient: OkHttpClient by lazy {

        val bld = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)

        bld.addInterceptor(HttpHeadersInterceptor())

        // MockClientInterceptor is installed only when Configuration.isDebug is true; release
        // clients have just the headers interceptor.
        if (Configuration.isDebug) {
            bld.addInterceptor(MockClientInterceptor())
        }

        bld.build()
    }

    /**
     * Evaluated again on each access, so guards in this class use the connectivity state at the
     * moment of the call.
     */
    private val isConnected: Boolean
        get() = dic.networkLayer.connectionStateMonitor.isNetworkAvailable()

    /**
     * Our main access for the retrofit calls!
     *
     * @param call    - retrofit call object
     * @param callback - receives the result, or [ConnectionError] when offline
     * @param R       - response type
     */
    override fun <R> invokeCall(call: ListenableFuture<R>?, callback: ((Result<R>) -> Unit)?) {
        // When connected but call or callback is null, nothing is registered and the callback is
        // never invoked.
        if (isConnected) {
            if (call != null && callback != null) {
                Futures.addCallback(call, createFutureCallback(callback), processingExecutor)
            }
        }
        else {
            // Offline failures are delivered at once on the caller's thread, not on
            // processingExecutor. The call future is left untouched.
            callback?.invoke(Result.failure(ConnectionError))
        }
    }

    //region User

    override fun deleteAccount(): ListenableFuture<Boolean?> {
        // Each transform lambda receives a nullable response, so a null body becomes a null result
        // instead of an exception. A failed source future skips the lambda and fails the returned
        // future.
        return transform(retrofit.deleteAccount()) { it?.success }
    }

    override fun validatePhone(phoneNumber: String): ListenableFuture<Int?> {
        return transform(retrofit.validatePhone(phoneNumber)) { it?.ttl }
    }

    override fun registerOrAuthUser(phoneNumber: String, smsValidationCode: String): ListenableFuture<UserInfo> {

        val call = retrofit.registerNewUser(UserRegistrationRequest(phoneNumber, smsValidationCode))
        // A UserInfo is always built, even when the response is null; then both token and user are
        // null.
        return transform(call) { UserInfo(it?.token, it?.user) }
    }

    override fun getUser(): ListenableFuture<User?> {
        return transform(retrofit.getUser()) { it?.user }
    }

    override fun updateUser(user: User?) {
        // Does nothing unless the device is online, a non-empty token is stored and a user is
        // given.
        if (isConnected && !TextUtils.isEmpty(token) && user != null) {
            val updateUserRequest = UpdateUserRequest(user)

            retrofit.updateUser(updateUserRequest)
        }
    }

    override fun getUserBonuses(): ListenableFuture<UserBonuses?> {
        return transform(retrofit.getUserBonuses()) { it?.userBonuses }
    }

    //endregion

    //region Orders

    override fun getOrdersHistory(): ListenableFuture<List<Order>?> {
        return transform(retrofit.getOrdersHistory()) { it?.orders }
    }

    override fun newOrder(orderTypeId: Int?, city: City?, satellite: String?, phone: String, name: String, address: String,
                          latLng: Location, street: String, house: String, building: String,
                          entrance: Int?, apartment: String, floor: Int?, cutleryQty: Int?, changeFrom: Int?,
                          paymentType: String, items: List<ProductForOrder>, deliveryDate: String?,
                          promoCode: String?, giftsSelected: List<SelectedCartOffer>?, giftsDeclined: List<Long>?,
                          storeId: Long?, comment: String, token: String?, personalGifts: List<GiftAndProduct>): ListenableFuture<OrderResponse> {
        // A null city falls back to City.getDefault(), whose name is used below when no satellite
        // is given.
        val orderCity = city ?: City.getDefault()

        // Keeps only entries whose gift is non-null and has countInCart above zero. For example,
        // gifts with counts 2 and 0 yield one PersonalGift with count 2.
        val personalGiftRequests = personalGifts.mapNotNull {productAndGift ->
            productAndGift.gift?.let {gift ->
                if (gift.countInCart > 0) {
                    OrderBody.PersonalGift(gift.id, gift.countInCart)
                }
                else {
                    null
                }
            }
        }

        // Each product is copied with its zero-quantity toppings removed. A null topping list
        // stays null, and product quantities are not checked.
        val filteredProducts = items.map { product ->
            ProductForOrder(product.productId, product.qty,
                    product.toppings?.filter { topping -> topping.qty > 0 })
        }

        // For the location name, a null or empty satellite means the order city's name is sent;
        // otherwise the satellite string is sent as is.
        val body = OrderBody(phone, name, address, latLng, street, house, building, entrance,
                apartment, floor, cutleryQty, changeFrom, paymentType, filteredProducts,
                promoCode, giftsSelected, giftsDeclined, if (TextUtils.isEmpty(satellite))
                orderCity.cityName else satellite!!, comment, deliveryDate, storeId,
                personalGiftRequests)

        // Returned without transform, so the result is the raw OrderResponse that
        // createFutureCallback inspects for cart error codes when it goes through invokeCall.
        return retrofit.newOrder(body)
    }

    override fun getSingleOrder(orderHash: String): ListenableFuture<Order?> {
        return transform(retrofit.getSingleOrder(orderHash)) {
            // processCutleryToppingsAndHash runs on the computation thread before the order
            // reaches the caller. A null order skips it.
            it?.order?.apply {
                processCutleryToppingsAndHash()
            }
        }
    }

    //endregion

    //region Payment

    override fun getOnlinePaymentURL(orderHash: String, returnUrl: String?): ListenableFuture<OnlinePaymentData?> {
        return transform(retrofit.getOnlinePaymentURL(orderHash, returnUrl)) {
            // Both a null response and one without a URL map to OnlinePaymentData.failed(), so
            // callers get a value either way instead of null.
            if (it != null && it.hasUrl) {
                OnlinePaymentData(it.url!!, orderHash)
            }
            else {
                OnlinePaymentData.failed()
            }
        }
    }

    override fun checkPaymentStatus(orderHash: String): ListenableFuture<PaymentStatus?> {
        return transform(retrofit.checkPaymentStatus(orderHash)) { it?.getStatus() }
    }

    override fun getGatewayMerchantId(orderHash: String): ListenableFuture<GatewayMerchantId?> {
        return transform(retrofit.getGatewayMerchantId(orderHash)) { it?.gatewayMerchantId }
    }

    override fun googlePay(orderHash: String, paymentToken: String): ListenableFuture<Boolean?> {
        return transform(retrofit.googlePay(orderHash, paymentToken)) { it?.isComplete }
    }

    //endregion

    //region Cities

    override fun getCities(): ListenableFuture<List<City>?> {
        return transform(retrofit.getCities()) { it?.cities }
    }

    override fun getCityInfo(city: City?): ListenableFuture<CityInfo?>? {
        val cityOrDefault = city ?: City.getDefault()

        // Returns null, not a future, when the chosen city lacks a latitude or longitude. No
        // request is made then.
        return cityOrDefault.lat?.let { lat ->
            cityOrDefault.lon?.let { lon ->
                transform(retrofit.getCityInfo(lat, lon)) { it?.getCityInfoData() }
            }
        }
    }

    //endregion

    //region Menu & Products

    override fun getMenu(): ListenableFuture<List<MenuCategory>?> {
        return transform(retrofit.getMenu()) { it?.menuCategoriesList }
    }

    override fun getProducts(): ListenableFuture<List<Product>?> {
        return transform(retrofit.getMenuCategoryDetails()) { it?.products }
    }

    override fun getFavorites(): ListenableFuture<List<Long>?> {
        return transform(retrofit.getFavorites()) { it?.productIds }
    }

    override fun toggleFavorite(productId: Long) {
        // Offline toggles are dropped silently, with no callback and no queued retry.
        if (!isConnected) {
            return
        }

        // Unlike the other endpoints, this uses Retrofit's enqueue with BaseCallback, and the
        // response is only logged. Nothing is returned to the caller.
        retrofit.toggleFavorite(productId).enqueue(object : BaseCallback<ToggleFavoriteResponse>() {
            override fun processData(data: ToggleFavoriteResponse?) {
                Logger.d(message = "toggleFavorite retrofit response isSuccessful. product $productId is now starred=${data?.isStarred}")
            }
        })
    }

    override fun getTagList(): ListenableFuture<List<TagExt>?> {
        return transform(retrofit.getTagList()) { it?.tags }
    }

    override fun getStoppedProducts(storeId: Long): ListenableFuture<List<Long>?> {
        return transform(retrofit.getStoppedProducts(storeId)) { it?.stoppedProducts }
    }

    //endregion

    //region Misc

    override fun getCountries(): ListenableFuture<List<Country>?> {
        return transform(retrofit.getCountries()) { it?.countries }
    }

    override fun getDeliveryAddresses(): ListenableFuture<List<Address>?> {
        return transform(retrofit.getDeliveryAddresses()) { it?.addresses }
    }

    override fun updateDeliveryAddress(address: Address?) {
        if (isConnected && address != null) {
            // Only attempted when online, given an address and holding a non-empty token;
            // otherwise it returns without effect.
            if (!TextUtils.isEmpty(token)) {
                retrofit.updateDeliveryAddress(address)
            }
        }
    }

    override fun getDeliveryZone(): ListenableFuture<List<DeliveryZone>?> {
        return transform(retrofit.getDeliveryZone()) { it?.zones }
    }

    override fun suggestGeoCode(city: City?, requestText: String): ListenableFuture<List<AddressSuggestion>?> {
        // The proximity string is longitude first, then latitude. Missing city coordinates fall
        // back to the fixed numbers in the template, one per axis.
        val response = retrofit.geoCodeSuggest((city ?: City.getDefault()).run {
            "${lon ?: 30.31}, ${lat ?: 59.93}" },
            "1", "3, 1.5", requestText, dic.localization.appApiLanguage)

        return transform(response) { it?.addressSuggestions }
    }

    override fun forwardGeoCode(requestText: String): ListenableFuture<AddressSuggestion?> {
        return transform(retrofit.geoCodeForward("house", requestText,
            dic.localization.appApiLanguage)) { it?.address }
    }

    override fun reverseGeoCode(coordinates: Location): ListenableFuture<AddressSuggestion?> {
        // Both the query and the proximity argument get this same longitude-first string.
        val coordinate = "${coordinates.longitude}, ${coordinates.latitude}" // lon, lat order
        return transform(retrofit.geoCodeReverse(coordinate, "1", "3, 1.5",
                coordinate, dic.localization.appApiLanguage)) { it?.address }
    }

    override fun getSpecialOffers(): ListenableFuture<List<SpecialOffer>?> {
        return transform(retrofit.getSpecialOffers()) { it?.offers }
    }

    override fun getStaticPage(textId: String): ListenableFuture<List<StaticPage>?> {
        return transform(retrofit.getStaticPages(textId)) { it?.pages }
    }

    override fun getSocialLinks(): ListenableFuture<SocialLinks?> {
        return transform(retrofit.getSocialLinks()) { it?.socialLinks }
    }

    override fun getStores(): ListenableFuture<List<Store>?> {
        return transform(retrofit.getStores()) { it?.stores }
    }

    override fun getApplicationInfo(city: City?): ListenableFuture<ApplicationInfo?> {
        // The application info request is keyed by the city's textId and uses the default city
        // when none is given.
        val cityId = (city ?: City.getDefault()).textId

        return transform(retrofit.getApplicationInfo(cityId,
                dic.localization.appApiLanguage)) { it?.getAppInfo() }
    }

    override fun checkVersion(type: String, version: String): ListenableFuture<CheckVersion?> {
        return transform(retrofit.checkVersion(type, version)) { it?.checkVersion }
    }

    //endregion

    //region Push Notifications

    override fun identifyDevice(deviceToken: String, pushToken: String?): ListenableFuture<Unit> {
        // The response body is discarded; the future only signals completion or failure.
        return transform(retrofit.identifyDevice(DeviceIdentityRequest(deviceToken,
            dic.localization.appApiLanguage, pushToken))) {}
    }

    override fun processPushNotification(pushId: String) {
        // Offline requests are skipped without any callback.
        if (!isConnected) {
            return
        }
        retrofit.processPush(PushNotificationBodyRequest(pushId))
    }

    //endregion

    //region Calculated Data

    override fun calculate(phoneNumber: String?, items: List<ProductForOrder>,
                           promoCode: String?, giftsSelected: List<SelectedCartOffer>?,
                           giftsDeclined: List<Long>?, deliveryDate: String?): ListenableFuture<CalculateResponse> {

        // Topping filtering matches newOrder, so a calculation and the order built from the same
        // cart send the same product list.
        val filteredProducts = items.map { product ->
            ProductForOrder(product.productId, product.qty,
                product.toppings?.filter { topping -> topping.qty > 0 })
        }

        // Returned untransformed so that createFutureCallback can detect cart error codes inside a
        // successful CalculateResponse.
        return retrofit.calculate(CalculateBody(phoneNumber, filteredProducts,
                promoCode, giftsSelected, giftsDeclined, deliveryDate))
    }

    override fun deliveryCheck(latLng: Location, orderSum: Float, items: List<Long>, deliveryDate: String?): ListenableFuture<DeliveryCheckResponse> {
        // Whole sums are sent without a fraction: 450.0 becomes "450", while 450.5 stays "450.5".
        val formattedOrderSum =
                if (orderSum % 1 == 0f) orderSum.toInt().toString() else orderSum.toString()

        return retrofit.deliveryCheck(DeliveryCheckRequestBody(latLng, items, formattedOrderSum, deliveryDate))
    }

    //endregion

    //region Utils

    private fun <I, O> transform(source: ListenableFuture<I>, transform: (I?) -> O): ListenableFuture<O> {
        // Guava's Futures.transform runs the lambda on computationExecutor. If the lambda throws,
        // the returned future fails with that exception.
        return Futures.transform(source, Function<I, O> { transform(it) }, computationExecutor)
    }

    //endregion

    private fun <R> createFutureCallback(callback: ((Result<R>) -> Unit)?): FutureCallback<R> {
        return object : FutureCallback<R> {
            override fun onSuccess(result: R) {
                Logger.d(this.javaClass.toString(), "$result")

                // Only these four response types are checked for embedded error codes; every other
                // success is delivered unchanged.
                if (when (result) {
                    is CalculateResponse -> true
                    is DeliveryCheckResponse -> true
                    is OrderResponse -> true
                    is SelfCateringCheckResponse -> true
                    else -> false}) {

                    // A type among the four that is not an OrderBaseResponse casts to null, so it
                    // is delivered as a success. When an error is found, the return leaves
                    // onSuccess, so the callback runs exactly once, with the failure.
                    extractShoppingCartError(result as? OrderBaseResponse<*>)?.let {
                        callback?.invoke(Result.failure(it))
                        return
                    }
                }

                callback?.invoke(Result.success(result))
            }

            /**
             * Starts from the raw throwable and replaces it only when a NetError carries a
             * recognised error body.
             */
            override fun onFailure(t: Throwable) {
                var error = t

                try {

                    if (t is NetError) {

                        t.baseError?.let { responseError ->
                            when (responseError::class) {
                                CalculateResponse::class,
                                DeliveryCheckResponse::class,
                                OrderResponse::class,
                                SelfCateringCheckResponse::class -> {
                                    // If the body has no recognised cart code, error stays the
                                    // original NetError.
                                    prepareShoppingCartErrorResponse(responseError)?.let {
                                        error = it
                                    }
                                }

                                ValidatePhoneResponse::class -> {
                                    // The ttl from the body, possibly null, is kept so the UI can
                                    // tell how long to wait before requesting another code.
                                    error = TtlNotExpiredError((responseError as? ValidatePhoneResponse)?.ttl, responseError)
                                }

                                NetBaseErrorResponse::class -> {
                                    // A generic error body is first checked for the wrong-SMS-code
                                    // value, and only otherwise for cart error codes.
                                    if ((responseError as NetBaseErrorResponse).code == WrongSmsCodeError.ErrorCode.rawValue) {
                                        error = WrongSmsCodeError(responseError)

                                    } else {
                                        prepareShoppingCartErrorResponse(responseError)?.let {
                                            error = it
                                        }
                                    }
                                }

                                else -> {
                                    // do nothing
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Any exception during mapping, such as a failure inside
                    // extractShoppingCartError, is logged, and the callback still runs below with
                    // the error as it stood.
                    Logger.recordException(Exception("Weird error?", e))
                }

                callback?.invoke(Result.failure(error))
            }

            /**
             * Copies the error body into a fresh OrderBaseResponse so that
             * extractShoppingCartError can read the same fields as for a successful response. The
             * payload becomes an empty map for bodies that are not NetBaseErrorResponse, and data
             * is null unless the body is an OrderBaseResponse.
             */
            private fun prepareShoppingCartErrorResponse(baseError: NetBaseResponse): ShoppingCartProcessError? {
                return OrderBaseResponse<OrderBaseResponse.Data>().run {
                    rawPayload = (baseError as? NetBaseErrorResponse)?.payload ?: emptyMap()
                    code = baseError.code
                    data = (baseError as? OrderBaseResponse<OrderBaseResponse.Data>)?.data
                    extractShoppingCartError(this)
                }
            }
        }
    }

    /**
     * Maps a response's code to a typed cart error, or returns null when the body or code is
     * missing or the code is not one of those listed. That null is what lets callers treat the
     * response as a success.
     */
    private fun extractShoppingCartError(errorBody: OrderBaseResponse<*>?): ShoppingCartProcessError? {
        errorBody ?: return null

        val code = errorBody.code ?: return null
        // Read once, before the code is matched, and passed to the error types that report which
        // products are stopped.
        val stoppedProducts = errorBody.getStoppedProducts()

        // delivery rejected, look for the details of the reason
        if (code == ShoppingCartProcessError.ErrorCode.ORDER_NOT_DELIVERY.rawValue) {

            // by minimum delivery sum
            errorBody.errorOrderMin?.let {
                // The minimum-sum detail wins over openTime when both are present.
                return OrderInsufficientSum(it)
            }

            // opening hold
            errorBody.openTime?.let { openTime ->
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppCommonLocalization.appLocale).parse(openTime)?.let { date ->
                    return OrderNotDeliveryUntil(date)
                }
            }

            // a simple ORDER_NOT_DELIVERY error without details
            return OrderNotDelivery
        }

        return when (code) {
            ShoppingCartProcessError.ErrorCode.ORDER_STORE_NOT_WORK.rawValue -> {
                OrderStoreNotWork
            }

            ShoppingCartProcessError.ErrorCode.ORDER_NOT_FOUND_PRODUCT.rawValue -> {
                OrderNotFoundProduct(stoppedProducts)
            }

            ShoppingCartProcessError.ErrorCode.ORDER_NOT_FOUND_TOPPING.rawValue -> {
                OrderNotFoundTopping
            }

            ShoppingCartProcessError.ErrorCode.ORDER_PAYMENT_ORDER_NOT_FOUND.rawValue -> {
                OrderPaymentOrderNotFound
            }

            // Both the existing-transaction code and the registration-error code yield the same
            // OrderPaymentTransactionExist.
            ShoppingCartProcessError.ErrorCode.ORDER_PAYMENT_TRANSACTION_EXIST.rawValue,
            ShoppingCartProcessError.ErrorCode.ORDER_PAYMENT_TRANSACTION_REGISTER_ERROR.rawValue -> {
                OrderPaymentTransactionExist
            }

            ShoppingCartProcessError.ErrorCode.ORDER_PICKUP_NOT_AVAILABLE.rawValue -> {
                OrderPickupNotAvailable(stoppedProducts)
            }

            ShoppingCartProcessError.ErrorCode.ORDER_DELIVERY_NOT_AVAILABLE.rawValue -> {

                // A delivery-not-available code with a null or empty stopped list is reported as
                // plain OrderNotDelivery.
                if (!stoppedProducts.isNullOrEmpty()) {
                    OrderDeliveryNotAvailable(stoppedProducts)
                }
                else {

                    // no stopped products listed
                    OrderNotDelivery
                }
            }

            ShoppingCartProcessError.ErrorCode.ORDER_NEED_PROMO_CODE.rawValue -> {
                OrderNeedPromoCode(stoppedProducts)
            }

            ShoppingCartProcessError.ErrorCode.ORDER_PHONE_PAY_CODE_INVALID.rawValue -> {
                OrderPhonePayCodeInvalid
            }

            ShoppingCartProcessError.ErrorCode.ORDER_PROMO_CODE_INVALID.rawValue -> {
                OrderPromoCodeInvalid
            }

            else -> {
                // Codes not listed here do not count as cart errors; the caller keeps a success as
                // a success or keeps the original failure.
                null
            }
        }
    }
}
