/*
 * Lists payment outcomes, each with a numeric code and a string resource id. It also makes them
 * Parcelable, so a status can be passed in a Bundle or Intent.
 */
package com.telriro.ui.checkoutflow.payment

import android.os.Parcel
import android.os.Parcelable
import com.telriro.R

@Suppress("unused")
enum class PaymentStatus(val code: Int) : Parcelable {

    COMPLETE(0) {
        override val descriptionId: Int = R.string.order_payed
    },
    INCOMPLETE(1) {
        override val descriptionId: Int = R.string.order_payment_incomplete
    },
    FAILED(2) {
        override val descriptionId: Int = R.string.payment_failed
    };

    abstract val descriptionId: Int

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatus> {
        override fun createFromParcel(parcel: Parcel): PaymentStatus {
            // Rebuilds the constant from the name that writeToParcel wrote; a missing or unknown
            // name throws.
            return PaymentStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentStatus?> {
            return arrayOfNulls(size)
        }
    }
}
