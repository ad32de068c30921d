package com.telriro.di.shoppingcart.model

/**
 * Status of a promo code in a priced order, with the texts the server gives for it.
 */
sealed class PromoCodeState {
    abstract val message: String?
    abstract val remark: String?

    companion object {
        private const val STATUS_APPLIED = "applied"
        private const val STATUS_NOT_APPLICABLE = "not_applicable"
        private const val STATUS_NOT_AUTHORIZED = "not_authorized"

        /**
         * Maps the server status; an unknown status gives null.
         */
        fun from(status: String?, message: String?, remark: String?): PromoCodeState? = when (status) {
            STATUS_APPLIED -> Applied(message, remark)
            STATUS_NOT_APPLICABLE -> NotApplicable(message, remark)
            STATUS_NOT_AUTHORIZED -> NotAuthorized(message, remark)
            else -> null
        }
    }
}

data class Applied(override val message: String?, override val remark: String?) : PromoCodeState()

/**
 * The code exists but does not work for this order.
 */
data class NotApplicable(override val message: String?, override val remark: String?) : PromoCodeState()

/**
 * The code works only for a logged-in user.
 */
data class NotAuthorized(override val message: String?, override val remark: String?) : PromoCodeState()
