/*
 * Unit tests of ProductCompound with no app running: a wok is built from component fixtures,
 * choices are made through its methods, and the tests read the price, weight and chosen components
 * back from the product it builds for the cart.
 */
package com.telriro.ui.catalogflow.constructor

import com.telriro.network.model.Product
import com.telriro.network.model.ProductComponent
import com.telriro.network.model.ProductType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The wok constructor's rules: first choices preset, free components cost nothing, limits per category and overall. */
class ProductCompoundTest {
    /**
     * Each component's product has its own id, the given price and weight 10, so chosen weights
     * add up by count.
     */
    private fun component(id: Long, price: Float, type: String, max: Int, free: Boolean = false) =
        ProductComponent(id, 0, false, ProductComponent.Type(type, 0, max, free), null, Product(id = id, price = price, weight = 10f))

    // as the menu's wok: three bases, two free sauces, three meats (at most 3), two toppings; at most 5 extras overall
    private fun wok() = ProductCompound(Product(id = 401, price = 0f, weight = 0f, productType = ProductType("wok", 0, 5),
        productComponents = listOf(
            component(411, 229f, "wok_base", 1), component(412, 219f, "wok_base", 1), component(413, 199f, "wok_base", 1),
            component(414, 30f, "wok_sauce", 1, free = true), component(415, 30f, "wok_sauce", 1, free = true),
            component(418, 99f, "wok_meat", 3), component(419, 149f, "wok_meat", 3), component(420, 179f, "wok_meat", 3),
            component(421, 19f, "wok_topping", 3), component(422, 49f, "wok_topping", 3),
        )))

    /**
     * Pairs the cart product's topping ids with their counts, giving id to count.
     */
    private fun ProductCompound.chosen() = getProductForAddingToCart().let { it.toppings.orEmpty().zip(it.toppingsCount.orEmpty()).toMap() }

    @Test
    fun theFirstBaseAndSauceArePresetAndAFreeSauceCostsNothing() {
        val wok = wok()
        assertEquals(listOf(ComponentType.WOK_BASE, ComponentType.WOK_SAUCE, ComponentType.WOK_MEAT, ComponentType.WOK_TOPPING), wok.categories)
        // Only the first base 411 and first sauce 414 are preset; meats and toppings start empty.
        assertEquals(mapOf(411L to 1, 414L to 1), wok.chosen())
        assertEquals(229f, wok.getProductForAddingToCart().price)
        wok.selectSingleChoiceComponent(412, "wok_base")
        assertEquals(mapOf(412L to 1, 414L to 1), wok.chosen())
        // 219 is base 412 alone, since the free sauce adds nothing.
        assertEquals(219f, wok.getRealProductPrice().toFloat())
    }

    @Test
    fun extrasAreLimitedPerCategoryAndOverallAndResetClearsThem() {
        val wok = wok()
        repeat(3) { wok.addNewTopping(418, "wok_meat", 1) }
        // Three meats reach the meat category's max of 3, so another meat is refused while a
        // topping is still allowed.
        assertTrue(wok.isMaxToppingOverallReachedFor(419))
        assertFalse(wok.isMaxToppingOverallReachedFor(421))
        assertFalse(wok.isMaxToppingsOverallReached)
        repeat(2) { wok.addNewTopping(421, "wok_topping", 1) }
        assertTrue(wok.isMaxToppingsOverallReached)
        // 229 + 3 × 99 + 2 × 19 = 564; the five extras hit the overall limit of 5.
        assertEquals(229f + 3 * 99f + 2 * 19f, wok.getRealProductPrice().toFloat())
        wok.addNewTopping(421, "wok_topping", -1)
        assertEquals(mapOf(411L to 1, 414L to 1, 418L to 3, 421L to 1), wok.chosen())
        // Six pieces at 10 each: base, sauce, three meats, one topping.
        assertEquals(10f * 6, wok.getProductForAddingToCart().weight)
        wok.resetChoices()
        assertEquals(mapOf(411L to 1, 414L to 1), wok.chosen())
        assertEquals(229f, wok.getRealProductPrice().toFloat())
    }
}
