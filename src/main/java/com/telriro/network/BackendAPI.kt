/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method pairs a path constant from the
 * companion object with query values, path values or a request body taken from its parameters.
 * Most methods return a ListenableFuture, which the Retrofit instance can build only through a
 * matching call adapter. getRecommendations, getPromos and toggleFavorite return a plain Call,
 * which the caller must execute or enqueue. Paths that start with API_LOCALE_CITY carry
 * placeholder segments, and HttpHeadersInterceptor fills those in and adds the session, signature
 * and auth headers before sending.
 */
package com.telriro.network

import com.google.common.util.concurrent.ListenableFuture
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.Address
import com.telriro.network.requestBody.CalculateBody
import com.telriro.network.requestBody.DeliveryCheckRequestBody
import com.telriro.network.requestBody.DeviceIdentityRequest
import com.telriro.network.requestBody.OrderBody
import com.telriro.network.requestBody.PushNotificationBodyRequest
import com.telriro.network.requestBody.UpdateUserRequest
import com.telriro.network.requestBody.UserRegistrationRequest
import com.telriro.network.response.ApplicationInfoResponse
import com.telriro.network.response.CalculateResponse
import com.telriro.network.response.CheckPaymentStatusResponse
import com.telriro.network.response.CheckVersionResponse
import com.telriro.network.response.CitiesResponse
import com.telriro.network.response.CityInfoResponse
import com.telriro.network.response.CountriesResponse
import com.telriro.network.response.DeleteAccountResponse
import com.telriro.network.response.DeliveryAddressesResponse
import com.telriro.network.response.DeliveryCheckResponse
import com.telriro.network.response.DeliveryZoneResponse
import com.telriro.network.response.FavoritesResponse
import com.telriro.network.response.ForwardGeoCodeResponse
import com.telriro.network.response.GatewayMerchantIdResponse
import com.telriro.network.response.GooglePayResponse
import com.telriro.network.response.MenuCategoryDetailsResponse
import com.telriro.network.response.MenuResponse
import com.telriro.network.response.OffersResponse
import com.telriro.network.response.OnlinePaymentURLResponse
import com.telriro.network.response.OrderHistoryResponse
import com.telriro.network.response.OrderResponse
import com.telriro.network.response.OrdersHistoryResponse
import com.telriro.network.response.PromosResponse
import com.telriro.network.response.RecommendationsResponse
import com.telriro.network.response.RegistrationResponse
import com.telriro.network.response.SocialLinksResponse
import com.telriro.network.response.StaticPagesResponse
import com.telriro.network.response.StoppedProductsResponse
import com.telriro.network.response.StoresResponse
import com.telriro.network.response.SuggestGeoCodeResponse
import com.telriro.network.response.TagListResponse
import com.telriro.network.response.ToggleFavoriteResponse
import com.telriro.network.response.UserBonusesResponse
import com.telriro.network.response.UserResponse
import com.telriro.network.response.ValidatePhoneResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path constant begins with "/", so Retrofit resolves it from the host root of the base URL
 * and drops any path the base URL has.
 */
interface BackendAPI {

	@POST(GEO_CODING_FORWARD_REVERSE_ENDPOINT)
	fun geoCodeForward(
			@Query("kind") kind: String,
			@Query("geocode") geocode: String,
			@Query("lang") lang: String
	): ListenableFuture<ForwardGeoCodeResponse>

	/**
	 * Shares its path and ForwardGeoCodeResponse with geoCodeForward. lngLat goes out under the
	 * query name "ll", along with "rspn" and "spn".
	 */
	@GET(GEO_CODING_FORWARD_REVERSE_ENDPOINT)
	fun geoCodeReverse(
			@Query("ll") lngLat: String,
			@Query("rspn") rspn: String,
			@Query("spn") spn: String,
			@Query("geocode") geocode: String,
			@Query("lang") lang: String
	): ListenableFuture<ForwardGeoCodeResponse>

	/**
	 * Takes the same five query parameters as geoCodeReverse but posts them to the suggest path
	 * and parses a SuggestGeoCodeResponse.
	 */
	@POST(GEO_CODING_SUGGEST_ENDPOINT)
	fun geoCodeSuggest(
			@Query("ll") lngLat: String,
			@Query("rspn") rspn: String,
			@Query("spn") spn: String,
			@Query("geocode") geocode: String,
			@Query("lang") lang: String
	): ListenableFuture<SuggestGeoCodeResponse>

