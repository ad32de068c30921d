/*
 * Reuses the order base response with its plain Data and adds no fields of its own.
 */
package com.telriro.network.response

class SelfCateringCheckResponse : OrderBaseResponse<OrderBaseResponse.Data>()
