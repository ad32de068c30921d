/*
 * Keeps the app's local copy of menu, cart, orders, user, addresses, cities, stores and tags, and
 * serves it to callers as RxJava streams and callbacks. Reads are built from DAO queries or repos,
 * mapped to network-model objects and delivered to listeners on the mainThread scheduler; many
 * writes go through the two shared helpers, subscribeDefault and subscribe. The processNew methods
 * replace stored tables with fresh lists, several of them carrying over local state such as the
 * selected city, a store's selection and stop list, or unchanged product rows. Adding to the cart,
 * in addToCart and upsert, goes through mergeIntoCart, which keeps an in-memory cart list in step
 * with the writes it returns.
 */
package com.telriro.db

import android.content.Context
import com.telriro.db.domain.GiftAndProduct
import com.telriro.db.domain.OrderDomain
import com.telriro.db.domain.ProductGift
import com.telriro.db.repo.CityRepo
import com.telriro.db.repo.ProductGiftRepo
import com.telriro.db.repo.ProductInCartRepo
import com.telriro.db.repo.ProductRepo
import com.telriro.db.repo.TagRepo
import com.telriro.db.repo.UserRepo
import com.telriro.db.tables.AddressStored
import com.telriro.db.tables.CityStored
import com.telriro.db.tables.CountryStored
import com.telriro.db.tables.MenuCategoryStored
import com.telriro.db.tables.OrderStored
import com.telriro.db.tables.ProductInCart
import com.telriro.db.tables.ProductInOrderStored
import com.telriro.db.tables.ProductStored
import com.telriro.db.tables.StoreStored
import com.telriro.db.tables.TagStored
import com.telriro.db.tables.UserStored
import com.telriro.di.DIContainerInterface
import com.telriro.network.model.Address
import com.telriro.network.model.City
import com.telriro.network.model.Country
import com.telriro.network.model.MenuCategory
import com.telriro.network.model.Order
import com.telriro.network.model.Product
import com.telriro.network.model.ProductForOrder
import com.telriro.network.model.ProductInOrder
import com.telriro.network.model.Store
import com.telriro.network.model.Tag
import com.telriro.network.model.TagExt
import com.telriro.network.model.User
import com.telriro.ui.checkoutflow.checkout.OrderType
import com.telriro.util.Dispatching
import com.telriro.util.Logger
import com.telriro.util.Serializer
import com.telriro.util.SingletonHolder
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow

/**
 * Room-backed data layer. Reads run on the io scheduler; listeners are called on the main thread.
 * Writes are fire-and-forget: subscribeDefault only logs their outcome.
 */
class DataLayerImpl(context: Context) : DataLayerInterface {

    /**
     * Every DAO call in this class goes through this one database object; the repos below are
     * built from the same context.
     */
    val db: SakuraDatabase = SakuraDatabase.instance(context)

    /**
     * Read through AppDicSupplier on every access, like ApplicationProvider.appDic itself.
     */
    val dic: DIContainerInterface
        get() = AppDicSupplier()

    val productGiftRepo = ProductGiftRepo(context)
    private val productInCartRepo = ProductInCartRepo(context)
    private val productRepo = ProductRepo(context)
    private val userRepo = UserRepo(context)
    private val cityRepo = CityRepo(context)
    private val tagRepo = TagRepo(context)

    /**
     * Delivers on the main looper, so listeners may touch LiveData and views.
     */
    private val mainThread: Scheduler = Schedulers.from(Executor { Dispatching.mainAsync(it::run) })

    companion object : SingletonHolder<DataLayerImpl, Context>(DataLayerImplFactory) {
        // Tag for every Logger call in this class.
        private const val TAG = "DataLayer"

        /**
         * A gift without an expiration date never expires; otherwise it is valid while the date
         * is still ahead.
         */
        fun updateUserGiftsDateGreaterOrNull(date: Date?): Boolean = date?.after(Date()) ?: true
    }

    //region Steps shared with the helper classes

