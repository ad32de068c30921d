/*
 * Holds the editable state of a constructed product: each component category's candidate items
 * with their counts, the chosen counts per category, and running topping price and weight totals.
 * Construction builds the sorted category list, fills one item list per category from the
 * product's components, then resets choices so single-selection categories start with their first
 * item chosen. Every selection change updates the counts and then recomputes the totals from all
 * item counts. getProductForAddingToCart turns the current state into a product priced and
 * weighted with its toppings.
 */
package com.telriro.ui.catalogflow.constructor

import com.telriro.extensions.mapButReplace
import com.telriro.network.model.Product
import com.torvebex.navigation.getOrNull

import java.math.BigDecimal

/**
 * UI helper data class to manage constructor's mutable state
 */
data class ProductCompound(
    private val product: Product
) {
    companion object {
        /**
         * Fallback overall limit, used when the product type or its maxToppings is null.
         */
        private const val MAX_TOPPINGS_COUNT = 10
    }

    /**
     * Distinct component type names (the HashSet drops duplicates), kept only where
     * ComponentType.create returns a value, ordered by ordinal; empty when the product has no
     * components.
     */
    var categories: List<ComponentType> = product.productComponents?.mapNotNull { it.type?.name }
        ?.toHashSet()
        ?.mapNotNull { ComponentType.create(it) }
        ?.sortedBy { it.ordinal }
        ?: emptyList()

    /**
     * Category rawValue to that category's selectable items, whose countInCart holds the current
     * count.
     */
    private val mapOfComponents = HashMap<String, List<Product>?>()

    private var toppingsPrice = BigDecimal.ZERO
    private var toppingsWeight = 0f

    /**
     * Category name to (item id to count); its entries become the toppings and toppingsCount lists
     * of the cart product.
     */
    private var selectedToppings = HashMap<String, HashMap<Long, Int>>()

    val maxToppingsOverall: Int
        get() = product.productType?.maxToppings ?: MAX_TOPPINGS_COUNT

    val isMaxToppingsOverallReached: Boolean
        get() = selectedToppingsCount >= maxToppingsOverall

    /**
     * Runs after the property initializers above, so categories and the empty maps already exist
     * when fillCategories and resetChoices use them.
     */
    init {
        fillCategories(categories)
        resetChoices()
    }

    fun getListForCat(name: String?): List<Product>? {
        return name?.let { mapOfComponents.getOrNull(it) }
    }

    /**
     * Replaces the category's selection with only this id at count 1, and sets countInCart on the
     * listed items to 1 for the match and 0 for the rest.
     */
    fun selectSingleChoiceComponent(id: Long, categoryName: String) {
        selectedToppings[categoryName] = hashMapOf()
        mapOfComponents.getOrNull(categoryName)?.forEach { prEntity ->
            prEntity.countInCart = if (prEntity.id == id) 1 else 0
            if (prEntity.id == id) {
                selectedToppings.getOrNull(categoryName)?.set(prEntity.id, 1)
            }
        }
        refreshSelectedToppings()
    }

    /**
     * Increment may be negative; a result of zero or less removes the id from the selection, and
     * otherwise the count is stored, creating the category map when absent. E.g. count 1 with
     * increment 1 stores 2.
     */
    fun addNewTopping(prId: Long, catName: String, increment: Int) {
        val oldCount = selectedToppings.getOrNull(catName)?.getOrNull(prId) ?: 0
        val newCount = oldCount + increment
        if (newCount <= 0) selectedToppings.getOrNull(catName)?.remove(prId)
        else {
            if (selectedToppings.contains(catName)) {
                selectedToppings.getOrNull(catName)?.put(prId, newCount)
            } else {
                selectedToppings[catName] = hashMapOf(prId to newCount)
            }
        }
        val list = mapOfComponents.getOrNull(catName)
        val prevItem = list?.firstOrNull { it.id == prId }
        // The matching item is replaced in the category list by a copy holding the new count, and
        // the same item is set as productForCart of the matching component, so
        // isMaxToppingOverallReachedFor, which reads through productComponents, sees the new
        // count.
        if (list != null && prevItem != null) {
            prevItem.copy().apply {
                countInCart = newCount
            }.let { item ->
                mapOfComponents[catName] = list.mapButReplace(prevItem, item)
                product.productComponents?.firstOrNull { it.productId == item.id }?.productForCart =
                    item
            }
        }
        refreshSelectedToppings()
    }

    /**
     * Recalculate toppings price and weight from the current counts of all components
     */
    private fun refreshSelectedToppings() {
        toppingsPrice = BigDecimal.ZERO
        toppingsWeight = 0f
        mapOfComponents.entries.forEach { entry ->
            entry.value?.forEach {
                // Free components add 0 to the price but still add weight; an item with a null
                // price adds neither.
                if (it.countInCart != 0) {
                    val price = if (product.isComponentFree(it.id)) 0f else it.price
                    val weight = it.weight ?: 0f
                    if (price != null) {
                        // The float goes through its string form into BigDecimal, so 1.5 with
                        // count 2 adds exactly 3.0.
                        toppingsPrice = toppingsPrice.add(
                            BigDecimal(price.toString())
                                .multiply(BigDecimal(it.countInCart))
                        )
                        toppingsWeight += weight * it.countInCart
                    }
                }
            }
        }
    }

    /**
     * Restore initial compound items' state
     */
    fun resetChoices() {
        this.selectedToppings.clear()
        toppingsPrice = BigDecimal.ZERO
        toppingsWeight = 0f
        // Assigning to existing keys does not change the HashMap's structure, so replacing values
        // while iterating over entries is allowed.
        mapOfComponents.entries.forEach { entry ->
            val entryKey = entry.key
            val entryValue: List<Product>? = entry.value
            entryKey.let { k ->
                val componentType = ComponentType.create(k)
                if (componentType != null && componentType.singleSelection) {
                    // A category with a null or empty list is skipped; return@forEach moves on to
                    // the next entry.
                    val first = entryValue?.firstOrNull() ?: return@forEach
                    selectSingleChoiceComponent(first.id, componentType.rawValue)
                } else {
                    mapOfComponents[entry.key] = entryValue?.map {
                        it.copy().apply { countInCart = 0 }
                    }
                    // Points each component's productForCart at the item with the same id across
                    // all categories, so the reset counts are seen there too.
                    mapOfComponents
                        .values
                        .filterNotNull()
                        .flatten()
                        .associateBy { it.id }
                        .let { hashMap ->
                            product.productComponents?.forEach { compound ->
                                compound.productForCart = hashMap[compound.productId]
                            }
                        }
                }
            }
        }
        refreshSelectedToppings()
    }

    /**
     * Generate a product with the properties corresponding to constructor's choices and ready to add to cart
     * @return product, which should be added to cart
     */
    fun getProductForAddingToCart(): Product {
        // The toppings and toppingsCount lists are parallel: index i of each holds one id and its
        // count, in the maps' iteration order.
        return product.copy().apply {
            price = getRealProductPrice().toFloat()
            weight = getRealProductWeight()
            toppings = arrayListOf()
            toppingsCount = arrayListOf()
            selectedToppings.forEach {
                it.value.entries.forEach { prEntry ->
                    toppings?.add(prEntry.key)
                    toppingsCount?.add(prEntry.value)
                }
            }
        }
    }

    private fun getRealProductWeight(): Float {
        return (product.weight ?: 0f) + toppingsWeight
    }

    /**
     * Compute UI-specific price, taking prices of chosen toppings into consideration
     * @return product price written in constructor UI
     */
    fun getRealProductPrice(): BigDecimal {
        // E.g. a base price 5.0 with toppingsPrice 3.0 gives 8.0; a null base price counts as
        // zero.
        val totalPrice = product.price?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
        return totalPrice.add(toppingsPrice)
    }

    // Only multi-selection categories count towards the overall toppings limit
    private val selectedToppingsCount: Int
        get() = mapOfComponents
            .filter { ComponentType.create(it.key)?.singleSelection == false }
            .values.flatMap { it ?: emptyList() }.sumBy { it.countInCart }

    /**
     * Fill the map, where all the possible toppings for all categories are stored
     * @param categoryNames list of category names, get all the possible topping for which the caller wants to fill
     */
    private fun fillCategories(categoryNames: List<ComponentType>) {
        categoryNames.forEach {
            // Categories that already have a non-null list keep it.
            if (mapOfComponents.getOrNull(it.rawValue) == null) {
                mapOfComponents[it.rawValue] = getProductComponentsForCat(it.rawValue)
            }
        }
    }

    /**
     * Components without a productForCart are dropped from the list.
     */
    private fun getProductComponentsForCat(catName: String): List<Product>? {
        return product.productComponents
            ?.filter { it.type?.name == catName }
            ?.mapNotNull { it.productForCart }
    }

    /**
     * Returns false when no component matches the id or it has no type name; a missing per-type
     * maxToppings counts as 0, so such a category reports reached. E.g. limit 3 with counts 1 and
     * 2 gives true.
     */
    fun isMaxToppingOverallReachedFor(productId: Long): Boolean {
        val component = product.productComponents?.firstOrNull { it.productId == productId }
        val maxToppings = component?.type?.maxToppings ?: 0
        val selectedInComponent = component?.type?.name?.let { catName ->
            getProductComponentsForCat(catName)?.map { it.countInCart }?.sum() ?: 0
        } ?: return false
        return selectedInComponent >= maxToppings
    }

    override fun toString(): String {
        return "CompoundProduct: ${selectedToppings.entries.map { entry -> "\ncategory: ${entry.key}, productsList: ${entry.value.entries.map { "id: ${it.key}, count: ${it.value}" }}" }}"
    }
}
