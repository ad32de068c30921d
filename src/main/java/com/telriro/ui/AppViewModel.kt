/*
 * Joins the local data layer, the network layer, the shopping cart, the preferences and the
 * support chat for the app's screens. subscribeOnStart subscribes to data-layer streams for
 * categories, products and the current city, and caches what they emit in fields. Catalog, product
 * list and constructor fragments read those fields through listener methods, and a
 * NotificationCenter post tells them when the fields change. syncModel fires network requests,
 * writes each non-null response into the data layer and marks the matching data store updated,
 * then asks for user-specific data when a token is stored. Subscriptions are cleared on stop and
 * on clear, and errors reach observers through uiEvent.
 */
package com.telriro.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.ApplicationProvider
import com.telriro.db.AggregatorFullMenu
import com.telriro.db.DataLayerInterface
import com.telriro.di.data.DIDataLayerProvider
import com.telriro.di.data.DataModel
import com.telriro.di.data.DataModelInterface
import com.telriro.di.prefmanager.PreferencesManagerInterface
import com.telriro.di.shoppingcart.ShoppingCartInterface
import com.telriro.di.shoppingcart.model.CartTarget
import com.telriro.di.supportchat.SupportChatManagerInterface
import com.telriro.network.NetworkLayer
import com.telriro.network.addCallback
import com.telriro.network.model.Address
import com.telriro.network.model.City
import com.telriro.network.model.CityInfo
import com.telriro.network.model.MenuCategory
import com.telriro.network.model.Order
import com.telriro.network.model.Product
import com.telriro.network.model.Store
import com.telriro.network.model.TagExt
import com.telriro.network.model.User
import com.telriro.ui.catalogflow.CatalogPagerFragment
import com.telriro.ui.catalogflow.constructor.ConstructorPagerFragment
import com.telriro.ui.catalogflow.constructor.ConstructorType
import com.telriro.ui.catalogflow.constructor.ProductCompound
import com.telriro.ui.catalogflow.productlist.ProductListFragment
import com.telriro.util.Dispatching
import com.telriro.util.Logger
import com.telriro.util.NotificationCenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The fragment listener methods return only what the subscriptions have cached, so they give null
 * until the first emissions arrive.
 */
