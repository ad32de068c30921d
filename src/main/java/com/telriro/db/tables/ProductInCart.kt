/*
 * Keeps a cart item as a flat record whose list-valued fields (tags, composition, toppings,
 * topping counts, images) are held as serialized strings. Conversion runs both ways through
 * Serializer: convertFromProduct turns a Product into this record, and convertToProduct rebuilds a
 * Product from it. The record also pairs each topping id with its stored quantity.
 */
package com.telriro.db.tables

import com.telriro.network.model.Product
import com.telriro.network.model.ProductType
import com.telriro.util.Serializer

/**
 * Leaving id at null lets a record be built before it has an identifier; the other fields mirror
 * Product one to one.
 */
data class ProductInCart(
    var id: Long? = null,
    var productId: Long,
    var menuCategoryId: Long,
    var title: String?,
    var weight: Float?,
    val weightType: String?,
    val pieces: Int?,
    var type: String?,
    var typeId: Int?,
    val textId: String?,
    val isNew: Boolean,
    val popular: Int?,
    val position: Int?,
    val isDelivery: Boolean,
    val tags: String?,
    val composition: String?,
    var toppings: String?,
    var toppingsCount: String?,
    var images: String?,
    var price: Float?,
    var priceOld: Float?,
    val isAction: Boolean,
    var productTypeName: String?,
    var countInCart: Int,
    var isStarred: Boolean,
    var availableFrom: String? = null,
    var availableTo: String? = null
) {
    /**
     * Each serialized string is deserialized back into its list and productTypeName is wrapped in
     * a new ProductType. The record has no fields for four Product arguments, so those get fixed
     * values: null three times and false once.
     */
    fun convertToProduct(): Product {
        return Product(
            productId,
            menuCategoryId,
            countInCart,
            title,
            weight,
            weightType,
            pieces,
            type,
            typeId,
            textId,
            isNew,
            popular,
            position,
            isDelivery,
            Serializer.deserializeListOfTags(tags),
            Serializer.deserializeListOfCompositions(composition),
            Serializer.deserializeListOfLongs(toppings),
            Serializer.deserializeListOfInts(toppingsCount),
            null,
            Serializer.deserializeListOfImages(images),
            price,
            priceOld,
            isAction,
            ProductType(productTypeName),
            isStarred,
            null,
            null,
            false,
            availableFrom,
            availableTo
        )
    }

    // Maps each topping id to its quantity, matched by position in the two stored lists
    fun toppingWithCountHashMap(): HashMap<Long, Int> {
        // If either stored list cannot be deserialized, the result is an empty map rather than a
        // partial one.
        val toppingListWithIds = Serializer.deserializeListOfLongs(toppings) ?: return HashMap()
        val toppingListWithQuantities = Serializer.deserializeListOfInts(toppingsCount) ?: return HashMap()
        return HashMap<Long, Int>()
            .apply {
                // The count is read at the same index as the id, so ids [5, 7] with counts [2, 1]
                // give {5=2, 7=1}. A repeated id keeps the count from its last position.
                toppingListWithIds.forEachIndexed { index, id ->
                    put(id.toLong(), toppingListWithQuantities[index])
                }
            }
    }

    companion object {
        /**
         * Converts items in input order, so an empty list gives an empty list.
         */
        fun convertListToProducts(productsStored: List<ProductInCart>): List<Product> {
            return mutableListOf<Product>().apply {
                productsStored.forEach { productStored ->
                    add(productStored.convertToProduct())
                }
            }
        }

        /**
         * Passing null for id makes a record without an identifier, and productTypeName becomes
         * null when the product has no type. The lists are serialized in the same form that
         * convertToProduct reads back.
         */
        fun convertFromProduct(product: Product): ProductInCart {
            return ProductInCart(
                null,
                product.id,
                product.menuCategoryId,
                product.title,
                product.weight,
                product.weightType,
                product.pieces,
                product.type,
                product.typeId,
                product.textId,
                product.isNew,
                product.popular,
                product.position,
                product.isDelivery,
                Serializer.serializeList(product.tags),
                Serializer.serializeList(product.composition),
                Serializer.serializeList(product.toppings),
                Serializer.serializeList(product.toppingsCount),
                Serializer.serializeList(product.images),
                product.price,
                product.priceOld,
                product.isAction,
                product.productType?.name,
                product.countInCart,
                product.isStarred,
                availableFrom = product.availableFrom,
                availableTo = product.availableTo
            )
        }
    }
}
