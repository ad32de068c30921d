package com.telriro.di.shoppingcart.model

/**
 * One choice of a cart offer. Selection is a body field, so equals and hashCode ignore it and a
 * group stays the same group whether it is chosen or not.
 */
data class PromoProductGroup(
    val caseId: Int,
    val productsGroup: List<PromoProduct>
) : Cloneable {

    var isSelected: Boolean = false
        private set

    val productIds: List<Long>
        get() = productsGroup.map { it.productId }

    fun toggle(selected: Boolean) {
        isSelected = selected
    }

    /**
     * Keeps the selection; the products are copied with their loaded product.
     */
    public override fun clone(): PromoProductGroup =
        copy(productsGroup = productsGroup.map { product ->
            product.copy().also { it.productObject = product.productObject }
        }).also { it.isSelected = isSelected }
}
