/*
 * Cart error listing stopped product ids, parceled by hand so it can be written to a Parcel and
 * rebuilt from one.
 */
package com.telriro.network.base

import android.os.Parcel
import android.os.Parcelable

data class OrderDeliveryNotAvailable(val stoppedProducts: List<Long>?) : ShoppingCartProcessError() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDeliveryNotAvailable> {
            override fun createFromParcel(parcel: Parcel): OrderDeliveryNotAvailable {
                // Reads fields in the order they were written: a presence flag, then a count and
                // that many longs. [5, 7] is stored as 1, 2, 5, 7, and null as a lone 0.
                return OrderDeliveryNotAvailable(parcel.run {
                    when {
                        readInt() == 0 -> null
                        else -> List(readInt()) { readLong() }
                    }
                })
            }

            override fun newArray(size: Int): Array<OrderDeliveryNotAvailable?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (stoppedProducts) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                with(parcel) {
                    writeInt(stoppedProducts.size)
                    stoppedProducts.forEach { writeLong(it) }
                }
            }
        }
    }
}
