/*
 * Models a cart promotion offer as groups of promo products, tracking which groups are selected
 * and whether the offer is active. createFromApi builds offers, setProductReferences attaches
 * product objects, and updatePromoIfNeeded merges fresh server data while keeping local selections
 * for groups whose caseId survives. togglePromo and selectPromoProductGroup change selections
 * according to the offer type, and infoForCalculate turns the selected products into calculation
 * data. isActive is declared outside the constructor, so copy and clone reset it to false unless a
 * method carries it over.
 */
package com.telriro.di.shoppingcart.model

import com.telriro.extensions.getOrNull
import com.telriro.extensions.hashValue
import com.telriro.network.model.Product
import com.telriro.network.model.SelectedCartOffer
import com.telriro.network.model.promoContructor.CartOfferApi

data class CartOffer(
    val id: Long,
    val title: String?,
    val giftMultiply: Int,
    var promoProductsGroups: List<PromoProductGroup> = emptyList()
) : Cloneable {

    /**
     * Clones each group so selection changes on the copy do not touch this offer; isActive is not
     * copied.
     */
    public override fun clone(): CartOffer {
        return copy(promoProductsGroups = promoProductsGroups.map { it.clone() })
    }

    fun updatePromoIfNeeded(rawPromo: CartOffer): CartOffer {
        val finalPromo = prepareNewFinalGroup(rawPromo)

        return when {
            // Activation is not compared. An offer whose id, title or giftMultiply changed is
            // replaced wholesale, which drops local selections.
            id != rawPromo.id || title != rawPromo.title || giftMultiply != rawPromo.giftMultiply -> rawPromo
            // A false flag means the merged group list differs from the current one. This offer is
            // updated in place, and the returned clone gets the activation state restored.
            finalPromo.second.not()                -> {
                promoProductsGroups = finalPromo.first
                this.clone().also { it.isActive = isActive }
            }
            else -> this
        }
    }

    /**
     * Keeps clones of current groups whose caseId also appears in rawPromo, in current order, then
     * appends raw groups not matched. For example, current caseIds [A, B] and raw [B, C] give [B
     * (current, selections kept), C], and the flag is false. If raw has duplicate caseIds, only
     * the last one is kept.
     */
    private fun prepareNewFinalGroup(rawPromo: CartOffer): Pair<List<PromoProductGroup>, Boolean> {
        val currentPromoProductState: MutableList<PromoProductGroup> = promoProductsGroups.toMutableList().map { it.clone() }.toMutableList()

        val newPromoProducts = rawPromo.promoProductsGroups.map { it.caseId to it }.toMap().toMutableMap()

        val finalProductGroup = mutableListOf<PromoProductGroup>()
        currentPromoProductState.forEach {
            if (newPromoProducts.remove(it.caseId) != null)
                finalProductGroup += it
        }

        finalProductGroup += newPromoProducts.values
        return Pair(finalProductGroup, currentPromoProductState == finalProductGroup)
    }

    val productIds get() = promoProductsGroups.flatMap { it.productIds }


    var isActive = false
        private set

    fun getSelectedProducts() = promoProductsGroups.filter { it.isSelected }.flatMap { it.productsGroup }

    val selectedGroups get() = promoProductsGroups.filter { it.isSelected }

    /**
     * A giftMultiply of 1 or less means SINGLE_ACTION whenever groups exist; with no groups the
     * offer is INFO.
     */
    val type: PromoType
        get() = when {
            this.promoProductsGroups.isNotEmpty() -> when {
                this.giftMultiply > 1 -> PromoType.MULTIPLE_ACTION
                else                  -> PromoType.SINGLE_ACTION
            }
            else                                  -> PromoType.INFO
        }

    private val selectedProductGroupCount: Int
        get() = selectedGroups.size

    fun setProductReferences(productsMap: Map<Long, Product>) {
        promoProductsGroups.flatMap { it.productsGroup }.forEach {
            it.productObject = productsMap.getOrNull(it.productId)
        }
    }

    /**
     * Unlike clone, this reuses the same group list and group objects, so selection changes show
     * in both offers; isActive is carried over.
     */
    fun deepCopy() = copy(promoProductsGroups = promoProductsGroups).apply {
        isActive = this@CartOffer.isActive
    }

    fun infoForCalculate() = SelectedCartOffer(
        cartOfferId = id,
        products = getSelectedProducts().map { it.infoForCalculate() }
    )


    /**
     * For single-action offers, activation selects the first group whose promo prices add up to
     * zero, counting null prices as zero, or else the first group. Deactivation clears the
     * selection. Multiple-action offers have every selection cleared in both directions. INFO
     * offers only flip the flag.
     */
    fun togglePromo() {
        isActive = !isActive
        when (type) {
            PromoType.SINGLE_ACTION   -> {
                selectPromoProductGroup(
                    when {
                        isActive && promoProductsGroups.isNotEmpty() -> {
                            // Prefer the first group whose products are all free
                            promoProductsGroups.firstOrNull { offer ->
                                offer.productsGroup.fold(0f) { sum, product ->
                                    sum + (product.promoPrice ?: 0f)
                                } == 0f
                            }?.caseId ?: promoProductsGroups.firstOrNull()?.caseId
                        }
                        else                                         -> null
                    }

                )
            }
            PromoType.MULTIPLE_ACTION -> selectPromoProductGroup(null)
            PromoType.INFO            -> Unit

        }
    }

    /**
     * Single-action selection always reports true, INFO always reports false, and multiple-action
     * selection reports whether a group changed.
     */
    fun selectPromoProductGroup(groupProductId: Int?): Boolean {
        return when (type) {
            PromoType.SINGLE_ACTION   -> singleSelect(groupProductId).let { true }
            PromoType.MULTIPLE_ACTION -> multipleSelect(groupProductId)
            PromoType.INFO            -> false
        }
    }

    private fun singleSelect(groupProductId: Int?) {
        // Selects exactly the group with the matching caseId and deselects the rest; null
        // deselects all.
        promoProductsGroups.forEach { promoGroup -> promoGroup.toggle(groupProductId != null && promoGroup.caseId == groupProductId) }
    }

    private fun multipleSelect(groupProductId: Int?): Boolean {
        // Null clears every selection, then falls through to return false.
        if (groupProductId == null) promoProductsGroups.forEach { it.toggle(false) }

        promoProductsGroups.forEach {
            if (groupProductId != null && it.caseId == groupProductId) {
                if (it.isSelected.not()) {
                    // Caps selections at giftMultiply. With giftMultiply 2 and two groups already
                    // selected, 2 + 1 > 2, so a third is refused and false is returned.
                    if (selectedProductGroupCount + 1 <= giftMultiply) {
                        it.toggle(true)
                        return true
                    } else return false
                } else {
                    it.toggle(false)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Leaves out isActive, so compareLists treats offers that differ only in activation as the
     * same, even though equals does not.
     */
    override fun hashCode(): Int = hashValue(id, title, giftMultiply, promoProductsGroups)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as CartOffer

        if (id != other.id) return false
        if (title != other.title) return false
        if (giftMultiply != other.giftMultiply) return false
        if (promoProductsGroups != other.promoProductsGroups) return false
        if (isActive != other.isActive) return false

        return true
    }

    /**
     * True when any group's promo prices add up to exactly zero, or when the offer has no groups.
     */
    fun isFree(): Boolean {
        return promoProductsGroups.firstOrNull {
            it.productsGroup.fold(0f) { sum, product ->
                sum + (product.promoPrice ?: 0f)
            } == 0f
        } != null || type == PromoType.INFO

    }


    companion object {
        /**
         * Lists match when they have equal size and each offer in list1 has a same-id offer in
         * list2 with an equal hashCode. The return inside all exits compareLists at once when an
         * id is missing. Matched offers are removed from a copy of list2, and the result requires
         * that copy to end up empty.
         */
        fun compareLists(list1: List<CartOffer>, list2: List<CartOffer>): Boolean {
            return when {
                list1.size != list2.size -> false
                else                     -> {
                    val tempList = list2.toMutableList()
                    val values: Boolean = list1.all {
                        val promo = list2.firstOrNull { offer -> offer.id == it.id } ?: return false

                        (it.hashCode() == promo.hashCode()).also {
                            tempList.remove(promo)
                        }
                    }
                    when {
                        values -> tempList.isEmpty()
                        else   -> values
                    }
                }
            }
        }

        fun createFromApi(so: CartOfferApi): CartOffer {
            val offerContent = so.offerContent
            return CartOffer(
                id = so.id,
                title = so.title,
                giftMultiply = so.giftMultiply,
                promoProductsGroups = offerContent?.productsSelected?.map { groups ->
                    groups.map { listOfOffers ->
                        PromoProduct(
                            productId = listOfOffers.productId,
                            count = listOfOffers.qty,
                            promoPrice = listOfOffers.price
                        )
                    }.let {
                        // caseId is derived from the group's products sorted by productId, so the
                        // API's item order within a group does not affect the sorted input.
                        PromoProductGroup(
                            caseId = it
                                .sortedBy { promoProduct -> promoProduct.productId }
                                .hashCode(),
                            productsGroup = it
                        )
                    }
                } ?: listOf()
            ).also {
                // Free offers, including INFO offers with no groups, start switched on; a
                // single-action offer also gets its free group selected.
                if (it.isFree())
                    it.togglePromo()
            }
        }
    }

    /**
     * isActive is not shown.
     */
    override fun toString(): String {
        return "CartOffer(id=$id, title=$title, giftMultiply=$giftMultiply, promoProductsGroups=$promoProductsGroups)"
    }


    enum class PromoType {
        INFO,
        MULTIPLE_ACTION,
        SINGLE_ACTION
    }


}
