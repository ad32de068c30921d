/*
 * Declares the app's server API as one interface. Most calls return a Guava ListenableFuture that
 * callers hand to invokeCall, which reports a Result to a callback. The calls returning Unit give
 * callers no completion or error signal. Many futures carry nullable value types, so callers must
 * handle a null value even when the call succeeds.
 */
package com.telriro.network

import android.location.Location
import com.google.common.util.concurrent.ListenableFuture
import com.telriro.db.domain.GiftAndProduct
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
import com.telriro.network.response.CalculateResponse
import com.telriro.network.response.DeliveryCheckResponse
import com.telriro.network.response.OrderResponse
import com.telriro.ui.checkoutflow.payment.PaymentStatus

interface NetworkLayer {
    /**
     * Returns Unit, like updateUser, toggleFavorite and updateDeliveryAddress, so there is no
     * future to attach a callback to.
     */
    fun processPushNotification(pushId: String)

    fun identifyDevice(deviceToken: String, pushToken: String?): ListenableFuture<Unit>

    fun validatePhone(phoneNumber: String): ListenableFuture<Int?>

    /**
     * The future's value type is non-null here, so a success always carries a UserInfo.
     */
    fun registerOrAuthUser(phoneNumber: String, smsValidationCode: String): ListenableFuture<UserInfo>

    fun updateUser(user: User?)

    fun getUser(): ListenableFuture<User?>

    fun getUserBonuses(): ListenableFuture<UserBonuses?>

    /**
     * Only this method returns a nullable future, so a caller must allow for getting no call at
     * all; invokeCall accepts a null call.
     */
    fun getCityInfo(city: City?): ListenableFuture<CityInfo?>?

    fun getApplicationInfo(city: City?): ListenableFuture<ApplicationInfo?>

    fun checkVersion(type: String, version: String): ListenableFuture<CheckVersion?>

    fun getCountries(): ListenableFuture<List<Country>?>

    fun getCities(): ListenableFuture<List<City>?>

    fun getMenu(): ListenableFuture<List<MenuCategory>?>

    fun getSpecialOffers(): ListenableFuture<List<SpecialOffer>?>

    fun getStores(): ListenableFuture<List<Store>?>

    fun getProducts(): ListenableFuture<List<Product>?>

    fun getFavorites(): ListenableFuture<List<Long>?>

    fun toggleFavorite(productId: Long)

    fun getDeliveryAddresses(): ListenableFuture<List<Address>?>

    fun updateDeliveryAddress(address: Address?)
    
    /**
     * The point is passed as an Android Location, items as Long ids, and deliveryDate is a
     * nullable String whose format this interface does not fix.
     */
    fun deliveryCheck(latLng: Location, orderSum: Float, items: List<Long>, deliveryDate: String?): ListenableFuture<DeliveryCheckResponse>

    fun getStoppedProducts(storeId: Long): ListenableFuture<List<Long>?>

    fun getDeliveryZone(): ListenableFuture<List<DeliveryZone>?>

    fun getSocialLinks(): ListenableFuture<SocialLinks?>

    /**
     * Promo code, gift choices and delivery date are all optional. Like deliveryCheck, newOrder
     * and registerOrAuthUser, it declares a non-null response type.
     */
    fun calculate(
        phoneNumber: String?,
        items: List<ProductForOrder>,
        promoCode: String?,
        giftsSelected: List<SelectedCartOffer>?,
        giftsDeclined: List<Long>?,
        deliveryDate: String?
    ): ListenableFuture<CalculateResponse>

    /**
     * Reverse and forward geocoding each yield at most one suggestion. suggestGeoCode returns a
     * list and is the only one of the three that takes a city.
     */
    fun reverseGeoCode(coordinates: Location): ListenableFuture<AddressSuggestion?>

    fun suggestGeoCode(city: City?, requestText: String): ListenableFuture<List<AddressSuggestion>?>

    fun forwardGeoCode(requestText: String): ListenableFuture<AddressSuggestion?>

    /**
     * The payment calls are keyed by the same orderHash string that getSingleOrder takes.
     */
    fun getOnlinePaymentURL(orderHash: String, returnUrl: String?): ListenableFuture<OnlinePaymentData?>

    fun getGatewayMerchantId(orderHash: String): ListenableFuture<GatewayMerchantId?>

    fun googlePay(orderHash: String, paymentToken: String): ListenableFuture<Boolean?>

    fun checkPaymentStatus(orderHash: String): ListenableFuture<PaymentStatus?>

    /**
     * Takes 25 positional parameters, with runs of adjacent Strings such as phone, name, address
     * and street, house, building. Swapped arguments at a call site still compile, so named
     * arguments are the way to avoid silent swaps.
     */
    fun newOrder(
        orderTypeId: Int?,
        city: City?,
        satellite: String?,
        phone: String,
        name: String,
        address: String,
        latLng: Location,
        street: String,
        house: String,
        building: String,
        entrance: Int?,
        apartment: String,
        floor: Int?,
        cutleryQty: Int?,
        changeFrom: Int?,
        paymentType: String,
        items: List<ProductForOrder>,
        deliveryDate: String?,
        promoCode: String?,
        giftsSelected: List<SelectedCartOffer>?,
        giftsDeclined: List<Long>?,
        storeId: Long?,
        comment: String,
        token: String?,
        personalGifts: List<GiftAndProduct>
    ): ListenableFuture<OrderResponse>

    fun getOrdersHistory(): ListenableFuture<List<Order>?>

    fun getSingleOrder(orderHash: String): ListenableFuture<Order?>

    fun getStaticPage(textId: String): ListenableFuture<List<StaticPage>?>

    fun getTagList(): ListenableFuture<List<TagExt>?>

    /**
     * The callback receives the Result. process() treats a null Result as a success whose value is
     * null.
     */
    fun <R> invokeCall(call: ListenableFuture<R>?, callback: ((Result<R>) -> Unit)?)

    /**
     * The Boolean is nullable, so a successful call may still carry no true or false answer.
     */
    fun deleteAccount(): ListenableFuture<Boolean?>
}
