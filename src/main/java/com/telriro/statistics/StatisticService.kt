/*
 * Turns app statistics events into reports for Firebase Analytics and Yandex Metrica. Callers pass
 * a StatisticsEvent to report, or to safeReport through the companion singleton. report launches a
 * main-scope coroutine that maps the event first through firebaseReport and then through
 * yandexMetricaReport. Each mapper returns a named event or null, and report logs every non-null
 * result as a plain event. Most Yandex commerce events are instead sent from inside the mapper
 * with reportECommerce, which then returns null. Both mappers read isAppAlreadyOpened, so the
 * order of the two calls matters.
 */
package com.telriro.statistics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telriro.ApplicationProvider
import com.telriro.db.SakuraDatabase
import com.telriro.network.model.Order
import com.telriro.network.model.Product
import com.telriro.ui.AppActivity
import com.telriro.util.Logger
import com.telriro.util.SingletonHolder
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommerceOrder
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct
import com.yandex.metrica.ecommerce.ECommerceReferrer
import com.yandex.metrica.ecommerce.ECommerceScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Currency

/**
 * Built only through the companion SingletonHolder with a Context, which getProductFromDb uses to
 * open the database.
 */
class StatisticService private constructor(private val context: Context) {

    companion object : SingletonHolder<StatisticService, Context>(::StatisticService) {

        private const val TAG = "StatisticsService"

        const val DEEPLINK_OPEN_TYPE = "deeplink"

        private const val OPENED_FROM_PUSH = "opened_from_push"
        private const val PUSH_SUBSCRIBED = "push"
        private const val CART_CLEARED = "cleaning"
        private const val OFFERS = "showActionsBar"

        /**
         * Reports through the singleton if it was created; otherwise only logs an error, so calls
         * made before initialization are dropped instead of throwing.
         */
        fun safeReport(event: StatisticsEvent) {
            val instance = this.instance
            if (instance != null) instance.report(event)
            else Logger.e(TAG, "Debug mode or invalid `StatisticService` initialization. Error: ${NullPointerException().localizedMessage}")
        }

    }

    /**
     * rawValue becomes the screen name of the Yandex referrer in createEcommerceReferrerFrom.
     */
    enum class EventSource(val rawValue: String) {

        CATALOGUE("from_list"),
        PRODUCT_CARD("from_card"),
        FAVORITES("from_favorite"),
        OFFERS("from_promo"),
        ORDER_HISTORY("from_history"),
        SHOPPING_CART("from_cart"),
        CABINET("from_profile"),
        ORDER("from_checkout"),
        CONSTRUCTOR("from_constructor"),
        TOPPINGS("from_toppings")

    }

    /**
     * Marker type; the two mappers choose what to send by its concrete subtype, and subtypes a
     * mapper does not match give null there.
     */
    interface StatisticsEvent

    object AppStart : StatisticsEvent
    object CartCleared : StatisticsEvent
    object PushSubscribed : StatisticsEvent
    object OffersOpened : StatisticsEvent
    data class PaymentTypeSelected(val type: String) : StatisticsEvent

    data class OpenedFromPushNotifications(val data: HashMap<String, Any>) : StatisticsEvent
    data class ViewList(val contentType: String) : StatisticsEvent
    data class ViewCard(val product: Product) : StatisticsEvent
    data class BeginCheckout(val sum: Float, val products: List<Product>?) : StatisticsEvent
    data class Purchase(val order: Order) : StatisticsEvent

    /**
     * Set only by yandexMetricaReport on the first AppStart; firebaseReport reads it without
     * setting it.
     */
    private var isAppAlreadyOpened = false

    /**
     * Open so that AddToCart and RemoveFromCart share one branch in each mapper; a bare
     * AddRemoveEvent instance sends nothing from either mapper.
     */
    open class AddRemoveEvent(val product: Product, val quantity: UInt, val source: EventSource?) : StatisticsEvent
    data class AddToCart(private val pr: Product, private val qnt: UInt, private val s: EventSource?) : AddRemoveEvent(pr, qnt, s)
    data class RemoveFromCart(private val pr: Product, private val qnt: UInt, private val s: EventSource?) : AddRemoveEvent(pr, qnt, s)

    fun report(event: StatisticsEvent) {
        MainScope().launch {
            // Firebase runs first, so on the first AppStart it still sees the flag unset and logs
            // app_open before the Yandex branch sets it; swapping these lines would stop app_open
            // from reaching Firebase. The params lambda is applied to a fresh ParametersBuilder
            // only here, at send time.
            firebaseReport(event)?.apply { Firebase.analytics.logEvent(name, ParametersBuilder().apply(params).bundle) }
            yandexMetricaReport(event)?.apply { YandexMetrica.reportEvent(name, params) }
        }
    }


