/*
 * Contract for handlers that receive a shopping cart error together with delivery conditions, and
 * delivery conditions for payment types.
 */
package com.telriro.network.response

import com.telriro.network.base.ShoppingCartProcessError
import com.telriro.network.model.DeliveryConditions

interface DeliveryProcessor {
    fun processShoppingCartError(error: ShoppingCartProcessError?, deliveryConditions: DeliveryConditions?)
    fun processPaymentTypes(conditions: DeliveryConditions?)
}
