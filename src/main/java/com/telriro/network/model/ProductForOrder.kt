/*
 * Turns cart products into the order payload: fromProductList builds one entry per product with
 * its toppings as nested entries, and Serializer writes each entry as JSON, leaving out child when
 * it is empty.
 */
package com.telriro.network.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

class ProductForOrder(@SerializedName("product_id")val productId: Long, @SerializedName("qty")val qty: Int, @SerializedName("child") val toppings:List<ProductForOrder>?) {
    class Serializer: JsonSerializer<ProductForOrder> {
        /**
         * Nested toppings go through context, so they use this Serializer only if it is registered
         * for ProductForOrder.
         */
        override fun serialize(product: ProductForOrder, type: Type, context: JsonSerializationContext): JsonElement {
            val jsonObject = JsonObject()
            jsonObject.add("product_id", context.serialize(product.productId))
            jsonObject.add("qty", context.serialize(product.qty))

            // El campo child solo se envía si hay toppings
            if (!product.toppings.isNullOrEmpty()) {
                jsonObject.add("child", context.serialize(product.toppings))
            }

            return jsonObject
        }
    }

    companion object {
        /**
         * Toppings are paired with toppingsCount by position; if either is empty or their sizes
         * differ, the product gets an empty topping list. Example: toppings [10, 11] with counts
         * [2, 1] give children (10, 2) and (11, 1), while counts [2] give none.
         */
        fun fromProductList(li: List<Product>): List<ProductForOrder> {
            val ret = mutableListOf<ProductForOrder>()

            li.forEach{ product ->
                val tops = mutableListOf<ProductForOrder>()
                val toppings = product.toppings
                val counts = product.toppingsCount

                if (!toppings.isNullOrEmpty()) {
                    if(!counts.isNullOrEmpty() && toppings!!.size == counts!!.size) {
                        toppings!!.zip(counts!!).forEach{
                            tops.add(ProductForOrder(
                                productId = it.first,
                                qty = it.second,
                                toppings = null
                            ))
                        }
                    }
                }

                ret.add(ProductForOrder(
                    productId = product.id,
                    qty = product.countInCart,
                    toppings = tops
                ))
            }

            return ret
        }
    }
}