    //region Shared methods
    private fun getCurrency(): String {
        // If Currency.getInstance throws for this locale, for example one with no supported
        // country, the currency falls back to RUB.
        val appLocale = ApplicationProvider.appDic.localization.appLocale
        return runCatching {
            Currency.getInstance(appLocale).currencyCode
        }.getOrDefault("RUB")
    }

    /**
     * Runs the DAO lookup on Dispatchers.Default and converts each stored row to a Product;
     * quantities therefore come from stored countInCart.
     */
    private suspend fun getProductFromDb(productIds: List<Long>): List<Product> = withContext(Dispatchers.Default) {
        SakuraDatabase
            .instance(context)
            .productDao()
            .getProductListWithIds(productIds)
            .map { it.convertToProduct() }
    }
    //endregion

    //region Firebase
    data class FirebaseEvent(val name: String, val params: ParametersBuilder.() -> Unit)

    /**
     * Values such as currency are computed before each FirebaseEvent is built, and the lambdas
     * capture them until report applies them.
     */
    private suspend fun firebaseReport(event: StatisticsEvent) = when (event) {
        is AppStart -> if (!isAppAlreadyOpened) FirebaseEvent("app_open") {} else null
        is ViewList -> FirebaseEvent("view_item_list") { param("content_type", event.contentType) }
        is ViewCard -> {
            val currency = getCurrency()
            // A missing price becomes 0.0; the same fallback applies in the other branches.
            val value = event.product.price?.toDouble() ?: 0.0
            val bundles = arrayOf(prepareProductBundleFrom(event.product))

            FirebaseEvent("view_item") {
                param("items", bundles)
                param("currency", currency)
                param("value", value)
                param("content", event.product.textId.toString())
                param("content_type", event.product.menuCategoryId.toString())
                // With no current city, location_id is sent as "unknown".
                param("location_id", AppActivity.currentCity?.textId ?: "unknown")
                param("currency", currency)
            }
        }
        is BeginCheckout -> {
            val currency = getCurrency()
            val value = event.sum.toDouble()
            // A null product list sends an empty items array rather than skipping the event.
            val items = event.products?.map { prepareProductBundleFrom(it) } ?: listOf()

            FirebaseEvent("begin_checkout") {
                param("items", items.toTypedArray())
                param("currency", currency)
                param("value", value)
                param("location_id", AppActivity.currentCity?.textId ?: "unknown")
            }
        }
        is Purchase -> {
            val currency = getCurrency()
            val value = event.order.total?.toDouble() ?: 0.0
            // Suspends on the database lookup, which is why firebaseReport is a suspend function.
            val bundles = prepareOrderedProductsFrom(event.order)

            FirebaseEvent("purchase") {
                param("items", bundles)
                param("currency", currency)
                param("value", value)
                param("location_id", AppActivity.currentCity?.textId ?: "unknown")
                param("transaction_id", event.order.hash)
            }
        }
        is AddRemoveEvent -> {
            val currency = getCurrency()
            // Firebase gets the unit price and the product's countInCart; event.quantity is not
            // sent on this side.
            val bundles = prepareProductBundleFrom(event.product).run { arrayOf(this) }
            val params = fun ParametersBuilder.() {
                param("currency", currency)
                param("value", event.product.price?.toDouble() ?: 0.0)
                param("location_id", AppActivity.currentCity?.textId ?: "unknown")
                param("items", bundles)
            }

            // Picks the event name for the shared params; only the two concrete subclasses produce
            // an event.
            when (event) {
                is AddToCart -> FirebaseEvent("add_to_cart", params)
                is RemoveFromCart -> FirebaseEvent("remove_from_cart", params)
                else -> null
            }
        }
        is PaymentTypeSelected -> FirebaseEvent("add_payment_info") { param("payment_type", event.type) }
        is OpenedFromPushNotifications -> {
            // The HashMap is stored whole with putSerializable and sent as a one-element Bundle
            // array.
            val extras = Bundle().apply { putSerializable("data", event.data) }
            FirebaseEvent(OPENED_FROM_PUSH) { param("data", arrayOf(extras)) }
        }
        else -> null
    }

    /**
     * Example: id 12, textId null, category 3, countInCart 2 gives item_id "12", item_name "",
     * item_category "3", quantity 2.
     */
    private fun prepareProductBundleFrom(product: Product): Bundle = Bundle().apply {
        putString("item_id", "${product.id}")
        putString("item_name", product.textId ?: "")
        putString("item_category", "${product.menuCategoryId}")
        putLong("quantity", product.countInCart.toLong())
    }

    private suspend fun prepareOrderedProductsFrom(order: Order): Array<Bundle> {
        // An order with null items yields no Firebase items but still logs the purchase.
        val items = order.items ?: return emptyArray()
        return getProductFromDb(items.map { it.productId })
            .map { prepareProductBundleFrom(it) }
            .toTypedArray()
    }
    //endregion

