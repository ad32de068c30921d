/*
 * Carries a promo code read by Gson from the JSON keys named in its annotations, and lets Android
 * pass it between components as a Parcelable. The parcel constructor reads the four strings in
 * exactly the order writeToParcel writes them, and CREATOR hands that constructor to the
 * framework.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoCode(
    @SerializedName("promocode") val promoCodeText: String,
    @SerializedName("expiry") val expirationDate: String?,
    @SerializedName("name") val promoCodeTitle: String?,
    @SerializedName("action") val promoTermsLink: String?
) : Parcelable {
    /**
     * The code text is non-null, so this throws if the first string in the parcel is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoCodeText)
        parcel.writeString(expirationDate)
        parcel.writeString(promoCodeTitle)
        parcel.writeString(promoTermsLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoCode> {
        override fun createFromParcel(parcel: Parcel): PromoCode {
            return PromoCode(parcel)
        }

        override fun newArray(size: Int): Array<PromoCode?> {
            return arrayOfNulls(size)
        }
    }
}
