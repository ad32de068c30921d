/*
 * Maps payment types to their short raw codes and converts between codes, radio button ids and
 * constants. It also matches the payment radio group to the current delivery conditions.
 */
package com.telriro.ui.checkoutflow.payment

import android.view.View
import android.widget.RadioGroup
import com.telriro.R
import com.telriro.network.model.DeliveryConditions

enum class PaymentType(val rawValue: String) {
    CASH_COURIER("ch"),
    CARD_COURIER("cc"),
    CARD_ONLINE("co"),
    APPLE_PAY("ap"),
    MIR_PAY("mp"),
    GOOGLE_PAY("gp");

    companion object {
        /**
         * Matches rawValue exactly and case-sensitively; any other string gives null.
         */
        fun init(string: String): PaymentType? {
            return when (string) {
                CASH_COURIER.rawValue -> CASH_COURIER
                CARD_COURIER.rawValue -> CARD_COURIER
                CARD_ONLINE.rawValue -> CARD_ONLINE
                APPLE_PAY.rawValue -> APPLE_PAY
                MIR_PAY.rawValue -> MIR_PAY
                GOOGLE_PAY.rawValue -> GOOGLE_PAY
                else -> null
            }
        }

        /**
         * Only four buttons are mapped here; APPLE_PAY and MIR_PAY have none, and a null or
         * unknown id returns an empty string.
         */
        fun getRawValue(buttonId: Int?) : String {
            return when (buttonId) {
                R.id.cashCourier -> CASH_COURIER.rawValue
                R.id.cardCourier -> CARD_COURIER.rawValue
                R.id.cardOnline -> CARD_ONLINE.rawValue
                R.id.googlePay -> GOOGLE_PAY.rawValue
                else -> ""
            }
        }

        fun update(conditions: DeliveryConditions?,
                   paymentTypeSelector: RadioGroup?,
                   cashCourier: View?,
                   cardCourier: View?,
                   cardOnline: View?,
                   googlePay : View?,
                   googlePayAvailable: Boolean) {
            // Nothing changes unless both conditions and a selector are given.
            if (conditions == null || paymentTypeSelector == null) {
                return
            }
            val checked = paymentTypeSelector.checkedRadioButtonId
            cashCourier?.setVisibility(if (conditions.isCash) View.VISIBLE else View.GONE)
            cardCourier?.setVisibility(if (conditions.isCardCourier) View.VISIBLE else View.GONE)
            cardOnline?.setVisibility(if (conditions.isCardOnline) View.VISIBLE else View.GONE)
            // The Google Pay button is shown only when googlePayAvailable and the conditions both
            // allow it.
            googlePay?.setVisibility(if (googlePayAvailable && conditions.isGooglePay) View.VISIBLE else View.GONE)

            // A selection that the conditions no longer allow falls back to cash courier. For
            // example, with cardOnline checked and isCardOnline false, cashCourier becomes
            // checked.
            if ((checked == R.id.cardCourier && !conditions.isCardCourier)
                || (checked == R.id.cardOnline && !conditions.isCardOnline)
                || (checked == R.id.googlePay && !conditions.isGooglePay)) {
                paymentTypeSelector.check(R.id.cashCourier)
            }
        }
    }
}
