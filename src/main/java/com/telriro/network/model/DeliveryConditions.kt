/*
 * Maps delivery and payment flags from JSON into an object. Its availablePaymentTypes property
 * turns the four boolean payment flags into an ordered list of payment types. Store conditions
 * come from getForStore, which turns cash on and courier card off.
 */
package com.telriro.network.model

import com.google.gson.annotations.SerializedName
import com.telriro.ui.checkoutflow.payment.PaymentType

class DeliveryConditions(@SerializedName("cash") val isCash: Boolean,
						 //Заказ и оплата на месте (на кассе или при получении)
						 @SerializedName("card_courier") val isCardCourier: Boolean,
						 //Карта курьеру при получении доставкой
						 @SerializedName("card_online") val isCardOnline: Boolean,
						 //Заказ и оплата с карты онлайн
						 @SerializedName("is_google_pay") var isGooglePay: Boolean,
						 @SerializedName("delivery_price") val deliveryPrice: Float? = null,
						 @SerializedName("avg_delivery_time") val avgDeliveryTime: Int? = null,
						 @SerializedName("store_id") var storeId: Long? = null,
						 @SerializedName("order_min_price") val orderMinPrice: Float? = null,
						 @SerializedName("pickup") val pickup: Boolean = false) {

	/**
	 * Rebuilt on each access in a fixed order: courier card, online card, cash, Google Pay. For
	 * example, cash and online both true give [CARD_ONLINE, CASH_COURIER].
	 */
	val availablePaymentTypes: List<PaymentType>
		get() {
			val paymentTypesList = mutableListOf<PaymentType>()
			if (isCardCourier) paymentTypesList.add(PaymentType.CARD_COURIER)
			if (isCardOnline) paymentTypesList.add(PaymentType.CARD_ONLINE)
			if (isCash) paymentTypesList.add(PaymentType.CASH_COURIER)
			if (isGooglePay) paymentTypesList.add(PaymentType.GOOGLE_PAY)
			return paymentTypesList.toList()
		}

	companion object {
		/**
		 * One flag sets both online card and Google Pay, and the optional fields keep their
		 * defaults, so pickup stays false.
		 */
		fun getForStore(hasOnlinePayment: Boolean) = DeliveryConditions(true, false, hasOnlinePayment, hasOnlinePayment)
	}
}
