/*
 * Keeps an order in a flat form for storage and converts it to and from the network Order model.
 * The address and the product id list are held as strings produced by Serializer, and every other
 * field is copied as is. convertFromOrder and convertListToStored write the stored form, and
 * convertToOrder reads it back.
 */
package com.telriro.db.tables

import com.telriro.network.model.Order
import com.telriro.util.Serializer

data class OrderStored (
    val hash: String,
    val name: String?,
    val phone: String?,
    val total: Float?,
    val deliveryCost: Float?,
    val statusId: Int?,
    val createdAt: String?,
    val paymentType: String?,
    val isPickup: Boolean,
    val deliveryDate: String?,
    val deliveryDateLast: String?,
    val paymentStatus: Int?,
    val status: String?,
    val storeAddress: String?,
    var address: String?,
    var productsIds: String?
) {
    /**
     * Three Order constructor arguments are passed as null because the stored form has no fields
     * for them. The address and product ids are rebuilt from their stored strings.
     */
    fun convertToOrder(): Order {
        return Order(
            hash, name, phone, total, deliveryCost, statusId, createdAt, paymentType,
            isPickup, deliveryDate, deliveryDateLast, paymentStatus, status, storeAddress,
            Serializer.deserializeAddress(address), null, null, null,
            Serializer.deserializeListOfLongs(productsIds)
        )
    }

    companion object {

        fun convertListToStored(orders: List<Order>): List<OrderStored> {
            val result = arrayListOf<OrderStored>()
            orders.forEach {
                result.add(convertFromOrder(it))
            }
            return result
        }

        fun convertFromOrder(order: Order): OrderStored {
            return OrderStored(
                order.hash, order.name,
                order.phone, order.total, order.deliveryCost,
                order.statusId, order.createdAt, order.paymentType, order.isPickup,
                order.deliveryDate, order.deliveryDateLast, order.paymentStatus,
                order.status, order.storeAddress,
                Serializer.serializeAddress(order.address),
                Serializer.serializeList(order.productsIds)
            )
        }

    }

}
