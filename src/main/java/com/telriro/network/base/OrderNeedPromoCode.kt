/*
 * Cart error listing the ids of products that need a promo code, parceled as a presence flag, a
 * count and the ids.
 */
package com.telriro.network.base

import android.os.Parcel
import android.os.Parcelable

data class OrderNeedPromoCode(val promoCodeProducts: List<Long>?) : ShoppingCartProcessError() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderNeedPromoCode> {
            override fun createFromParcel(parcel: Parcel): OrderNeedPromoCode {
                return OrderNeedPromoCode(parcel.run {
                    when {
                        readInt() == 0 -> null
                        else -> List(readInt()) { readLong() }
                    }
                })
            }

            override fun newArray(size: Int): Array<OrderNeedPromoCode?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only 0. A list writes 1, its size and each id, so [42] becomes 1, 1, 42,
        // which matches the reads in createFromParcel.
        when (promoCodeProducts) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                with(parcel) {
                    writeInt(promoCodeProducts.size)
                    promoCodeProducts.forEach { writeLong(it) }
                }
            }
        }
    }
}
