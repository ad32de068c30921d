/*
 * Holds a mutable Product for the product card and edits toppings on the selected product, which
 * for a super card is the component chosen for the cart and otherwise the product itself. Topping
 * edits replace entries in its toppingsList, then rebuild the parallel toppings and toppingsCount
 * lists plus the cached toppingsPrice and toppingsWeight that getProductPrice and getProductWeight
 * add to the base values. selectNewProduct leaves those caches as they are.
 */
package com.telriro.ui.catalogflow.productcard

import com.telriro.extensions.getOrNull
import com.telriro.extensions.mapButReplace
import com.telriro.network.model.Product
import com.telriro.network.model.ProductComponent
import java.math.BigDecimal

class ProductWrapper(
    private var product: Product?
) : ProductWrapperInterface {

    override fun getUnderlyingProduct(): Product? {
        return product
    }

    /**
     * Pairs toppings ids with toppingsCount by position, e.g. [7, 9] and [2, 0] give {7=2, 9=0}; a
     * null list or a length mismatch gives an empty map.
     */
    private fun getInitialToppingsState() : Map<Long, Int> {
        val toppings = getSelectedProduct()?.toppings
        val counts = getSelectedProduct()?.toppingsCount
        if (toppings != null && counts != null && toppings.size == counts.size) {
            return (toppings zip counts).toMap()
        }
        return mapOf()
    }

    /**
     * Runs refreshToppings on the old selection first, restoring counts from its stored lists,
     * then hands that selection's toppingsList, or a mutable copy of the passed toppingsList when
     * it has none, to the new product.
     */
    override fun updateUnderlyingProduct(pr: Product?, toppingsList : List<Product>) {
        refreshToppings(getInitialToppingsState())
        val toppingsToMap = getSelectedProduct()?.toppingsList ?: toppingsList.toMutableList()
        // Done before the branch, so pr takes the old components and the super-card loop walks
        // those.
        pr?.productComponents = product?.productComponents
        if (pr?.isSuperCard == true) {
            pr.productComponents?.forEach { component ->
                component.productForCart?.let {
                    it.toppingsList = toppingsToMap
                }
            }
        } else {
            pr?.toppingsList = toppingsToMap
        }
        product = pr
    }

    /**
     * With initial, each topping's countInCart is first set from the map, or 0 for an absent id.
     * Price is multiplied as a float and passed to BigDecimal as text, e.g. 1.5 × 2 gives "3.0"
     * and adds 3.0.
     */
    private fun refreshToppings(initial: Map<Long, Int>? = null) {
        getSelectedProduct()?.toppings = mutableListOf()
        getSelectedProduct()?.toppingsCount = mutableListOf()
        toppingsPrice = BigDecimal.ZERO
        toppingsWeight = 0f
        getSelectedProduct()?.toppingsList?.forEach {
            initial?.let { initialMap -> it.countInCart = initialMap.getOrNull(it.id) ?: 0 }
            getSelectedProduct()?.toppings?.add(it.id)
            getSelectedProduct()?.toppingsCount?.add(it.countInCart)
            toppingsPrice = toppingsPrice.add(BigDecimal((it.price ?: 0f).times(it.countInCart).toString()))
            toppingsWeight += ((it.weight ?: 0f) * it.countInCart)
        }
    }

    override fun getSelectedProduct(): Product? {
        return if (product?.isSuperCard == true) {
            product?.getSelectedComponentForCart()
        } else {
            product
        }
    }

    private var toppingsPrice : BigDecimal = BigDecimal.ZERO

    private var toppingsWeight : Float = 0f

    override fun getProductPrice(): BigDecimal {
        return (getSelectedProduct()?.price?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO)
            .add(toppingsPrice)
    }

    override fun getProductWeight(): Float {
        return (getSelectedProduct()?.weight ?: 0f) + toppingsWeight
    }

    override fun getProductPieces(): Int {
        return (getSelectedProduct()?.pieces ?: 0)
    }

    // Read from the currently selected product
    private val minTop: Int get() =
        if (getToppingType()?.minToppings != null && getToppingType()?.minToppings != getToppingType()?.maxToppings) getToppingType()?.minToppings ?: 0 else 0
    /**
     * Falls back to 5 when there is no first component type or it has no maxToppings.
     */
    override val maxTop: Int get() =
        getToppingType()?.maxToppings ?: MAX_TOPPINGS_COUNT

    private fun getToppingType() : ProductComponent.Type? {
        return getSelectedProduct()?.productComponents?.firstOrNull()?.type
    }

    override fun getProductForAddingToCart(): Product? {
        return getSelectedProduct()?.copy()?.also {
            it.price = getProductPrice().toFloat()
            it.weight = getProductWeight()
            it.pieces = getProductPieces()
        }
    }

    override fun selectNewProduct(row: Int?, item: Int?): List<List<Product.SelectableState>>?{
        return product?.selectNewProduct(row, item)
    }

    /**
     * -1 marks a missing product or list. Adding is refused only when the total equals maxTop,
     * e.g. counts 3 and 2 with max 5; otherwise the matching topping becomes a copy with one more
     * and totals are rebuilt, and an unknown id gives false.
     */
    override fun addTopping(topId: Long): Boolean  {
        val toppings = getSelectedProduct()?.toppingsList?.sumOf { it.countInCart } ?: -1
        return if (toppings != maxTop && toppings != -1) {
            getSelectedProduct()?.toppingsList?.apply {
                firstOrNull { it.id == topId }?.let { toppingProduct ->
                    val topping = toppingProduct.copy()
                    topping.countInCart++
                    getSelectedProduct()?.toppingsList = getSelectedProduct()?.toppingsList?.mapButReplace(toppingProduct, topping)?.toMutableList()
                    refreshToppings()
                    return true
                }
            }
            false
        } else false
    }

    /**
     * The count may drop only to minTop, which is minToppings when that differs from maxToppings
     * and 0 otherwise: with min 2 and max 4 a count of 2 stays, with min 3 and max 3 it can reach
     * 0. An unknown id or missing list gives false.
     */
    override fun removeTopping(topId: Long): Boolean {
        getSelectedProduct()?.toppingsList?.apply {
            firstOrNull { it.id == topId }?.let { toppingProduct ->
                if (toppingProduct.countInCart - 1 >= minTop) {
                    val topping = toppingProduct.copy()
                    topping.countInCart--
                    getSelectedProduct()?.toppingsList = getSelectedProduct()?.toppingsList?.mapButReplace(toppingProduct, topping)?.toMutableList()
                    refreshToppings()
                    return true
                } else {
                    return false
                }
            }
        }
        return false
    }

    override fun getLoadedToppings(): List<Product>? {
        return getSelectedProduct()?.toppingsList
    }

    /**
     * For a super card, every component's productForCart is cleared, not only the selected one;
     * counts become 0 on copied toppings and both caches are zeroed.
     */
    override fun clearToppings() {
        val productsPass = mutableListOf<Product>()
        if (product?.isSuperCard == true) {
            product?.productComponents?.forEach { component ->
                component.productForCart?.let { productsPass.add(it) }
            }
        } else {
            getSelectedProduct()?.let { productsPass.add(it) }
        }
        productsPass.forEach { product ->
            product.toppingsList = product.toppingsList?.map {
                it.copy().apply {
                    countInCart = 0
                }
            }?.toMutableList()
            product.toppings = mutableListOf()
            product.toppingsCount = mutableListOf()
            product.toppingsList?.forEach {
                product.toppings?.add(it.id)
                product.toppingsCount?.add(it.countInCart)
            }
            toppingsPrice = BigDecimal.ZERO
            toppingsWeight = 0f
        }
    }

    companion object {
        private const val MAX_TOPPINGS_COUNT = 5
    }
}