    /**
     * Runs the write on the io scheduler and logs successLog when it completes.
     */
    fun subscribeDefault(completable: Completable, successLog: String) {
        // The Disposable from subscribe is dropped, so the write cannot be cancelled and a failure
        // only reaches the log; for successLog "clearOrders. deleted" a failure logs Error after
        // "clearOrders. deleted" followed by the message.
        completable
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Logger.d(TAG, successLog) },
                { Logger.e(TAG, "Error after \"$successLog\": ${it.message}") }
            )
    }

    /**
     * Subscribes as given (the caller picks the schedulers). Room's EmptyResultSetException goes
     * to onEmpty, any other error to onError.
     */
    fun <T> subscribe(
        single: Single<T>,
        onSuccess: (T) -> Unit,
        onEmpty: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The cast widens onSuccess to take Any?; because of type erasure this holds at runtime as
        // long as the Single emits values of type T.
        @Suppress("UNCHECKED_CAST")
        single.subscribe(
            SubscribeSuccessForwarder(onSuccess as (Any?) -> Unit),
            SubscribeFailureHandler(onEmpty, onError)
        )
    }

    /**
     * Categories come back ordered by position.
     */
    // An ArrayList, as MenuCategory.filterEmpty hands the list on as one
    fun mapMenuCategories(list: List<MenuCategoryStored>): List<MenuCategory> =
        ArrayList(MenuCategoryStored.convertListToMenuCategories(list).sorted())

    fun mapMenu(products: List<Product>): AggregatorFullMenu = AggregatorFullMenu(products)

    /**
     * Products carry only the ids of their tags; title, visibility and images come from the
     * stored tag list. A tag missing from that list is kept as it came.
     */
    fun convertListOfStoredProduct2Product(
        productsStored: List<ProductStored>,
        tagsStored: List<TagStored>
    ): List<Product> {
        // Keyed by tag id; if two stored tags share an id, the later one in the list is the one
        // used.
        val tags = tagsStored.associateBy { it.id }
        // onEach changes the converted products in place and returns that same list; a product
        // whose tags are null keeps null.
        return ProductStored.convertListToProducts(productsStored).onEach { product ->
            product.tags = product.tags?.map { tag ->
                tags[tag.tagId]?.let { Tag(it.id, it.title, it.visible, it.images) } ?: tag
            }?.toMutableList()
        }
    }

    /**
     * Rebuilds the items of each order from its stored lines (order.items is not stored with the
     * order), then groups the topping lines under their parents with Order.processToppings.
     */
    fun addToppingsDetailsToOrders(orders: List<Order>, toppings: List<ProductInOrderStored>) {
        // Each order takes only the lines whose orderHash equals its own hash, so with orders A
        // and B a line stamped A lands only in A, and a line matching no order is left out; every
        // order scans the whole line list.
        orders.forEach { order ->
            order.items = ArrayList(toppings.filter { it.orderHash == order.hash }.map { convertToProductInOrder(it) })
            // Runs after items is set, since the grouping works on the rebuilt items.
            order.processToppings()
        }
    }

    //endregion

    //region CART

    override fun getCartContent(listener: Consumer<List<Product>>): Disposable {
        // The reference is handed to the success handler before the subscription exists; its
        // element is filled in only after subscribe returns.
        val disposable = Ref.ObjectRef<Disposable?>()
        disposable.element = db.productInCartDao().getList()
            .map(CartContentConverter(ProductInCart))
            .flatMapSingle { products ->
                Single.fromCallable { addToppingsDetails(products) }.doOnError(CartContentErrorLogger)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(CartContentSuccessHandler(listener, disposable), CartContentLoadErrorLogger)
        // subscribe always returns a Disposable, and the element was set just above, so the
        // assertion holds.
        return disposable.element!!
    }

    override fun getCartContentSingle(listener: Consumer<List<ProductInCart>>) {
        // An empty result goes to EmptyCartSingleCallback rather than to the success path, so the
        // listener is still reachable when the cart has no rows.
        subscribe(
            db.productInCartDao().loadAllSingle().subscribeOn(Schedulers.io()).observeOn(mainThread),
            CartSingleForwarder(listener),
            EmptyCartSingleCallback(listener),
            CartSingleErrorLogger
        )
    }

    /**
     * A product in the stop list of the selected store only raises the stop-list dialog. Otherwise
     * the cart line with the same product and toppings changes by increment (it is removed at 0 or
     * below, created when missing), and the listener then gets the number of units changed.
     */
    override fun addToCart(context: Any?, realProduct: Product, increment: Int, listener: Consumer<Int?>) {
        // The stop-list check runs only when a context is given; a stopped product returns here
        // without touching the cart, and the listener is never called.
        if (context != null && checkInStopList(realProduct.id, context)) return
        // The cart is read and the merge built on the io scheduler; the listener gets the absolute
        // change, so increment -1 reports 1. When mergeIntoCart returns null, as for a negative
        // increment on a product not in the cart, nothing is written and the listener is not
        // called.
        subscribe(
            db.productInCartDao().loadAllSingle().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()),
            { cart ->
                mergeIntoCart(cart.toMutableList(), realProduct, increment)?.first
                    ?.observeOn(mainThread)
                    ?.subscribe(
                        { listener.accept(abs(increment)) },
                        { Logger.e(TAG, "Error in addToCart: ${it.message}") }
                    )
            },
            {},
            { Logger.e(TAG, "Error in addToCart: ${it.message}") }
        )
    }

    /**
     * A gift is added one unit at a time through setGiftToCart.
     */
    override fun addGiftToCart(product: Product) = setGiftToCart(product.id, 1)

    override fun setGiftToCart(id: Long, increment: Int) {
        subscribe(
            productGiftRepo.loadProductById(id).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()),
            SetGiftToCartUpdater(increment, this),
            SetGiftToCartMissingProductLogger,
            SetGiftToCartErrorLogger
        )
    }

    /**
     * Null ids deselect every gift in the cart.
     */
    override fun deselectGifts(ids: List<Long>?) {
        // null means every gift in the cart; otherwise only the gifts with the given ids are
        // loaded.
        val gifts = if (ids == null) productGiftRepo.loadAllGiftsInCartSingle()
            else productGiftRepo.loadGiftListWithIdsSingle(ids)
        gifts
            .flatMapCompletable { list ->
                list.forEach { it.countInCart = 0 }
                // updateGifts may yield null, in which case the chain completes without a write.
                productGiftRepo.updateGifts(*list.toTypedArray()) ?: Completable.complete()
            }
            .subscribeOn(Schedulers.io())
            .subscribe(DeselectGiftsCompletion, DeselectGiftsErrorLogger)
    }

    override fun removeFromCart(productIds: List<Long>) =
        subscribeDefault(db.productInCartDao().delete(productIds), "removeFromCart. deleted")

    override fun clearCart() {
        // The whole cart table is emptied; completion and errors go to the two handlers, and the
        // Disposable is dropped.
        productInCartRepo.deleteAll()
            .subscribeOn(Schedulers.io())
            .subscribe(ClearCartCompletion, ClearCartErrorLogger)
    }

    override fun updateCartContent(products: List<ProductInCart>) {
        // When the repo returns no Completable, nothing runs and nothing is logged.
        productInCartRepo.updateCartContent(products)?.let { subscribeDefault(it, "updateCartContent. updated") }
    }

    /**
     * Puts the order's products (gifts left out) back into the cart with the ordered quantities
     * and toppings, at today's prices from the stored menu.
     */
    override fun reorder(order: Order) {
        // Example: an order with pizza qty 2 and a gift qty 1 yields only the pizza line.
        val items = order.items.orEmpty().filter { !it.isGift }
        subscribe(
            productRepo.loadProductsWithIdsSingle(items.map { it.productId })
                .map(ProductStoredListConverter(ProductStored))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()),
            { products ->
                val byId = products.associateBy { it.id }
                // Items whose product is no longer in the stored menu drop out through mapNotNull.
                // Because upsert merges by product and toppings, a cart already holding the same
                // pizza with one unit ends up with three after reordering qty 2.
                upsert(items.mapNotNull { item ->
                    byId[item.productId]?.copy()?.apply {
                        countInCart = item.qty
                        toppings = item.toppings
                        toppingsCount = item.toppingsCount
                    }
                }, Consumer { Logger.d(TAG, "reorder. added ${it.productId}") })
            },
            {},
            { Logger.e(TAG, "Error in reorder: ${it.message}") }
        )
    }

    /**
     * One-shot read: the listener is called once, on the main thread, and empty results are
     * ignored.
     */
    override fun loadProductsWithComponents(productsIds: List<Long>, listener: Consumer<List<Product>>) {
        subscribe(
            productRepo.loadProductsWithIdsSingle(productsIds)
                .map(ProductsWithComponentsConverter(ProductStored))
                .map { addSubComponents(it, SubComponentsSuperCardFilter, SubComponentIds) }
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread),
            listener::accept,
            {},
            ProductsWithComponentsErrorLogger
        )
    }

    /**
     * Unlike loadProductsWithComponents, this follows the product query as a stream and posts each
     * result with Dispatching.mainAsync instead of observeOn; the component lookup runs on the io
     * scheduler.
     */
    override fun productsWithComponents(productsIds: List<Long>, listener: Consumer<List<Product>>): Disposable =
        db.productDao().getProductsInIdList(productsIds)
            .map(ProductsWithComponentsConverter(ProductStored))
            .map { addSubComponents(it, ProductsWithComponentsSuperCardFilter, ProductsWithComponentsIdCollector) }
            .subscribeOn(Schedulers.io())
            .subscribe({ Dispatching.mainAsync(ProductsWithComponentsBatchDelivery(listener, it)) }, ProductsWithComponentsErrorLogger)

    /**
     * Synchronous: the listener runs on the caller's thread before this returns.
     */
    override fun convertProductsForOrder(products: List<Product>, listener: Consumer<List<ProductForOrder>>) =
        listener.accept(ProductForOrder.fromProductList(products))

    //endregion

    //region ORDERS

    override fun getOrdersList(listener: Consumer<List<OrderDomain>>): Disposable =
        db.orderDao().getOrderList()
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(DataLayerImplGetOrdersListConsumer(listener), DataLayerImplGetOrdersListErrorLogger())

    /**
     * The order row is read first; its stored lines are then read once and attached.
     */
    override fun getSingleOrder(orderHash: String, listener: Consumer<Order>): Disposable {
        // Only the outer subscription is returned, so disposing it does not stop an inner lines
        // read that has already started; the inner Disposable is reached through this reference,
        // which both inner callbacks receive.
        val toppingsDisposable = Ref.ObjectRef<Disposable?>()
        return db.orderDao().getByHash(orderHash)
            .map(OrderStoredToOrder)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ order ->
                toppingsDisposable.element = db.productInOrderDao().getListByOrderHash(orderHash)
                    .subscribeOn(Schedulers.io())
                    .observeOn(mainThread)
                    .subscribe(
                        SingleOrderToppingsListener(order, this, listener, toppingsDisposable),
                        SingleOrderErrorListener(listener, toppingsDisposable)
                    )
            }, SingleOrderErrorLogger)
    }

    /**
     * Replaces all stored orders and their lines. Orders go through processCutleryAndHash first,
     * which drops the cutlery line and stamps every line with the order hash.
     */
    override fun processNewOrders(newList: List<Order>) {
        // The orders are changed in place before conversion, so the order rows and the lines built
        // below both come from the processed orders.
        newList.forEach { it.processCutleryAndHash() }
        // Order rows and their lines are replaced by two separate chains that run independently; a
        // failure in one does not stop the other.
        db.orderDao().delete()
            .andThen(db.orderDao().insert(*OrderStored.convertListToStored(newList).toTypedArray()))
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.d(TAG, "processNewOrders. inserted ${newList.size}") }, NewOrdersErrorLogger)
        val lines = newList.flatMap { orderLines(it) }
        // The lines delete is wrapped in fromAction, so it runs on the io scheduler when the chain
        // is subscribed, and the inserts follow only after it completes.
        Completable.fromAction { db.productInOrderDao().delete() }
            .andThen(db.productInOrderDao().insert(*lines.toTypedArray()))
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.d(TAG, "processNewOrders. lines inserted ${lines.size}") }, NewOrderLinesErrorLogger)
    }

    override fun clearOrders() {
        // Two independent writes; either can succeed while the other fails.
        subscribeDefault(db.orderDao().delete(), "clearOrders. deleted")
        subscribeDefault(Completable.fromAction { db.productInOrderDao().delete() }, "clearOrders. lines deleted")
    }

    override fun processNewOrder(order: Order) {
        // Unlike processNewOrders, the lines are inserted only after the order row insert
        // completes.
        order.processCutleryAndHash()
        db.orderDao().insert(OrderStored.convertFromOrder(order))
            .andThen(db.productInOrderDao().insert(*orderLines(order).toTypedArray()))
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.d(TAG, "processNewOrder. inserted ${order.hash}") }, NewOrderErrorLogger)
    }

    //endregion

    //region USER

    override fun getUser(listener: Consumer<User?>): Disposable =
        db.userDao().getList()
            .map(UserMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(UserConsumer(listener), UserErrorLogger)

    override fun fetchUser(): Flow<User?> = userRepo.fetchUser()

    /**
     * A missing phone is reported as an empty string.
     */
    override suspend fun getUserPhone(): String = userRepo.getUserPhone() ?: ""

    /**
     * A null user leaves the stored one as it is.
     */
    override fun updateUser(user: User?) {
        // Returns before any write, so nothing is inserted.
        user ?: return
        subscribeDefault(db.userDao().insert(UserStored.convertFromUser(user)), "updateUser. inserted")
    }

    /**
     * The stored phone, when there is a stored user, wins over the one in user.
     */
    override fun updateUserExceptPhone(user: User) {
        // The incoming user is converted on the caller's thread; only its phone is overwritten
        // later, on the io scheduler.
        val stored = UserStored.convertFromUser(user)
        subscribe(
            db.userDao().getList().firstOrError().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()),
            { users ->
                users.firstOrNull()?.let { stored.phone = it.phone }
                // When no user is stored, the phone from the incoming user is kept.
                subscribeDefault(db.userDao().insert(stored), "updateUserExceptPhone. inserted")
            },
            {},
            UpdateUserErrorLogger
        )
    }

    /**
     * Only gifts whose product is in the stored menu are kept; see UpdateUserGiftsStoredHandler.
     */
    override fun updateUserGifts(gifts: List<ProductGift>) {
        UpdateUserGiftsStartLogger()
        // Gifts are keyed by product id, so when two gifts share a product id, the later one is
        // the one the handler sees.
        subscribe(
            productRepo.loadProductsWithIdsSingle(gifts.map { it.productId })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()),
            UpdateUserGiftsStoredHandler(gifts.associateBy { it.productId }, this),
            {},
            UpdateUserGiftsErrorHandler
        )
    }

    override fun clearAddresses() = subscribeDefault(db.addressDao().delete(), "clearAddresses. deleted")

    override fun updateDeliveryAddress(address: Address) =
        subscribeDefault(db.addressDao().insert(AddressStored.convertFromAddress(address)), "updateDeliveryAddress. inserted")

    override fun processNewDeliveryAddresses(newList: List<Address>) {
        // delete and insert are chained, so the new addresses are written only after the old ones
        // are gone; an empty list just clears the table.
        db.addressDao().delete()
            .andThen(db.addressDao().insert(*AddressStored.convertListToStored(newList).toTypedArray()))
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.d(TAG, "processNewDeliveryAddresses. inserted ${newList.size}") }, NewDeliveryAddressesErrorLogger)
    }

    override fun getDeliveryAddresses(city: City, listener: Consumer<List<Address>>): Disposable =
        db.addressDao().getListForCity(city.cityName)
            .map(DataLayerImplGetDeliveryAddressesMapper(AddressStored))
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(DataLayerImplGetDeliveryAddressesConsumer(listener), DataLayerImplGetDeliveryAddressesErrorLogger())

    //endregion

    //region CITIES & SELECTED CITY

    override fun getCities(listener: Consumer<List<City>>): Disposable =
        db.cityDao().getList()
            .map(CitiesSorter(CityStored))
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(CitiesConsumerForwarder(listener), CitiesErrorLogger)

    override fun getCitiesForCountry(countryId: Long, listener: Consumer<List<City>>): Disposable =
        db.cityDao().getCitiesForCountry(countryId)
            .map(CitiesForCountrySorter(CityStored))
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(CitiesForCountryConsumerForwarder(listener), CitiesForCountryErrorLogger)

    override fun getCountries(listener: Consumer<List<Country>>): Disposable =
        db.countryDao().getList()
            .map(CountriesConverter(CountryStored))
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(CountriesConsumerForwarder(listener), CountriesErrorLogger)

    override fun processNewCountries(newList: List<Country>) {
        // The old countries are deleted first; the insert runs only after that completes.
        Completable.fromAction { db.countryDao().delete() }
            .andThen(db.countryDao().insert(*CountryStored.convertListToStored(newList).toTypedArray()))
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.d(TAG, "processNewCountries. inserted ${newList.size}") }, NewCountriesErrorLogger)
    }

    /**
     * Replaces the stored cities; the selected city stays selected.
     */
    override fun processNewCities(newList: List<City>) {
        // firstOrError takes one snapshot of the stored cities. Example: with city 7 selected, a
        // new list containing 7 keeps it selected, while a list without 7 leaves no city selected.
        db.cityDao().getList().firstOrError()
            .flatMapCompletable { old ->
                val selectedId = old.firstOrNull { it.isSelected }?.id
                val cities = CityStored.convertListToStored(newList).onEach { if (it.id == selectedId) it.isSelected = true }
                // Cities are deleted before the insert, so the new rows replace the old ones and
                // selectedId is the only state carried over.
                Completable.fromAction { db.cityDao().delete() }
                    .andThen(db.cityDao().insert(*cities.toTypedArray()))
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.d(TAG, "processNewCities. inserted ${newList.size}") }, NewCitiesErrorLogger)
    }

    override fun getCurrentCity(listener: Consumer<City?>): Disposable =
        db.cityDao().getCurrentCity()
            .map(DataLayerImplGetCurrentCityMapper())
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(DataLayerImplGetCurrentCityConsumer(listener), DataLayerImplGetCurrentCityErrorLogger())

    override fun getSelectedCity(handler: Consumer<City?>) {
        // An empty result calls NullCityHandler, which receives the same handler as the success
        // path.
        subscribe(
            db.cityDao().getSelectedCitySingle().map(CityStoredToCity).subscribeOn(Schedulers.io()).observeOn(mainThread),
            SelectedCityHandler(handler),
            NullCityHandler(handler),
            SelectedCityErrorLogger
        )
    }

    override fun processNewCategories(newList: List<MenuCategory>) {
        // The insert runs only after the delete completes.
        db.menuCategoryDao().delete()
            .andThen(db.menuCategoryDao().insert(*MenuCategoryStored.convertListToStored(newList).toTypedArray()))
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.d(TAG, "processNewCategories. inserted ${newList.size}") }, NewCategoriesErrorLogger)
    }

    override fun selectNewCity(city: City) {
        val disposable = Ref.ObjectRef<Disposable?>()
        // The Disposable goes to SelectNewCityUpdater along with this instance, so the updater can
        // reach the subscription that feeds it.
        disposable.element = db.cityDao().getList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(SelectNewCityUpdater(city, this, disposable), SelectNewCityErrorLogger)
    }

    override fun upsertCity(city: City) = subscribeDefault(cityRepo.upsertCity(city), "upsertCity. upserted")

    //endregion

    //region PRODUCTS

    /**
     * Products are read with the stored tags and handed over as the aggregated menu, again on
     * every change of the stored products until the caller disposes (the listener's reference
     * stays unset).
     */
    override fun getProducts(listener: Consumer<AggregatorFullMenu?>): Disposable =
        db.productDao().getList()
            .flatMapSingle { productsStored ->
                tagRepo.getAll().firstOrError().map(ProductsTagsMapper(this, productsStored))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(ProductsMenuListener(listener, this, Ref.ObjectRef()), MenuErrorLogger)

    override fun getMenuCategoriesSingle(listener: Consumer<List<MenuCategory>>) {
        subscribe(
            db.menuCategoryDao().getListSingle()
                .map(DataLayerImplGetMenuCategoriesSingleMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread),
            DataLayerImplGetMenuCategoriesSingleConsumer(listener),
            DataLayerImplGetMenuCategoriesSingleEmptyNotifier(listener),
            DataLayerImplGetMenuCategoriesSingleErrorLogger()
        )
    }

    override fun getMenuCategories(listener: Consumer<List<MenuCategory>>): Disposable =
        db.menuCategoryDao().getList()
            .map(DataLayerImplGetMenuCategoriesMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(DataLayerImplGetMenuCategoriesConsumer(listener), DataLayerImplGetMenuCategoriesErrorLogger())

    override fun getProductById(productId: Long, listener: Consumer<Product?>): Disposable =
        db.productDao().getById(productId)
            .map(DataLayerImplGetProductByIdMapper())
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(DataLayerImplGetProductByIdConsumer(listener), DataLayerImplGetProductByIdErrorLogger())

    /**
     * Returns null when no stored product has this id.
     */
    override suspend fun getProductById(id: Long): Product? = productRepo.getProduct(id)?.convertToProduct()

    override suspend fun getProductsByIds(ids: List<Long>): List<Product> =
        ProductStored.convertListToProducts(productRepo.getProducts(ids))

    override fun getProductByTextId(productTextId: String, listener: Consumer<Product?>) {
        val disposable = Ref.ObjectRef<Disposable?>()
        disposable.element = db.productDao().getByTextId(productTextId)
            .map(ProductStoredToProduct)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(ProductByTextIdListener(listener, disposable), ProductByTextIdErrorLogger)
    }

    override fun getProductByIdAndClose(productId: Long, listener: Consumer<Product?>) {
        val disposable = Ref.ObjectRef<Disposable?>()
        disposable.element = db.productDao().getById(productId)
            .map(DataLayerImplGetProductByIdAndCloseMapper())
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(DataLayerImplGetProductByIdAndCloseConsumer(listener, disposable), DataLayerImplGetProductByIdAndCloseErrorLogger())
    }

    /**
     * Like getProductById, with the products of a super card's components attached. A missing
     * product is reported as null.
     */
    override fun getProductWithComponents(productId: Long, listener: Consumer<Product?>) {
        // addSubComponents returns the list it was given, so index 0 is the product just mapped,
        // now with its components attached.
        subscribe(
            db.productDao().getByIdSingle(productId)
                .map(DataLayerImplGetProductByIdSingleMapper())
                .map { addSubComponents(listOf(it), SubComponentsSuperCardFilter, SubComponentIds)[0] }
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread),
            DataLayerImplGetProductByIdSingleConsumer(listener),
            DataLayerImplGetProductByIdSingleNullNotifier(listener),
            ProductByIdSingleErrorLogger
        )
    }

    override fun getProductsInIdList(productsIds: List<Long>, listener: Consumer<List<Product>?>) {
        val disposable = Ref.ObjectRef<Disposable?>()
        disposable.element = db.productDao().getProductsInIdList(productsIds)
            .map(ProductStoredListConverter(ProductStored))
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(ProductsInIdListListener(listener, disposable), ProductsInIdListErrorLogger)
    }

    /**
     * Syncs the stored menu with newList: new products are inserted, changed ones updated (not
     * replaced, so their gift rows stay) and products no longer listed deleted.
     */
    override fun processNewProducts(newList: List<Product>, orderType: OrderType) {
        // The conversion runs on the caller's thread; the comparison with stored rows runs on the
        // io scheduler.
        val newStored = ProductStored.convertListToStored(newList)
        subscribe(
            db.productDao().getList().firstOrError().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()),
            { stored ->
                val storedById = stored.associateBy { it.id }
                // Example: stored ids 1, 2, 3 and new ids 2, 3, 4 where only 3 changed give insert
                // [4], update [3] and delete [1]; 2 passes deepEquals and is left alone.
                val newIds = newStored.map { it.id }.toSet()
                val toInsert = newStored.filter { storedById[it.id] == null }
                val toUpdate = newStored.filter { product -> storedById[product.id]?.let { !it.deepEquals(product) } ?: false }
                val toDelete = stored.filter { it.id !in newIds }
                // concatArray runs delete, update and insert in that order, each after the
                // previous completes; a failure stops the rest. orderType is only used in the log.
                Completable.concatArray(
                    db.productDao().delete(*toDelete.toTypedArray()),
                    db.productDao().update(*toUpdate.toTypedArray()),
                    db.productDao().insert(*toInsert.toTypedArray())
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        Logger.d(TAG, "processNewProducts($orderType). inserted ${toInsert.size}, updated ${toUpdate.size}, deleted ${toDelete.size}")
                    }, NewProductsErrorLogger)
            },
            {},
            ProcessProductsErrorLogger
        )
    }

    override fun loadGiftsAndProducts(): Flow<List<GiftAndProduct>> = productGiftRepo.loadAllGiftsAndProducts()

    override fun clearProducts() = subscribeDefault(db.productDao().delete(), "clearProducts. deleted")

    override fun clearGifts() = subscribeDefault(productGiftRepo.deleteAll(), "clearGifts. deleted")

    /**
     * True when the product is in the stop list of the current cart target; the stop-list dialog
     * is then shown on the main thread.
     */
    override fun checkInStopList(id: Long, context: Any): Boolean {
        // The stop list belongs to the shopping cart reached through dic, which is read anew here.
        val stopped = dic.shoppingCart.currentStopList.contains(id)
        // context is passed both as given and cast to Context; the cast yields null when it is not
        // an Android Context.
        if (stopped) Dispatching.onUiThread(CheckInStopListAction(context, context as? Context, this))
        return stopped
    }

    /**
     * Adds every product to the cart with its countInCart, like addToCart does, and hands each
     * resulting cart line to the listener.
     */
    override fun upsert(products: List<Product>, listener: Consumer<ProductInCart>) {
        subscribe(
            db.productInCartDao().loadAllSingle().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()),
            { stored ->
                val cart = stored.toMutableList()
                // All steps share one cart list, so a product listed twice merges: counts 1 and 2
                // for the same product and toppings insert a line, then raise it to 3, and the
                // listener gets that line twice. Products whose merge changes nothing, such as a
                // count of 0 with no line, are skipped and not reported.
                val steps = products.mapNotNull { mergeIntoCart(cart, it, it.countInCart) }
                // concat runs the writes one after another in list order; the listener is called
                // only after all of them succeed, and any failure reports nothing.
                Completable.concat(steps.map { it.first })
                    .observeOn(mainThread)
                    .subscribe(
                        { steps.forEach { listener.accept(it.second) } },
                        { Logger.e(TAG, "Error in upsert: ${it.message}") }
                    )
            },
            {},
            { Logger.e(TAG, "Error in upsert: ${it.message}") }
        )
    }

    override fun updateProduct(product: Product) =
        subscribeDefault(productRepo.updateProduct(product), "updateProduct. updated")

    override fun getStarredProducts(listener: Consumer<List<Product?>?>): Disposable =
        db.productDao().getStarred()
            .map(StarredProductsConverter(ProductStored))
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(StarredProductsConsumer(listener), StarredProductsErrorLogger)

    //endregion

    //region STORES

    override fun getStores(listener: Consumer<List<Store?>>): Disposable =
        db.storeDao().getList()
            .map(StoresConverter(StoreStored))
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(StoresConsumer(listener), StoresErrorLogger)

    /**
     * Replaces the stored stores; a store listed again keeps its selection and stop list.
     */
    override fun processNewStores(newList: List<Store?>) {
        // A single snapshot of the old stores supplies the carried-over selection and stop list by
        // id; null entries in newList are dropped.
        db.storeDao().getList().firstOrError()
            .flatMapCompletable { old ->
                val oldById = old.associateBy { it.id }
                val stores = StoreStored.convertListToStored(newList.filterNotNull()).onEach { store ->
                    oldById[store.id]?.let {
                        store.selected = it.selected
                        store.stoppedProductsIds = it.stoppedProductsIds
                    }
                }
                // The old rows are deleted before the insert, so a store missing from newList
                // disappears.
                db.storeDao().delete().andThen(db.storeDao().insert(*stores.toTypedArray()))
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.d(TAG, "processNewStores. inserted ${newList.size}") }, NewStoresErrorLogger)
    }

    override fun selectStore(storeId: Long) {
        val disposable = Ref.ObjectRef<Disposable?>()
        // Reads all stores on the io scheduler and hands them, with this instance and the
        // Disposable, to SelectStoreUpdater.
        disposable.element = db.storeDao().getList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(SelectStoreUpdater(storeId, this, disposable), SelectStoreErrorLogger)
    }

    override fun getSelectedStore(listener: Consumer<Store?>): Disposable =
        db.storeDao().getSelected()
            .map(StoreStoredToStore)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe(SelectedStoreListener(listener), SelectedStoreErrorLogger)

    //endregion

    //region TAGS

    override fun processNewTags(newList: List<TagExt?>?) {
        // A null list or null entries become nothing, so a null or empty newList still clears
        // every stored tag.
        val tags = TagStored.convertListToStored(newList.orEmpty().filterNotNull())
        tagRepo.deleteAll()
            .andThen(tagRepo.addTags(tags))
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.d(TAG, "processNewTags. inserted ${tags.size}") }, NewTagsErrorLogger)
    }

    //endregion

    //region STOPPED PRODUCTS

    /**
     * Stores the stop list on the store with storeId.
     */
    override fun processStoppedProducts(storeId: Long, list: List<Long>) {
        val disposable = Ref.ObjectRef<Disposable?>()
        // The store is read by id, and the list and Disposable go to StoppedProductsUpdater, which
        // does the write.
        disposable.element = db.storeDao().getById(storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(StoppedProductsUpdater(list, this, disposable), ProcessStoppedProductsErrorLogger)
    }

    /**
     * Deletes the listed products from the stored menu.
     */
    override fun removeStoppedProducts(list: List<Long>) {
        val disposable = Ref.ObjectRef<Disposable?>()
        // The stored products and the ids go to ProcessStoppedProductsDeleter, which does the
        // delete.
        disposable.element = db.productDao().getList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(ProcessStoppedProductsDeleter(list, this, disposable), RemoveStoppedProductsErrorLogger)
    }

    //endregion

    //region LOGOUT

    /**
     * Drops everything that belongs to the user: the user, orders, addresses and personal gifts.
     */
    override fun logout() {
        // These four writes run independently, with no order among them.
        subscribeDefault(db.userDao().delete(), "logout. user deleted")
        clearOrders()
        clearAddresses()
        clearGifts()
    }

    /**
     * Drops everything that depends on the selected city (menu, stores, tags, cart and gifts);
     * cities, the user and orders stay.
     */
    override fun clearDB() {
        // Each clear is its own subscription, so one failing leaves the others to finish.
        clearProducts()
        subscribeDefault(db.menuCategoryDao().delete(), "clearDB. categories deleted")
        subscribeDefault(db.storeDao().delete(), "clearDB. stores deleted")
        subscribeDefault(tagRepo.deleteAll(), "clearDB. tags deleted")
        clearCart()
        clearGifts()
    }

    //endregion

    //region Private steps

    /**
     * Fills toppingsList of the cart products from the stored menu, with each topping's count.
     */
    private fun addToppingsDetails(products: List<Product>): List<Product> {
        // One query covers all distinct topping ids; when no product has toppings, no query runs
        // at all.
        val ids = products.mapNotNull { it.toppings }.flatten().distinct()
        if (ids.isEmpty()) return products
        // A blocking DAO call, which is fine here because getCartContent runs this inside
        // fromCallable on the io scheduler.
        val toppings = ProductStored.convertListToProducts(db.productDao().getProductListWithIds(ids)).associateBy { it.id }
        products.forEach { product ->
            val toppingIds = product.toppings ?: return@forEach
            // Counts are matched to ids by position. Example: toppings [10, 11] with toppingsCount
            // [2] give topping 10 a count of 2 and topping 11 a count of 0; ids not in the menu
            // are dropped.
            product.toppingsList = toppingIds.mapIndexedNotNull { index, toppingId ->
                toppings[toppingId]?.copy()?.apply { countInCart = product.toppingsCount?.getOrNull(index) ?: 0 }
            }.toMutableList()
        }
        return products
    }

    /**
     * Attaches to the components of the products passing filter the stored products they stand
     * for (read blocking, so this runs on the io scheduler).
     */
    private fun addSubComponents(
        products: List<Product>,
        filter: (Product) -> Boolean,
        componentIds: (Product) -> List<Long>?
    ): List<Product> {
        // Only products passing the filter get components, and one query fetches the components of
        // all of them.
        val superCards = products.filter(filter)
        val ids = superCards.mapNotNull(componentIds).flatten()
        // With no component ids, the list is returned unchanged without a query.
        if (ids.isEmpty()) return products
        val components = ProductStored.convertListToProducts(db.productDao().getProductListWithIds(ids)).associateBy { it.id }
        superCards.forEach { product ->
            product.productComponents?.forEach { it.productForCart = components[it.productId] }
        }
        return products
    }

    /**
     * Changes cart (and the stored cart) by increment units of product: the line with the same
     * product and toppings is updated, or deleted when its count drops to 0 or below; a missing
     * line is inserted when increment is positive. Returns the write and the resulting line, or
     * null when nothing changes.
     */
    private fun mergeIntoCart(cart: MutableList<ProductInCart>, product: Product, increment: Int): Pair<Completable, ProductInCart>? {
        // The product is turned into a cart line first so the comparison uses the same fields a
        // stored line has.
        val line = ProductInCart.convertFromProduct(product)
        val stored = cart.firstOrNull {
            it.productId == line.productId && it.toppings == line.toppings && it.toppingsCount == line.toppingsCount
        }
        // Example with a line at count 2: increment -1 leaves 1 and updates; increment -2 reaches
        // 0 and deletes; with no line, increment 0 or below changes nothing and returns null.
        return when {
            stored == null -> if (increment > 0) {
                line.countInCart = increment
                cart.add(line)
                // The write is only built here; the caller must subscribe to it, and the in-memory
                // cart is already changed even if that write later fails.
                productInCartRepo.addProduct(line) to line
            } else null
            stored.countInCart + increment > 0 -> {
                stored.countInCart += increment
                productInCartRepo.updateEntity(stored) to stored
            }
            else -> {
                cart.remove(stored)
                // Set to 0 so that whoever receives the removed line sees a count of zero.
                stored.countInCart = 0
                productInCartRepo.deleteProduct(stored) to stored
            }
        }
    }

    /**
     * The stored lines of an order: its items and the toppings grouped under them.
     */
    private fun orderLines(order: Order): List<ProductInOrderStored> =
        order.items.orEmpty()
            .flatMap { listOf(it) + it.toppingsList.orEmpty() }
            .map { convertFromProductInOrder(it, order.hash) }

    /**
     * The item's own orderHash is kept when present; otherwise the order's hash is stamped on it.
     */
    private fun convertFromProductInOrder(item: ProductInOrder, orderHash: String): ProductInOrderStored =
        ProductInOrderStored(
            idAsParent = item.idAsParent,
            productId = item.productId,
            title = item.title,
            parentId = item.parentId,
            priceInOrder = item.priceInOrder,
            qty = item.qty,
            priceOrig = item.priceOrig,
            isGift = item.isGift,
            images = Serializer.serializeList(item.images),
            orderHash = item.orderHash ?: orderHash,
            toppings = Serializer.serializeList(item.toppings),
            toppingsCount = Serializer.serializeList(item.toppingsCount)
        )

    /**
     * The reverse of convertFromProductInOrder; the serialized images, toppings and counts are
     * read back with their typed deserializers.
     */
    private fun convertToProductInOrder(stored: ProductInOrderStored): ProductInOrder =
        ProductInOrder(
            idAsParent = stored.idAsParent,
            productId = stored.productId,
            title = stored.title,
            parentId = stored.parentId,
            priceInOrder = stored.priceInOrder,
            qty = stored.qty,
            priceOrig = stored.priceOrig,
            isGift = stored.isGift,
            images = Serializer.deserializeListOfImages(stored.images),
            orderHash = stored.orderHash,
            toppings = Serializer.deserializeListOfLongs(stored.toppings),
            toppingsCount = Serializer.deserializeListOfInts(stored.toppingsCount)
        )

    //endregion
}
