/*
 * Converts a product between the network Product model and ProductStored, a flat row in which
 * every list-valued field is held as a string. convertFromProduct serializes those lists with
 * Serializer and splits productType into three plain columns. convertToProduct parses the lists
 * back and rebuilds productType from those columns, while the two companion helpers apply one
 * direction to each element of a list. countInCart and the wok base and sauce ids exist only on
 * the stored side: they are set to 0 and null on the way in and are not passed back out.
 */
package com.telriro.db.tables

import com.telriro.network.model.Product
import com.telriro.network.model.ProductType
import com.telriro.util.Serializer

/**
 * Fields mirror Product except in two places. productTypeName, apiTypeMinToppings and
 * apiTypeMaxToppings together stand for productType, and countInCart, wokBaseId and wokSauceId are
 * never filled from a Product. String fields such as tags, toppings and menus hold Serializer
 * output, not readable text.
 */
data class ProductStored(
    var id: Long,
    var menuCategoryId: Long,
    var countInCart: Int,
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
    val priceOld: Float?,
    val isAction: Boolean,
    var productTypeName: String?,
    var wokBaseId: Long?,
    var wokSauceId: Long?,
    var isStarred: Boolean,
    var productComponents: String?,
    var menus: String?,
    var availableFrom: String?,
    var availableTo: String?,
    var apiTypeMinToppings: Int?,
    var apiTypeMaxToppings: Int?)
{

    // Compares all stored fields except countInCart
    fun deepEquals(other: ProductStored): Boolean {
        // Serialized columns are compared as strings, so two rows with equal lists match only if
        // Serializer produced identical text for them. isStarred and the wok ids are part of the
        // comparison, so toggling a star alone makes two otherwise equal rows differ.
        return  id == other.id &&
                menuCategoryId == other.menuCategoryId &&
                title == other.title &&
                weight == other.weight &&
                weightType == other.weightType &&
                pieces == other.pieces &&
                type == other.type &&
                typeId == other.typeId &&
                textId == other.textId &&
                isNew == other.isNew &&
                popular == other.popular &&
                position == other.position &&
                isDelivery == other.isDelivery &&
                tags == other.tags &&
                composition == other.composition &&
                toppings == other.toppings &&
                toppingsCount == other.toppingsCount &&
                images == other.images &&
                price == other.price &&
                priceOld == other.priceOld &&
                isAction == other.isAction &&
                productTypeName == other.productTypeName &&
                wokBaseId == other.wokBaseId &&
                wokSauceId == other.wokSauceId &&
                isStarred == other.isStarred &&
                productComponents == other.productComponents &&
                menus == other.menus &&
                availableFrom == other.availableFrom &&
                availableTo == other.availableTo &&
                apiTypeMinToppings == other.apiTypeMinToppings &&
                apiTypeMaxToppings == other.apiTypeMaxToppings
    }

    /**
     * Each serialized column is parsed back with the Serializer method for its element type. The
     * stored countInCart, wokBaseId and wokSauceId are not read here.
     */
    fun convertToProduct(): Product {
        // The three unnamed arguments fill their positions with the fixed values 0, null and
        // false. productType is built even when its three columns are null, so a Product saved
        // with productType null comes back with ProductType(null, null, null) instead of null.
        return Product(
            id = id,
            menuCategoryId = menuCategoryId,
            0,
            title = title,
            weight = weight,
            weightType = weightType,
            pieces = pieces,
            type = type,
            typeId = typeId,
            textId = textId,
            isNew = isNew,
            popular = popular,
            position = position,
            isDelivery = isDelivery,
            tags = Serializer.deserializeListOfTags(tags),
            composition = Serializer.deserializeListOfCompositions(composition),
            toppings = Serializer.deserializeListOfLongs(toppings),
            toppingsCount = Serializer.deserializeListOfInts(toppingsCount),
            null,
            images = Serializer.deserializeListOfImages(images),
            price = price,
            priceOld = priceOld,
            isAction = isAction,
            productType = ProductType(productTypeName, apiTypeMinToppings, apiTypeMaxToppings),
            isStarred = isStarred,
            productComponents = Serializer.deserializeListOfProductComponents(productComponents),
            menus = Serializer.deserializeListOfLongs(menus),
            false,
            availableFrom = availableFrom,
            availableTo = availableTo
        )
    }

    companion object{
        /**
         * Keeps the input order, and an empty list gives an empty list.
         */
        fun convertListToProducts(productsStored: List<ProductStored>): List<Product> {
            val result = mutableListOf<Product>()
            productsStored.forEach {
                result.add(it.convertToProduct())
            }
            return result
        }

        /**
         * Keeps the input order, and each element goes through convertFromProduct, so every
         * resulting row starts with countInCart 0.
         */
        fun convertListToStored(products: List<Product>) : List<ProductStored> {
            val result = mutableListOf<ProductStored>()
            products.forEach {
                result.add(convertFromProduct(it))
            }
            return result
        }
        fun convertFromProduct(product: Product): ProductStored {
            // productType?. yields null for all three type columns when the product has no type.
            // Any cart count or wok choice an earlier stored row had is not merged in here: the
            // result holds 0 and null for them whatever was stored before.
            return ProductStored(
                id = product.id,
                menuCategoryId = product.menuCategoryId,
                countInCart = 0,
                title = product.title,
                weight = product.weight,
                weightType = product.weightType,
                pieces = product.pieces,
                type = product.type,
                typeId = product.typeId,
                textId = product.textId,
                isNew = product.isNew,
                popular = product.popular,
                position = product.position,
                isDelivery = product.isDelivery,
                tags = Serializer.serializeList(product.tags),
                composition = Serializer.serializeList(product.composition),
                toppings = Serializer.serializeList(product.toppings),
                toppingsCount = Serializer.serializeList(product.toppingsCount),
                images = Serializer.serializeList(product.images),
                price = product.price,
                priceOld = product.priceOld,
                isAction = product.isAction,
                productTypeName = product.productType?.name,
                wokBaseId = null,
                wokSauceId = null,
                isStarred = product.isStarred,
                productComponents = Serializer.serializeList(product.productComponents),
                menus = Serializer.serializeList(product.menus),
                availableFrom = product.availableFrom,
                availableTo = product.availableTo,
                apiTypeMinToppings = product.productType?.minToppings,
                apiTypeMaxToppings = product.productType?.maxToppings
            )
        }
    }
}