class AppViewModel(
    private val dlProvider: DIDataLayerProvider,
    private val netLayer: NetworkLayer,
    private val shoppingCart: ShoppingCartInterface,
    private val prefs: PreferencesManagerInterface,
    private val supportChatManager: SupportChatManagerInterface
) : ViewModel(),
    CatalogPagerFragment.Listener,
    ProductListFragment.Listener,
    ConstructorPagerFragment.Listener {

    /**
     * Read from the provider on every access rather than stored once.
     */
    private val dataLayer: DataLayerInterface
        get() = dlProvider.dataLayer

    /**
     * Kept apart from the other subscriptions so refreshMenu can restart only the product stream.
     */
    private var productDisposable: Disposable? = null
    /**
     * clearDB resets this and fullMenu to null, but not the two constructor fields below.
     */
    private var menuCategories: List<MenuCategory>? = null
    private var fullMenu: HashMap<Long, List<Product>>? = null
    private var wokConstructor : ProductCompound? = null
    private var soupConstructor : ProductCompound? = null

    sealed class UiEvent {
        data class Error(val cause: Throwable?) : UiEvent()
    }

    /**
     * With a replay of one and DROP_OLDEST, tryEmit never fails, and a newer error replaces one
     * nobody has read yet. A collector that subscribes late still receives the latest event.
     */
    private val _uiEvent = MutableSharedFlow<UiEvent>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val uiEvent: SharedFlow<UiEvent> = _uiEvent

    private val compositeDisposable = CompositeDisposable()

    fun subscribeOnStart() {
        compositeDisposable.add(dataLayer.getMenuCategories(::processCategoriesList))
        compositeDisposable.add(dataLayer.getProducts { it?.let(::processMenu) })
        compositeDisposable.add(
            dataLayer.getCurrentCity { city ->
                AppActivity.currentCity = city
            }
        )
        startProductEntityListening()
        (shoppingCart.cartTargetFlow.value as? CartTarget.Delivery)?.address?.location?.let { loc ->
            shoppingCart.deliveryCheck(loc, 0.0f, emptyList())
        }
    }

    fun unsubscribeOnStop() {
        // clear disposes every subscription but leaves the composite usable, so a later
        // subscribeOnStart can add to it again.
        compositeDisposable.clear()
        stopProductEntityListening()
    }

    override fun onCleared() {
        compositeDisposable.clear()
        stopProductEntityListening()
        super.onCleared()
    }

    /**
     * The cart is emptied as well as the cached menu, but the wok and soup components stay until
     * the next menu emission.
     */
    private fun clearDB() {
        shoppingCart.clearCart()
        menuCategories = null
        fullMenu = null
    }

    private fun processCategoriesList(categories: List<MenuCategory>) {
        menuCategories = categories
        // The post carries no payload, so receivers re-read the data through the provide methods.
        NotificationCenter.post(NotificationCenter.menuCategoriesUpdate, null)
    }

    private fun processMenu(menuAggregator: AggregatorFullMenu) {
        fullMenu = menuAggregator.menu
        wokConstructor = menuAggregator.wokComponents
        soupConstructor = menuAggregator.soupComponents
        NotificationCenter.post(NotificationCenter.productListUpdate, null)
    }

    internal val dataModel: DataModelInterface
        get() = dlProvider.dataModel

    internal fun processNewTags(tags: List<TagExt>?) {
        Logger.d(message = "processTags tags.size=${tags?.size}")
        // A null response leaves TAGS unmarked.
        if (tags == null) return
        dataLayer.processNewTags(tags)
        dataModel.setDataStoreUpdated(DataModel.DataStore.TAGS)
    }

    fun syncModel(): Boolean {
        // Returns false without starting when a sync is already running. Otherwise it returns true
        // as soon as the requests are sent, and the results arrive later in callbacks.
        if (dataModel.inProgress) return false
        dataModel.startSync()

        Logger.d(message = "Trying to sync model")
        // When getCityInfo returns null, no city info is requested.
        netLayer.getCityInfo(AppActivity.currentCity)?.let {
            it.addCallback { info -> processCityInfo(info) }
        }
        // Cities are requested only once a non-empty country list has arrived
        netLayer.getCountries().addCallback { countries ->
            processNewCountries()

            // processNewCountries has already run, so COUNTRIES is marked updated even when this
            // list is null or empty.
            if (countries.isNullOrEmpty()) {
                dataModel.stopSync()
                notifyError()
                return@addCallback
            }

            netLayer.getCities().addCallback { cities ->
                processNewCities(cities)

                if (cities.isNullOrEmpty()) {
                    dataModel.stopSync()
                    notifyError()
                    return@addCallback
                }

            }
        }
        // These requests do not wait for the country and city chain.
        netLayer.getMenu().addCallback { processMenuCategories(it) }
        netLayer.getProducts().addCallback { processNewProducts(it) }
        netLayer.getStores().addCallback { processNewStoresList(it) }
        netLayer.getTagList().addCallback { processNewTags(it) }
        // Runs right after the requests are sent, not after their responses arrive.
        keepItUpToDate()
        return true
    }

    fun cityUpdated() {
        clearDB()
        // A sync still running was for the previous city, so it is ended and a new one started.
        dataModel.stopSync()
        syncModel()
    }

    fun refreshMenu() {
        // Only the product subscription is replaced; the category and city subscriptions keep
        // running.
        stopProductEntityListening()
        startProductEntityListening()
    }

    override fun provideMenuCategories(): List<MenuCategory>? {
        return MenuCategory.filterEmpty(menuCategories, fullMenu)
    }

    override fun provideFullMenu(): HashMap<Long, List<Product>>? {
        return fullMenu
    }

    /**
     * Any type other than WOK gets the soup components.
     */
    override fun provideCompoundProduct(type: ConstructorType): ProductCompound? =
        if (type == ConstructorType.WOK) wokConstructor
        else soupConstructor

    fun keepItUpToDate() {
        Logger.d(message = "keepItUpToDate")
        // With a null or empty token, no user, order or address request is made.
        if (!prefs.token.isNullOrEmpty()) {
            netLayer.getUser().addCallback { processUser(it) }
            netLayer.getOrdersHistory().addCallback { processNewOrdersList(it) }
            netLayer.getDeliveryAddresses().addCallback { processDeliveryAddresses(it) }
        }
    }

    internal fun notifyError() {
        // The error event always carries a null cause here.
        Dispatching.onUiThread { _uiEvent.tryEmit(UiEvent.Error(null)) }
    }

    internal fun processUser(user: User?) {
        // A null user response logs the user out in the preferences, the data layer and the support
        // chat.
        if (user == null) {
            prefs.logOut()
            dataLayer.logout()
            supportChatManager.clearSessionData()
            return
        }
        dataLayer.updateUserExceptPhone(user)
    }

    internal fun processMenuCategories(menuCategoriesList: List<MenuCategory>?) {
        Logger.d(message = "processMenuCategories menuCategoriesList.size=${menuCategoriesList?.size}")
        if (menuCategoriesList == null) return
        dataLayer.processNewCategories(menuCategoriesList)
        dataModel.setDataStoreUpdated(DataModel.DataStore.CATEGORIES)
    }

    internal fun processNewProducts(fullMenu: List<Product>?) {
        Logger.d(message = "processNewProducts fullMenu.size=${fullMenu?.size}")
        if (fullMenu == null) return
        // Products are stored together with the order type currently saved in the preferences.
        dataLayer.processNewProducts(fullMenu, prefs.orderType)
        dataModel.setDataStoreUpdated(DataModel.DataStore.PRODUCTS)
    }

    internal fun processNewCities(cities: List<City>?) {
        if (cities == null) return

        dataLayer.processNewCities(cities)
        dataModel.setDataStoreUpdated(DataModel.DataStore.CITIES)
    }

    private fun processNewCountries() {
        dataModel.setDataStoreUpdated(DataModel.DataStore.COUNTRIES)
    }

    internal fun processCityInfo(cityInfo: CityInfo?) {
        if (cityInfo == null) return

        // With no current city, nothing is written, but CITY_INFO is still marked updated.
        val city = AppActivity.currentCity
        city?.processCallTime(cityInfo)
        city?.isMinDeliveryCartAvailable = true
        city?.minDeliveryCart = cityInfo.minDeliveryCart
        // The whole row is written back; the copy handed over at the city's selection may still
        // say "not selected", which would leave no city selected.
        city?.isSelected = true
        city?.let { dataLayer.upsertCity(it) }
        dataModel.setDataStoreUpdated(DataModel.DataStore.CITY_INFO)
    }

    internal fun processNewStoresList(stores: List<Store>?) {
        if (stores == null) return
        dataLayer.processNewStores(stores)
        dataModel.setDataStoreUpdated(DataModel.DataStore.SHOPS)
    }

    internal fun processNewOrdersList(orders: List<Order>?) {
        // Unlike the stores above, orders and delivery addresses mark no data store updated.
        if (orders == null) return
        dataLayer.processNewOrders(orders)
    }

    internal fun processDeliveryAddresses(addresses: List<Address>?) {
        if (addresses != null) dataLayer.processNewDeliveryAddresses(addresses)
    }

    private fun stopProductEntityListening() {
        // Removing the subscription from the composite drops the composite's reference to it, and
        // setting the field to null makes a second call do nothing.
        productDisposable?.let { compositeDisposable.remove(it) }
        productDisposable?.dispose()
        productDisposable = null
    }

    private fun startProductEntityListening() {
        // getProducts may return null; then the field stays null and nothing is added to the
        // composite.
        productDisposable = dataLayer.getProducts { it?.let(::processMenu) }
            ?.also { compositeDisposable.add(it) }
    }

    companion object FACTORY {
        /**
         * Dependencies are taken from ApplicationProvider.appDic when the view model is built; the
         * cast throws if appDic is not a DIDataLayerProvider.
         */
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                AppViewModel(
                    dlProvider = ApplicationProvider.appDic as DIDataLayerProvider,
                    netLayer = ApplicationProvider.appDic.networkLayer.netInvoker,
                    shoppingCart = ApplicationProvider.appDic.shoppingCart,
                    prefs = ApplicationProvider.appDic.prefManager,
                    supportChatManager = ApplicationProvider.appDic.supportChatManager
                )
            }
        }
    }
}
