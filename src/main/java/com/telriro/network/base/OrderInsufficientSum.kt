/*
 * Cart error that carries the minimum order sum, parceled as one float.
 */
package com.telriro.network.base

import android.os.Parcel
import android.os.Parcelable

data class OrderInsufficientSum(val minSum: Float) : ShoppingCartProcessError() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderInsufficientSum> {
            override fun createFromParcel(parcel: Parcel): OrderInsufficientSum {
                return OrderInsufficientSum(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<OrderInsufficientSum?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // minSum is non-null, so no presence flag is written, and createFromParcel reads back only
        // this float.
        parcel.writeFloat(minSum)
    }
}
