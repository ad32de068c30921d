/*
 * Models shopping cart checkout and payment failures as a sealed set of parcelable errors. The
 * code getter maps each subtype to a numeric ErrorCode. description turns the same subtype into
 * localized text from the Context, filling in a price or a time where the subtype carries one.
 * Several subtypes share one code, so the text is the finer signal of the two.
 */
package com.telriro.network.base

import android.content.Context
import android.os.Parcelable
import com.telriro.R
import com.telriro.di.localization.AppCommonLocalization
import com.telriro.util.AppUtils
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date

sealed class ShoppingCartProcessError : Throwable(), Error, Parcelable {

    /**
     * OrderNotDelivery, OrderInsufficientSum and OrderNotDeliveryUntil all report
     * ORDER_NOT_DELIVERY, so a caller that must tell them apart has to match on the type, not the
     * code.
     */
    override val code: ErrorCodeInterface
        get() = when (this) {
            is OrderNotDelivery, is OrderInsufficientSum, is OrderNotDeliveryUntil -> ErrorCode.ORDER_NOT_DELIVERY
            is OrderNotFoundProduct -> ErrorCode.ORDER_NOT_FOUND_PRODUCT
            is OrderPickupNotAvailable -> ErrorCode.ORDER_PICKUP_NOT_AVAILABLE
            is OrderDeliveryNotAvailable -> ErrorCode.ORDER_DELIVERY_NOT_AVAILABLE
            is OrderStoreNotWork -> ErrorCode.ORDER_STORE_NOT_WORK
            is OrderPaymentTransactionRegisterError -> ErrorCode.ORDER_PAYMENT_TRANSACTION_REGISTER_ERROR
            is OrderPhonePayCodeInvalid -> ErrorCode.ORDER_PHONE_PAY_CODE_INVALID
            is OrderPromoCodeInvalid -> ErrorCode.ORDER_PROMO_CODE_INVALID
            is OrderNeedPromoCode -> ErrorCode.ORDER_NEED_PROMO_CODE
            is OrderNotFoundTopping -> ErrorCode.ORDER_NOT_FOUND_TOPPING
            is OrderPaymentOrderNotFound -> ErrorCode.ORDER_PAYMENT_ORDER_NOT_FOUND
            is OrderPaymentTransactionExist -> ErrorCode.ORDER_PAYMENT_TRANSACTION_EXIST
        }

    /**
     * With a null context no resource can be read, so the result is the empty string held in
     * minDate. Subtypes without their own branch, such as OrderNotFoundTopping or
     * OrderPaymentTransactionExist, get the generic sc_error text.
     */
    override fun description(context: Context?): String {
        val minDate = ""
        return context?.run {
            when (this@ShoppingCartProcessError) {
                is OrderNotDelivery -> getString(R.string.sc_error_order_not_delivery)
                is OrderNotFoundProduct -> getString(R.string.sc_error_order_not_found_product)
                is OrderPickupNotAvailable -> getString(R.string.sc_error_order_pickup_not_available)
                is OrderDeliveryNotAvailable -> getString(R.string.sc_error_order_delivery_not_available)
                is OrderStoreNotWork -> getString(R.string.sc_error_order_store_not_work)
                is OrderPaymentTransactionRegisterError -> getString(R.string.sc_error_order_payment_transaction_register_error)
                is OrderPhonePayCodeInvalid -> getString(R.string.sc_error_order_phone_pay_code_invalid)
                is OrderPromoCodeInvalid -> getString(R.string.sc_error_order_promo_code_invalid)
                is OrderNeedPromoCode -> getString(R.string.sc_error_order_need_promo_code)
                is OrderInsufficientSum -> {
                    // The minimum sum is formatted as a price with this context and put into the
                    // placeholder of the insufficient-sum message.
                    val priceString = AppUtils.formatPrice(this@ShoppingCartProcessError.minSum, this)
                    getString(R.string.sc_error_order_insufficient_sum).format(priceString)
                }
                is OrderNotDeliveryUntil -> {
                    // Only hours and minutes in the app locale are kept, so a minDate at 18:30 on
                    // any day gives "18:30" in the message. This local minDate shadows the outer
                    // empty one.
                    val minDate = SimpleDateFormat("HH:mm", AppCommonLocalization.appLocale).format(this@ShoppingCartProcessError.minDate) ?: minDate
                    getString(R.string.sc_error_order_not_delivery_until).format(minDate)
                }
                else -> getString(R.string.sc_error)
            }
        } ?: minDate
    }


    /**
     * rawValue is the number exposed through ErrorCodeInterface, and the values are not
     * contiguous.
     */
    enum class ErrorCode(override val rawValue: Int) : ErrorCodeInterface {
        ORDER_NOT_DELIVERY(101),

        ORDER_STORE_NOT_WORK(104),

        ORDER_NOT_FOUND_PRODUCT(105),

        ORDER_NOT_FOUND_TOPPING(106),

        ORDER_PAYMENT_ORDER_NOT_FOUND(107),

        ORDER_PAYMENT_TRANSACTION_EXIST(108),

        ORDER_PAYMENT_TRANSACTION_REGISTER_ERROR(109),

        ORDER_PICKUP_NOT_AVAILABLE(112),

        ORDER_DELIVERY_NOT_AVAILABLE(113),

        ORDER_NEED_PROMO_CODE(115),

        ORDER_PHONE_PAY_CODE_INVALID(201),

        ORDER_PROMO_CODE_INVALID(210)
    }
}

/**
 * Carries the earliest time of delivery, which description shows as HH:mm.
 */
@Parcelize
data class OrderNotDeliveryUntil(val minDate: Date) : ShoppingCartProcessError()

/**
 * The nullable stoppedProducts list survives parceling, but neither code nor description reads it.
 */
@Parcelize
data class OrderNotFoundProduct(val stoppedProducts: List<Long>?) : ShoppingCartProcessError()

@Parcelize
object OrderNotFoundTopping : ShoppingCartProcessError()

@Parcelize
data class OrderPickupNotAvailable(val stoppedProducts: List<Long>?) : ShoppingCartProcessError()

@Parcelize
object OrderStoreNotWork : ShoppingCartProcessError()

@Parcelize
object OrderPaymentOrderNotFound : ShoppingCartProcessError()

@Parcelize
object OrderPaymentTransactionExist : ShoppingCartProcessError()

@Parcelize
object OrderPaymentTransactionRegisterError : ShoppingCartProcessError()

@Parcelize
object OrderPhonePayCodeInvalid : ShoppingCartProcessError()

@Parcelize
object OrderPromoCodeInvalid : ShoppingCartProcessError()
