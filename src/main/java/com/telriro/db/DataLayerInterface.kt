/*
 * Declares the local data contract, grouped by cart, orders, user data, cities and countries,
 * products, stores, tags, stop lists and logout. Most reads deliver results to RxJava Consumer
 * callbacks. The ones returning Disposable give the caller a handle to cancel delivery, and the
 * Unit-returning ones give none. Some members use coroutine Flow or suspend functions instead. The
 * process* and update* members take fresh data to store, and the interface itself imposes no call
 * order.
 */
package com.telriro.db

import com.telriro.db.domain.GiftAndProduct
import com.telriro.db.domain.OrderDomain
import com.telriro.db.domain.ProductGift
import com.telriro.db.tables.ProductInCart
import com.telriro.network.model.Address
import com.telriro.network.model.City
import com.telriro.network.model.Country
import com.telriro.network.model.MenuCategory
import com.telriro.network.model.Order
import com.telriro.network.model.Product
import com.telriro.network.model.ProductForOrder
import com.telriro.network.model.Store
import com.telriro.network.model.TagExt
import com.telriro.network.model.User
import com.telriro.ui.checkoutflow.checkout.OrderType
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.Flow

interface DataLayerInterface {
    // work with CART
    fun getCartContent(listener: Consumer<List<Product>>): Disposable
    /**
     * Unlike getCartContent, this returns no Disposable, so delivery cannot be cancelled, and
     * items arrive as ProductInCart rows rather than Product.
     */
    fun getCartContentSingle(listener: Consumer<List<ProductInCart>>)
    /**
     * The context parameter is untyped Any?, so no Android type is forced on callers, and the
     * listener receives a nullable Int.
     */
    fun addToCart(context: Any?, realProduct: Product, increment: Int, listener: Consumer<Int?>)
    fun addGiftToCart(product: Product)
    fun setGiftToCart(id: Long, increment: Int)
    /**
     * ids defaults to null, so deselectGifts() can be called bare; Kotlin forbids overrides from
     * redeclaring this default.
     */
    fun deselectGifts(ids: List<Long>? = null)
    fun removeFromCart(productIds: List<Long>)
    fun clearCart()
    fun updateCartContent(products: List<ProductInCart>)
    fun reorder(order: Order)

    fun loadProductsWithComponents(
        productsIds: List<Long>,
        listener: Consumer<List<Product>>
    )
    /**
     * Takes the same parameters as loadProductsWithComponents, but returns a Disposable so the
     * caller can cancel delivery.
     */
    fun productsWithComponents(
        productsIds: List<Long>,
        listener: Consumer<List<Product>>
    ): Disposable
    fun convertProductsForOrder(products: List<Product>, listener: Consumer<List<ProductForOrder>>)

    // work with ORDERS
    fun getOrdersList(listener: Consumer<List<OrderDomain>>): Disposable
    fun getSingleOrder(orderHash: String, listener: Consumer<Order>): Disposable
    fun processNewOrders(newList: List<Order>)
    fun clearOrders()
    fun processNewOrder(order: Order)

    // work with USER data
    fun getUser(listener: Consumer<User?>): Disposable
    /**
     * This is the Flow counterpart of the getUser callback, and the emitted User may be null.
     */
    fun fetchUser(): Flow<User?>
    /**
     * It returns a non-null String, so implementations must supply a value even when no phone is
     * known.
     */
    suspend fun getUserPhone(): String
    fun updateUser(user: User?)
    /**
     * It takes a non-null User, unlike updateUser, which also accepts null.
     */
    fun updateUserExceptPhone(user: User)
    fun updateUserGifts(gifts: List<ProductGift>)
    fun clearAddresses()
    fun updateDeliveryAddress(address: Address)
    fun processNewDeliveryAddresses(newList: List<Address>)
    fun getDeliveryAddresses(city: City, listener: Consumer<List<Address>>): Disposable

    // work with CITIES & SELECTED CITY
    fun getCities(listener: Consumer<List<City>>): Disposable
    fun getCitiesForCountry(countryId: Long, listener: Consumer<List<City>>): Disposable
    fun getCountries(listener: Consumer<List<Country>>): Disposable
    fun processNewCountries(newList: List<Country>)
    fun processNewCities(newList: List<City>)
    fun getCurrentCity(listener: Consumer<City?>): Disposable
    /**
     * This is a one-shot lookup with no Disposable, unlike getCurrentCity.
     */
    fun getSelectedCity(handler: Consumer<City?>)
    fun processNewCategories(newList: List<MenuCategory>)
    fun selectNewCity(city: City)
    fun upsertCity(city: City)

    // work with PRODUCTS
    fun getProducts(listener: Consumer<AggregatorFullMenu?>): Disposable
    fun getMenuCategoriesSingle(listener: Consumer<List<MenuCategory>>)
    fun getMenuCategories(listener: Consumer<List<MenuCategory>>): Disposable
    fun getProductById(productId: Long, listener: Consumer<Product?>): Disposable
    /**
     * Like the callback overload, this suspend form returns null when the product is not stored.
     */
    suspend fun getProductById(id: Long): Product?
    suspend fun getProductsByIds(ids: List<Long>): List<Product>
    fun getProductByTextId(productTextId: String, listener: Consumer<Product?>)
    fun getProductByIdAndClose(productId: Long, listener: Consumer<Product?>)
    fun getProductWithComponents(productId: Long, listener: Consumer<Product?>)
    /**
     * The list may be null.
     */
    fun getProductsInIdList(productsIds: List<Long>, listener: Consumer<List<Product>?>)
    fun processNewProducts(newList: List<Product>, orderType: OrderType)
    fun loadGiftsAndProducts(): Flow<List<GiftAndProduct>>
    fun clearProducts()
    fun clearGifts()
    /**
     * It answers synchronously with a Boolean, unlike the callback-based readers.
     */
    fun checkInStopList(id: Long, context: Any): Boolean
    fun upsert(products: List<Product>, listener: Consumer<ProductInCart>)
    fun updateProduct(product: Product)
    /**
     * Both the list and its elements are nullable, so callers handle null at two levels.
     */
    fun getStarredProducts(listener: Consumer<List<Product?>?>): Disposable

    // work with STORES
    fun getStores(listener: Consumer<List<Store?>>): Disposable
    fun processNewStores(newList: List<Store?>)

    // work with SELECTED STORE
    fun selectStore(storeId: Long)
    fun getSelectedStore(listener: Consumer<Store?>): Disposable

    // work with TAGS
    fun processNewTags(newList: List<TagExt?>?)

    // work with STOPPED PRODUCTS
    fun processStoppedProducts(storeId: Long, list: List<Long>)
    fun removeStoppedProducts(list: List<Long>)

    // work with LOGOUT
    fun logout()
    fun clearDB()
}
