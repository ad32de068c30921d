package com.telriro.network.response

import com.telriro.network.model.DeliveryConditions

/**
 * Delivery conditions for the shopping cart and the ids of stopped products.
 */
class DeliveryCheckResponse : OrderBaseResponse<DeliveryCheckResponse.Data>() {

    /**
     * Null when the body has no data or no delivery object.
     */
    val deliveryConditions: DeliveryConditions?
        get() = data?.delivery

    // Stopped products are taken from the data itself, otherwise from its errors
    val stoppedProductsIds: List<Long>?
        get() = data?.products ?: data?.errors?.products

// ---------- Data ------------------------------------------------------------

    class Data(val delivery: DeliveryConditions? = null): OrderBaseResponse.Data()

}
