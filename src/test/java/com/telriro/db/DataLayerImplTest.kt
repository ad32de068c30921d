package com.telriro.db

import com.google.gson.Gson
import com.telriro.network.model.City
import com.telriro.network.model.MenuCategory
import com.telriro.network.model.Product
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.checkoutflow.checkout.OrderType
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's data layer over its own Room database: what the network models hand it is stored and
 * read back the way the screens ask for it.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerImplTest {
    private val gson = Gson()
    private val dataLayer get() = DataLayerImpl.instance(RuntimeEnvironment.getApplication())

    /** Reads again (after each answer) until [accept] holds; returns the accepted answer. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> readUntil(what: String, read: (Consumer<T>) -> Disposable?, accept: (T) -> Boolean): T {
        var last: T? = null
        var answered = false
        var waiting = false
        var reading: Disposable? = null
        waitUntil(what) {
            if (answered && accept(last as T)) return@waitUntil true
            if (!waiting) {
                reading?.dispose()
                waiting = true
                answered = false
                reading = read(Consumer { last = it; answered = true; waiting = false })
            }
            false
        }
        reading?.dispose()
        return last as T
    }

    @Test
    fun menuIsStoredAndReadBackByCategory() {
        val categories = gson.fromJson(
            """[{"id":6,"title":"Sets","text_id":"sets","position":2,"visible":true,"max_cutlery":4},
                {"id":10,"title":"Rolls","text_id":"rolls","position":1,"visible":true,"max_cutlery":1},
                {"id":8,"title":"Pizza","text_id":"pizza","position":3,"visible":true,"max_cutlery":0}]""",
            Array<MenuCategory>::class.java
        ).toList()
        val products = gson.fromJson(
            """[{"id":101,"menu_id":10,"title":"Philadelphia roll","price":459},
                {"id":104,"menu_id":6,"menus":[10],"title":"Classic set","price":1290},
                {"id":201,"menu_id":8,"title":"Margherita pizza","product_type":{"name":"pizza","max_toppings":3},
                 "product_toppings":[{"product_id":299,"position":1,"important":true,"params":[{"name":"size","value":"25"}]},
                                     {"product_id":211,"position":2,"important":true,"params":[{"name":"size","value":"30"}]},
                                     {"product_id":213,"position":3,"important":false,"params":[{"name":"size","value":"40"}]}]},
                {"id":211,"menu_id":8,"title":"Margherita 30","price":499},
                {"id":213,"menu_id":8,"title":"Margherita 40","price":699},
                {"id":401,"menu_id":5,"type":"wok","title":"Build your wok","price":0,"product_type":{"name":"wok","max_toppings":5},
                 "product_toppings":[{"product_id":411,"position":1,"important":true,"type":{"name":"wok_base","min_toppings":1,"max_toppings":1}},
                                     {"product_id":418,"position":2,"important":false,"type":{"name":"wok_meat","max_toppings":3}}]},
                {"id":411,"menu_id":5,"type":"wok_component","title":"Udon","price":229},
                {"id":418,"menu_id":5,"type":"wok_component","title":"Chicken","price":99}]""",
            Array<Product>::class.java
        ).toList()

        // the app listens to the menu from its start, before the first sync stores it
        var heard: AggregatorFullMenu? = null
        val listening = dataLayer.getProducts { heard = it }
        waitUntil("the menu before the sync") { heard != null }
        dataLayer.processNewCategories(categories)
        dataLayer.processNewProducts(products, OrderType.DELIVERY)

        val storedCategories = readUntil<List<MenuCategory>>("the stored categories", {
            dataLayer.getMenuCategoriesSingle(it); null
        }) { it.size == 3 }
        assertEquals(listOf("Rolls", "Sets", "Pizza"), storedCategories.map { it.title })

        waitUntil("the stored menu at the listener") { heard?.menu?.isNotEmpty() == true && heard?.wokComponents != null }
        listening.dispose()
        val menu = heard!!
        fun page(id: Long) = menu.menu!![id].orEmpty().map { it.title }
        // a product shows on its own category and on the extra ones its menus name
        assertEquals(setOf("Philadelphia roll", "Classic set"), page(10).toSet())
        assertEquals(listOf("Classic set"), page(6))
        // a super card hides the products of its variants and takes the first found one's price
        assertEquals(listOf("Margherita pizza"), page(8))
        assertEquals(499f, menu.menu!![8]!!.single().price)
        // typed products (constructors and their components) are on no category page
        assertNull(menu.menu!![5])
        // the wok constructor's pages hold the stored component products
        assertEquals(listOf("Udon"), menu.wokComponents!!.getListForCat("wok_base")?.map { it.title })
        assertEquals(listOf("Chicken"), menu.wokComponents!!.getListForCat("wok_meat")?.map { it.title })
        assertNull(menu.soupComponents)
    }

    @Test
    fun chosenCityReadsBackAsSelected() {
        val cities = gson.fromJson(
            """[{"id":4,"city_name":"Saint Petersburg","text_id":"spb","country_id":7,"hide_childs":true},
                {"id":52,"city_name":"Kazan","text_id":"kzn","country_id":7,"hide_childs":true}]""",
            Array<City>::class.java
        ).toList()
        dataLayer.processNewCities(cities)
        readUntil<List<City>>("the stored cities", { dataLayer.getCities(it) }) { it.size == 2 }

        dataLayer.selectNewCity(cities[0])
        readUntil<City?>("Saint Petersburg selected", { dataLayer.getSelectedCity(it); null }) { it?.id == 4L }
        dataLayer.selectNewCity(cities[1])
        val selected = readUntil<City?>("Kazan selected", { dataLayer.getSelectedCity(it); null }) { it?.id == 52L }
        assertEquals("Kazan", selected?.cityName)
        // only one city is selected at a time
        val stored = readUntil<List<City>>("the stored cities", { dataLayer.getCities(it) }) { true }
        assertEquals(listOf(52L), stored.filter { it.isSelected }.map { it.id })
    }

    @Test
    fun productPutInTheCartIsCountedAndRemoved() {
        val roll = gson.fromJson("""{"id":101,"menu_id":10,"title":"Philadelphia roll","price":459}""", Product::class.java)
        val rollWithTopping = roll.copy().apply { toppings = mutableListOf(221L); toppingsCount = mutableListOf(1) }
        fun add(product: Product, increment: Int) {
            var added: Int? = null
            dataLayer.addToCart(null, product, increment, Consumer { added = it })
            waitUntil("the cart change of $increment") { added != null }
        }
        fun cart(what: String, accept: (List<Product>) -> Boolean) =
            readUntil<List<Product>>(what, { dataLayer.getCartContent(it) }, accept)

        add(roll, 1)
        add(roll, 1)
        add(rollWithTopping, 1)
        // the same product with other toppings is a line of its own
        val lines = cart("two cart lines") { it.size == 2 }
        assertEquals(listOf(2, 1), lines.sortedBy { it.toppings.orEmpty().size }.map { it.countInCart })

        add(rollWithTopping, -1)
        assertEquals(listOf(2), cart("one cart line") { it.size == 1 }.map { it.countInCart })
        dataLayer.removeFromCart(listOf(roll.id))
        cart("an empty cart") { it.isEmpty() }
    }
}