	/**
	 * Carries no parameters, so the server can tell which user is meant only from the headers the
	 * interceptor adds, including the bearer token when one is stored.
	 */
	@GET(GET_USER_ENDPOINT)
	fun getUser(): ListenableFuture<UserResponse>

	@POST(UPDATE_USER_ENDPOINT)
	fun updateUser(@Body body: UpdateUserRequest): ListenableFuture<NetBaseResponse>

	/**
	 * Deletion is requested with a parameterless GET, so the account it affects is the one named
	 * by the request headers.
	 */
	@GET(USER_DELETE_ENDPOINT)
	fun deleteAccount(): ListenableFuture<DeleteAccountResponse>

	/**
	 * The whole Address object is sent as the request body.
	 */
	@POST(UPDATE_DELIVERY_ADDRESS_ENDPOINT)
	fun updateDeliveryAddress(@Body updatedAddress: Address): ListenableFuture<NetBaseResponse>

	@GET(API_LOCALE_CITY + CITY_INFO_ENDPOINT)
	fun getCityInfo(
			@Query("latitude") latitude: Double,
			@Query("longitude") longitude: Double
	): ListenableFuture<CityInfoResponse>

	@GET(API_LOCALE_CITY + CITIES_ENDPOINT)
	fun getCities(): ListenableFuture<CitiesResponse>

	@GET(API_LOCALE_CITY + COUNTRIES_ENDPOINT)
	fun getCountries(): ListenableFuture<CountriesResponse>

	@POST(API_LOCALE_CITY + CALCULATE_ENDPOINT)
	fun calculate(@Body calculateBody: CalculateBody): ListenableFuture<CalculateResponse>

	@POST(API_LOCALE_CITY + NEW_ORDER_ENDPOINT)
	fun newOrder(@Body orderBody: OrderBody): ListenableFuture<OrderResponse>

	/**
	 * Uses CITY_SEGMENT_PATH only as the query name "city". This path has no API_LOCALE_CITY
	 * prefix, so the interceptor leaves it alone and the caller must pass the city and language
	 * itself.
	 */
	@GET(APPLICATION_INFO_ENDPOINT)
	fun getApplicationInfo(
			@Query(CITY_SEGMENT_PATH) city: String,
			@Query("lang") locale: String): ListenableFuture<ApplicationInfoResponse>

	@POST(PUSH_PROCESS_ENDPOINT)
	fun processPush(@Body body: PushNotificationBodyRequest): ListenableFuture<NetBaseResponse>

	@POST(API_LOCALE_CITY + REGISTER_NEW_USER_OR_AUTH_ENDPOINT)
	fun registerNewUser(@Body body: UserRegistrationRequest): ListenableFuture<RegistrationResponse>

	@POST(DEVICE_IDENTIFY_ENDPOINT)
	fun identifyDevice(@Body body: DeviceIdentityRequest): ListenableFuture<NetBaseResponse>

	/**
	 * The phone number goes in the query string rather than the body, even though the method is
	 * POST.
	 */
	@POST(API_LOCALE_CITY + VALIDATE_PHONE_ENDPOINT)
	fun validatePhone(@Query("phone") phone: String):
			ListenableFuture<ValidatePhoneResponse>

	/**
	 * Retrofit leaves out a query parameter whose value is null, so a null returnUrl sends no
	 * return_url at all.
	 */
	@POST(API_LOCALE_CITY + REGISTER_TRANSACTION_ENDPOINT)
	fun getOnlinePaymentURL(
			@Query("order_hash") orderHash: String,
			@Query("return_url") returnUrl: String?):
			ListenableFuture<OnlinePaymentURLResponse>

	@POST(API_LOCALE_CITY + CHECK_PAYMENT_STATUS_ENDPOINT)
	fun checkPaymentStatus(@Query("order_hash") orderHash: String):
			ListenableFuture<CheckPaymentStatusResponse>

	@GET(API_LOCALE_CITY + MENU_ENDPOINT)
	fun getMenu(): ListenableFuture<MenuResponse>

	@GET(API_LOCALE_CITY + MENU_CATEGORIES_DETAILS_ENDPOINT)
	fun getMenuCategoryDetails(): ListenableFuture<MenuCategoryDetailsResponse>

