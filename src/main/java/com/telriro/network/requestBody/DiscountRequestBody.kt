/*
 * Wraps the order items for a discount request and has no custom serializer.
 */
package com.telriro.network.requestBody

import com.telriro.network.model.ProductForOrder

class DiscountRequestBody(
    private val items: List<ProductForOrder>
)
