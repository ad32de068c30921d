/*
 * Holds one optional gatewayMerchantId, read by Gson from the JSON key of the same name and made
 * parcelable by hand.
 */
package com.telriro.network.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GatewayMerchantId (
    @SerializedName("gatewayMerchantId")
    var gatewayMerchantId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only value written, so createFromParcel reads exactly one string back, and a
        // null id survives the round trip.
        parcel.writeString(gatewayMerchantId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GatewayMerchantId> {
        override fun createFromParcel(parcel: Parcel): GatewayMerchantId {
            return GatewayMerchantId(parcel.readString())
        }

        override fun newArray(size: Int): Array<GatewayMerchantId?> {
            return arrayOfNulls(size)
        }
    }

}
