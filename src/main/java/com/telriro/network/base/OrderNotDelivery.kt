/*
 * Stateless cart error kept as a singleton. Unparceling returns the same instance, so identity
 * checks against OrderNotDelivery still hold.
 */
package com.telriro.network.base

import android.os.Parcel
import android.os.Parcelable

object OrderNotDelivery : ShoppingCartProcessError() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<OrderNotDelivery> {
        override fun createFromParcel(parcel: Parcel): OrderNotDelivery {
            // consume the marker written by writeToParcel
            parcel.readInt()
            return OrderNotDelivery
        }

        override fun newArray(size: Int): Array<OrderNotDelivery?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // One marker int is written; createFromParcel must read it back, or later values in the
        // same parcel would be read from the wrong position.
        parcel.writeInt(1)
    }
}
