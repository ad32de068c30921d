/*
 * Gift entry from the API with a product id, a quantity and an optional expiry kept as the raw
 * string, carried between Android components as a Parcelable.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductGiftApi (
    @SerializedName("product_id")
    val productId: Long,
    @SerializedName("qty")
    val quantity: Int,
    @SerializedName("expiry")
    val expirationDate: String?
) : Parcelable {
    /**
     * Reads id, quantity, then expiry in the order writeToParcel writes them; a null expiry
     * round-trips as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeInt(quantity)
        parcel.writeString(expirationDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductGiftApi> {
        override fun createFromParcel(parcel: Parcel): ProductGiftApi {
            return ProductGiftApi(parcel)
        }

        override fun newArray(size: Int): Array<ProductGiftApi?> {
            return arrayOfNulls(size)
        }
    }
}