	@POST(API_LOCALE_CITY + GET_RECOMMENDATIONS_ENDPOINT)
	fun getRecommendations(
			@Path(LOCALE_SEGMENT_PATH) locale: String,
			@Path(CITY_SEGMENT_PATH) city: String,
			@Query("product_id") productId: Long,
			@Query("quantity") quantity: Int): Call<RecommendationsResponse>

	@GET(API_LOCALE_CITY + SOCIAL_LINKS_ENDPOINT)
	fun getSocialLinks(): ListenableFuture<SocialLinksResponse>

	@GET(API_LOCALE_CITY + PROMOS_ENDPOINT)
	fun getPromos(
			@Path(LOCALE_SEGMENT_PATH) locale: String,
			@Path(CITY_SEGMENT_PATH) city: String): Call<PromosResponse>

	@GET(API_LOCALE_CITY + OFFERS_ENDPOINT)
	fun getSpecialOffers(): ListenableFuture<OffersResponse>

	@POST(API_LOCALE_CITY + DELIVERY_CHECK_ENDPOINT)
	fun deliveryCheck(@Body deliveryCheckRequestBody: DeliveryCheckRequestBody):
			ListenableFuture<DeliveryCheckResponse>

	@GET(API_LOCALE_CITY + GET_ORDERS_ENDPOINT)
	fun getOrdersHistory(): ListenableFuture<OrdersHistoryResponse>

	/**
	 * order_hash is also the query name that checkPaymentStatus, getOnlinePaymentURL,
	 * getGatewayMerchantId and googlePay use to name an order.
	 */
	@GET(API_LOCALE_CITY + GET_ORDER_ENDPOINT)
	fun getSingleOrder(@Query("order_hash") orderHash: String): ListenableFuture<OrderHistoryResponse>

	@GET(API_LOCALE_CITY + USER_BONUSES_ENDPOINT)
	fun getUserBonuses(): ListenableFuture<UserBonusesResponse>

	@GET(API_LOCALE_CITY + DELIVERY_ZONE_ENDPOINT)
	fun getDeliveryZone(): ListenableFuture<DeliveryZoneResponse>

	@GET(API_LOCALE_CITY + GET_FAVORITES_ENDPOINT)
	fun getFavorites(): ListenableFuture<FavoritesResponse>

	@POST(API_LOCALE_CITY + STATIC_PAGE_ENDPOINT)
	fun getStaticPages(@Query("text_id") textId: String):
			ListenableFuture<StaticPagesResponse>

	/**
	 * Returns a Call, so the toggle request is not sent until the caller executes or enqueues it.
	 */
	@GET(API_LOCALE_CITY + TOGGLE_FAVORITE_ENDPOINT)
	fun toggleFavorite(@Query("product_id") productId: Long):
			Call<ToggleFavoriteResponse>

	/**
	 * A null storeId drops store_id from the query. This path has no locale-city prefix.
	 */
	@POST(REQUEST_STOP_LIST)
	fun getStoppedProducts(@Query("store_id") storeId: Long?):
			ListenableFuture<StoppedProductsResponse>

	@GET(CHECK_VERSION_ENDPOINT)
	fun checkVersion(
			@Query("type") osType: String,
			@Query("version") version: String):
			ListenableFuture<CheckVersionResponse>

	@GET(GATEWAY_MERCHANT_ID_ENDPOINT)
	fun getGatewayMerchantId(@Query("order_hash") orderHash: String):
			ListenableFuture<GatewayMerchantIdResponse>

	@GET(API_LOCALE_CITY + GET_DELIVERY_ADDRESSES_ENDPOINT)
	fun getDeliveryAddresses(): ListenableFuture<DeliveryAddressesResponse>

	/**
	 * Both the order hash and the payment token travel in the query string of a POST with no body.
	 */
	@POST(GOOGLE_PAY_ENDPOINT)
	fun googlePay(
			@Query("order_hash") orderHash: String,
			@Query("payment_token") paymentToken: String): ListenableFuture<GooglePayResponse>

	@GET(TAG_GET_LIST_ENDPOINT)
	fun getTagList(): ListenableFuture<TagListResponse>

	@GET(API_LOCALE_CITY + STORES_ENDPOINT)
	fun getStores(): ListenableFuture<StoresResponse>

