/*
 * Passes each stored order to its convertToOrder and returns the result, so the object fits any
 * (OrderStored) -> Order parameter.
 */
package com.telriro.db

import com.telriro.db.tables.OrderStored
import com.telriro.network.model.Order

/**
 * OrderStored converter -> Order domain object
 */
internal object OrderStoredToOrder : (OrderStored) -> Order {
    override fun invoke(orderStored: OrderStored): Order {
        return orderStored.convertToOrder()
    }
}