    //region Yandex Metrica
    data class YandexEvent(val name: String, val params: Map<String, Any>?)

    /**
     * Returns a YandexEvent only for the event types sent as plain Yandex events; the commerce
     * branches report directly and return null, so report sends nothing more for them.
     */
    private suspend fun yandexMetricaReport(event: StatisticsEvent): YandexEvent? = when (event) {
        is AppStart -> {
            if (isAppAlreadyOpened) null
            else {
                // Set before the first app_open is returned, so later AppStart events give null in
                // both mappers.
                isAppAlreadyOpened = true
                YandexEvent("app_open", null)
            }
        }
        is ViewList -> {
            val screen = ECommerceScreen().apply { name = event.contentType }
            YandexMetrica.reportECommerce(ECommerceEvent.showScreenEvent(screen))
            null
        }
        is ViewCard -> {
            val product = createEcommerceProductFrom(event.product)
            // A null source makes the referrer screen name an empty string.
            val referrer = createEcommerceReferrerFrom(null, "product_cell")
            YandexMetrica.reportECommerce(ECommerceEvent.showProductDetailsEvent(product, referrer))
            null
        }
        is AddRemoveEvent -> {
            val screen = createEcommerceReferrerFrom(event.source, "add_btn")
            val product = createEcommerceProductFrom(event.product)
            // actualPrice is always set by createEcommerceProductFrom, so the !! holds here and
            // below; event.quantity is the item count.
            val item = ECommerceCartItem(product, product.actualPrice!!, event.quantity.toLong()).apply {
                referrer = screen
            }
            // Used as a statement, so a bare AddRemoveEvent reports nothing here.
            when (event) {
                is AddToCart -> YandexMetrica.reportECommerce(ECommerceEvent.addCartItemEvent(item))
                is RemoveFromCart -> YandexMetrica.reportECommerce(ECommerceEvent.removeCartItemEvent(item))
            }
            null
        }
        is BeginCheckout -> {
            // return null leaves the whole function, so a null product list sends no checkout
            // event at all.
            val items = event.products?.map { product ->
                val ecommerceProduct = createEcommerceProductFrom(product)
                ECommerceCartItem(ecommerceProduct, ecommerceProduct.actualPrice!!, product.countInCart.toLong())
            } ?: return null

            // Checkout orders have no identifier yet, so an empty id is used; the city goes in the
            // payload.
            val order = ECommerceOrder("", items).apply {
                payload = mapOf("city" to (AppActivity.currentCity?.textId ?: "unknown"))
            }

            YandexMetrica.reportECommerce(ECommerceEvent.beginCheckoutEvent(order))
            null
        }
        is Purchase -> {
            // An order with null items sends no purchase event, unlike the Firebase side, which
            // sends one with an empty items array.
            val orderedProducts = event.order.items ?: return null
            val products = getProductFromDb(orderedProducts.map { it.productId })
            val items = products.map { product ->
                val ecommerceProduct = createEcommerceProductFrom(product)
                ECommerceCartItem(ecommerceProduct, ecommerceProduct.actualPrice!!, product.countInCart.toLong())
            }
            // The order hash is the Yandex order id, matching transaction_id on the Firebase side.
            val order = ECommerceOrder(event.order.hash, items).apply {
                payload = mapOf("city" to (AppActivity.currentCity?.textId ?: "unknown"))
            }

            YandexMetrica.reportECommerce(ECommerceEvent.purchaseEvent(order))
            null
        }
        is PaymentTypeSelected -> YandexEvent("add_payment_info", mapOf("payment_type" to event.type))
        is OpenedFromPushNotifications -> YandexEvent(OPENED_FROM_PUSH, event.data)
        is PushSubscribed -> YandexEvent(PUSH_SUBSCRIBED, null)
        is CartCleared -> YandexEvent(CART_CLEARED, null)
        is OffersOpened -> YandexEvent(OFFERS, null)
        else -> null
    }

    private fun createEcommerceProductFrom(product: Product): ECommerceProduct {
        val currency = getCurrency()
        // Missing prices become 0; for price 349F and priceOld null, actual is 349.0 and original
        // is 0.0, both in getCurrency's code.
        val price = ECommercePrice(ECommerceAmount((product.price ?: 0F).toDouble(), currency))
        val priceOld = ECommercePrice(ECommerceAmount((product.priceOld ?: 0F).toDouble(), currency))
        return ECommerceProduct(product.id.toString()).apply {
            actualPrice = price
            originalPrice = priceOld
            name = product.textId
        }
    }

    /**
     * type tells the control that caused the event ("product_cell" or "add_btn"); identifier is
     * always left null.
     */
    private fun createEcommerceReferrerFrom(source: EventSource?, type: String) = ECommerceReferrer().apply {
        this.type = type
        identifier = null
        screen = ECommerceScreen().apply { name = source?.rawValue ?: "" }
    }
    //endregion

}