	/**
	 * Every value is const because Retrofit annotation arguments must be compile-time constants.
	 * API_LOCALE_CITY is a template built from constants and is concatenated with endpoint paths
	 * inside the annotations.
	 */
	companion object {

		// Paths that start with "/api" are used on their own. Every other path here is used only
		// after API_LOCALE_CITY, which supplies the "/api" prefix and the two placeholder
		// segments.
		const val COUNTRIES_ENDPOINT = "/geo/list_country"
		const val APPLICATION_INFO_ENDPOINT = "/api/application/info"
		const val PUSH_PROCESS_ENDPOINT = "/api/push/process"
		const val REGISTER_NEW_USER_OR_AUTH_ENDPOINT = "/user/register_or_auth"
		const val DEVICE_IDENTIFY_ENDPOINT = "/api/device/identify"
		const val VALIDATE_PHONE_ENDPOINT = "/phone/validate"
		const val REGISTER_TRANSACTION_ENDPOINT = "/payment/register_transaction"
		const val CHECK_PAYMENT_STATUS_ENDPOINT = "/payment/check_payment_status"
		const val MENU_ENDPOINT = "/menu/get_list"
		const val MENU_CATEGORIES_DETAILS_ENDPOINT = "/product/get_list"
		const val GET_RECOMMENDATIONS_ENDPOINT = "/product/get_recommendations"
		const val CALCULATE_ENDPOINT = "/order2/calculate"
		const val NEW_ORDER_ENDPOINT = "/order2/create"
		const val GET_USER_ENDPOINT = "/api/user"
		const val USER_DELETE_ENDPOINT = "/api/user/delete"
		const val UPDATE_USER_ENDPOINT = "/api/user/update"
		const val UPDATE_DELIVERY_ADDRESS_ENDPOINT = "/api/user/update_address"
		const val CITIES_ENDPOINT = "/geo/list_city"
		const val CITY_INFO_ENDPOINT = "/geo/city_info"
		const val SOCIAL_LINKS_ENDPOINT = "/setting/social"
		const val PROMOS_ENDPOINT = "/banner/slider"
		const val OFFERS_ENDPOINT = "/stock"
		const val DELIVERY_CHECK_ENDPOINT = "/order2/delivery_check"
		const val GET_ORDERS_ENDPOINT = "/order2/get_orders"
		const val GET_ORDER_ENDPOINT = "/order2/get_order"
		const val USER_BONUSES_ENDPOINT = "/user/get_bonuses"
		const val DELIVERY_ZONE_ENDPOINT = "/geo/delivery_zone"
		const val GET_FAVORITES_ENDPOINT = "/product/get_favorite"
		const val STATIC_PAGE_ENDPOINT = "/static_page/index"
		const val TOGGLE_FAVORITE_ENDPOINT = "/product/toggle_favorite"
		const val REQUEST_STOP_LIST = "/api/store/get_stopped_products"
		const val CHECK_VERSION_ENDPOINT = "/api/setting/check_version"
		const val GATEWAY_MERCHANT_ID_ENDPOINT = "/api/payment/get_gateway_merchant_id"
		const val GOOGLE_PAY_ENDPOINT = "/api/payment/google_pay"
		const val GET_DELIVERY_ADDRESSES_ENDPOINT = "/user/addresses"
		const val GEO_CODING_FORWARD_REVERSE_ENDPOINT = "/api/geo/get_address"
		const val GEO_CODING_SUGGEST_ENDPOINT = "/api/geo/suggest"
		const val TAG_GET_LIST_ENDPOINT = "/api/tag/get_list"
		const val STORES_ENDPOINT = "/store/get_list_city"

		// These names appear inside the API_LOCALE_CITY template, in @Path annotations and in the
		// interceptor's placeholder matching. For example, API_LOCALE_CITY + MENU_ENDPOINT gives
		// "/api/{locale}/{city}/menu/get_list".
		const val LOCALE_SEGMENT_PATH = "locale"
		const val CITY_SEGMENT_PATH = "city"
		// Placeholder segments are replaced by HttpHeadersInterceptor
		const val API_LOCALE_CITY = "/api/{$LOCALE_SEGMENT_PATH}/{$CITY_SEGMENT_PATH}"
	}
}
